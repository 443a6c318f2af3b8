/*
 * Runs the console checks from Main.kt against the Koval solution in the test sources, and calls
 * the validators and the window start directly. printedChecks swaps System.out for a buffer around
 * checkFunctions, so assertions read the same text a student sees. The Koval surname must pass all
 * three checks, while another surname's task must report mismatches.
 */
import com.selriria.ktest.TaskValidationResults
import com.selriria.ktest.compose.startTestUi
import com.selriria.ktest.domain.usecases.GenerateL2TaskUseCase
import com.selriria.ktest.domain.usecases.ValidateL2DoubleTaskUseCase
import com.selriria.ktest.domain.usecases.ValidateL2IntTaskUseCase

import java.io.ByteArrayOutputStream
import java.io.PrintStream

import kotlin.math.cbrt
import kotlin.math.tan

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs
import kotlin.test.assertTrue

class MainTest {
    /**
     * The console is restored in finally, so a check that throws cannot leave later tests printing
     * into this buffer; both ends use UTF-8 so the Ukrainian messages decode unchanged.
     */
    private fun printedChecks(seed: String): String {
        val out = ByteArrayOutputStream()
        val console = System.out
        System.setOut(PrintStream(out, true, "UTF-8"))
        try {
            checkFunctions(seed)
        } finally {
            System.setOut(console)
        }
        return out.toString("UTF-8")
    }

    @Test
    fun solutionPassesItsOwnTask() {
        // Keeping only lines with "(): " drops the extra "Очікувалось" lines and any other console
        // output, leaving one entry per function in checks order.
        val lines = printedChecks("Koval").lines().filter { it.contains("(): ") }
        assertEquals(listOf("iCalculate", "dCalculate", "strCalculate").map { "$it(): перевірка пройдена успішно" }, lines)
    }

    @Test
    fun solutionIsWrongForAnotherSurnamesTask() {
        val text = printedChecks("Shevchenko")
        assertTrue(text.contains("iCalculate(): Не співпадають результати набору \"\""), text)
        // The actual value is Koval's formula on Koval's defaults: 27³ + (−3)³ + (−92)³ = 19683 −
        // 27 − 778688 = −759032.
        assertTrue(text.contains("Очікувалось -1.0, отримано ${tan(-759032.0)}"), text)
        assertTrue(text.contains("dCalculate(): Не співпадають результати набору \"\""), text)
        // Here the sides swap: Koval's tanh of 74.9 · −36.05 · −80.25 · −6.12 has three negative
        // factors and a huge size, so it saturates at −1.0.
        assertTrue(text.contains("Очікувалось ${cbrt(44.4)}, отримано -1.0"), text)
        assertTrue(text.contains("strCalculate(): Wrong result on src="), text)
    }

    @Test
    fun setThatTheFunctionCannotTakeFails() {
        // One more argument whose default leaves the result as it was: only the sets naming x3 or
        // x4 can tell that the solution lacks it.
        val task = GenerateL2TaskUseCase()("Koval")
        // cnt is the last argument index, as the 0..cnt loops over defValues elsewhere show, so 3
        // and 4 each add exactly one argument.
        val wider = task.copy(
            intTask = task.intTask.copy(cnt = 3, defValues = task.intTask.defValues + 0),
            doubleTask = task.doubleTask.copy(cnt = 4, defValues = task.doubleTask.defValues + 1.0)
        )
        // assertIs returns the result already cast, so its description can be read.
        val intResult = assertIs<TaskValidationResults.Fail>(ValidateL2IntTaskUseCase()(wider, "Koval"))
        assertTrue(intResult.description.contains("iCalculate(x3 = "), intResult.description)
        val doubleResult = assertIs<TaskValidationResults.Fail>(ValidateL2DoubleTaskUseCase()(wider, "Koval"))
        assertTrue(doubleResult.description.contains("dCalculate(x4 = "), doubleResult.description)
    }

    @Test
    fun wrongLabNumberIsRefused() {
        // assertFailsWith hands back the exception, whose message must start with the request to
        // correct the lab number.
        val error = assertFailsWith<IllegalStateException> { startTestUi("Koval", 1) }
        assertTrue(error.message!!.startsWith("Виправьте номер лаболаторної роботи"))
    }
}
