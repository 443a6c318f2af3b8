import com.selriria.ktest.compose.startTestUi

import java.io.ByteArrayOutputStream
import java.io.PrintStream

import kotlin.math.cbrt
import kotlin.math.tan

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue

class MainTest {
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
        val lines = printedChecks("Koval").lines().filter { it.contains("(): ") }
        assertEquals(listOf("iCalculate", "dCalculate", "strCalculate").map { "$it(): перевірка пройдена успішно" }, lines)
    }

    @Test
    fun solutionIsWrongForAnotherSurnamesTask() {
        val text = printedChecks("Shevchenko")
        assertTrue(text.contains("iCalculate(): Не співпадають результати набору \"\""), text)
        assertTrue(text.contains("Очікувалось -1.0, отримано ${tan(-759032.0)}"), text)
        assertTrue(text.contains("dCalculate(): Не співпадають результати набору \"\""), text)
        assertTrue(text.contains("Очікувалось ${cbrt(44.4)}, отримано -1.0"), text)
        assertTrue(text.contains("strCalculate(): Wrong result on src="), text)
    }

    @Test
    fun wrongLabNumberIsRefused() {
        val error = assertFailsWith<IllegalStateException> { startTestUi("Koval", 1) }
        assertTrue(error.message!!.startsWith("Виправьте номер лаболаторної роботи"))
    }
}
