/*
 * Checks the task generated from a surname. The same surname must give the same task, and another
 * surname a different one. An empty surname is refused. The descriptions must show every
 * argument's default and the formulas that match the Koval solution.
 */
package com.selriria.ktest.domain.usecases

import com.selriria.ktest.BaseTask
import com.selriria.ktest.MainFunctions
import com.selriria.ktest.SubFunctions
import com.selriria.ktest.string.prepareLatexDescription

import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotEquals
import kotlin.test.assertTrue

class GenerateL2TaskUseCaseTest {
    private val generate = GenerateL2TaskUseCase()
    private val describe = PrepareL2StringDescriptionUseCase()

    @Test
    fun sameSurnameGivesSameTask() {
        val first = generate("Koval")
        val second = generate("Koval")
        // The digest is an array, so its contents are compared rather than its identity.
        assertContentEquals(first.digest, second.digest)
        assertEquals(describe(first), describe(second))
        assertNotEquals(describe(first), describe(generate("Shevchenko")))
    }

    @Test
    fun emptySurnameIsRefused() {
        // No task can come from an empty surname; an IllegalStateException is expected.
        assertFailsWith<IllegalStateException> { generate("") }
    }

    @Test
    fun descriptionListsArgumentsAndFormulas() {
        val task = generate("Koval")
        val text = describe(task)
        assertEquals(listOf(27, -3, -92), task.intTask.defValues)
        // The range is inclusive: for Koval's three int defaults, cnt is 2. The trailing \n makes
        // each match end at the value, so 27 cannot pass on a longer number.
        for (i in 0..task.intTask.cnt) {
            assertTrue(text.task1Text.contains("x$i типу int зі значенням за замовчуванням ${task.intTask.defValues[i]}\n"))
        }
        assertEquals(listOf(74.9, -36.05, -80.25, -6.12), task.doubleTask.defValues)
        for (i in 0..task.doubleTask.cnt) {
            assertTrue(text.task2Text.contains("x$i типу Double зі значенням за замовчуванням ${task.doubleTask.defValues[i]}\n"))
        }
        // These formulas are the ones KovalSolution.kt implements: tan of the cube sum and tanh of
        // the product.
        assertEquals("iCalculate() = \\tan(x_0^3 + x_1^3 + x_2^3)", text.task1Formula)
        assertEquals("dCalculate() = \\tanh(x_0 * x_1 * x_2 * x_3)", text.task2Formula)
        assertTrue(text.task3Text.contains("парні символи") && text.task3Text.contains("T та J, то вважаємо їх однаковими"))
    }

    @Test
    fun latexOfEachSubFunction() {
        val expected = mapOf(
            SubFunctions.SUM to "x_0 + x_1",
            SubFunctions.SQSUM to "x_0^2 + x_1^2",
            SubFunctions.CBSUM to "x_0^3 + x_1^3",
            SubFunctions.MIN to "\\min(x_0 , x_1)",
            SubFunctions.MAX to "\\max(x_0 , x_1)",
            SubFunctions.SUM_ABS to "\$\$|x_0|\$\$ + \$\$|x_1|\$\$",
            SubFunctions.MIN_ABS to "\\min(\$\$|x_0|\$\$ , \$\$|x_1|\$\$)",
            SubFunctions.MAX_ABS to "\\max(\$\$|x_0|\$\$ , \$\$|x_1|\$\$)",
            SubFunctions.MULT to "x_0 * x_1"
        )
        for ((sub, inner) in expected) {
            // SQUARE_ROOT wraps each sub function, so only the inner LaTeX differs; absolute
            // values appear as $$|x_i|$$ pieces.
            val task = BaseTask(1, listOf(1, 2), MainFunctions.SQUARE_ROOT, sub, ByteArray(16), "")
            assertEquals("\\sqrt{$inner}", task.prepareLatexDescription("x"))
        }
    }
}
