/*
 * Checks the first view state of TestViewModel. An empty seed turns on the prompt to edit seed()
 * and leaves all three task texts empty. A surname gives task texts and formulas, which are then
 * rendered with JLaTeXMath.
 */
package com.selriria.ktest.compose.viewmodel

import org.scilab.forge.jlatexmath.TeXFormula

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class TestViewModelTest {
    @Test
    fun emptySeedAsksForSurname() {
        val state = TestViewModel("").viewState.value
        assertTrue(state.seedNeeded)
        assertTrue(state.seedNeededText.contains("seed()"))
        // No task is built without a surname, so the texts stay empty rather than partial.
        assertEquals(listOf("", "", ""), listOf(state.task1Text, state.task2Text, state.task3Text))
    }

    @Test
    fun surnameGivesTaskTextsAndFormulas() {
        val state = TestViewModel("Shevchenko").viewState.value
        assertFalse(state.seedNeeded)
        assertTrue(state.task1Text.contains("iCalculate() : Double") && state.task1Text.endsWith("та розраховує:"))
        assertTrue(state.task2Text.contains("dCalculate() : Double") && state.task2Text.endsWith("та розраховує:"))
        assertTrue(state.task3Text.contains("strCalculate() : Int"))
        assertEquals("iCalculate() = \\tanh(x_0 * x_1 * x_2 * x_3 * x_4)", state.task1Formula)
        assertEquals("dCalculate() = \\sqrt[3]{\\max(\$\$|x_0|\$\$ , \$\$|x_1|\$\$ , \$\$|x_2|\$\$)}", state.task2Formula)
        for (formula in listOf(state.task1Formula, state.task2Formula)) {
            // Rendering each formula into an icon proves that JLaTeXMath parses it, including the
            // $$|x|$$ pieces, and that it draws with a width greater than zero.
            assertTrue(TeXFormula(formula).createTeXIcon(0, 30f).iconWidth > 0)
        }
    }
}
