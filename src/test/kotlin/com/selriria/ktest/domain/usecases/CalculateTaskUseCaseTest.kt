/*
 * Checks the numeric calculator for every main and sub function, and the string distance for
 * chosen rule pairs. task() fixes every other BaseTask field, so only main and sub vary. The
 * expected values are computed by hand.
 */
package com.selriria.ktest.domain.usecases

import com.selriria.ktest.BaseTask
import com.selriria.ktest.L2StringTaskMain
import com.selriria.ktest.L2StringTaskSub
import com.selriria.ktest.MainFunctions
import com.selriria.ktest.StringTask
import com.selriria.ktest.SubFunctions

import kotlin.math.E
import kotlin.math.PI
import kotlin.math.cbrt
import kotlin.math.ln
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class CalculateTaskUseCaseTest {
    private val calculate = CalculateL2TaskUseCase()
    private val calculateStr = CalculateL2StrTaskUseCase()

    private fun task(main: MainFunctions, sub: SubFunctions) =
        BaseTask(1, listOf(0.0, 0.0), main, sub, ByteArray(16), "")

    @Test
    fun eachMainFunction() {
        // With a single argument, SUM passes the value through, so only the main function acts;
        // for TANH, tanh(ln 3) = (3 − 1/3)/(3 + 1/3) = 0.8.
        val expected = mapOf(
            MainFunctions.SQUARE_ROOT to (16.0 to 4.0),
            MainFunctions.CUBIC_ROOT to (-27.0 to -3.0),
            MainFunctions.COS to (PI to -1.0),
            MainFunctions.TAN to (PI / 4 to 1.0),
            MainFunctions.SIN to (PI / 2 to 1.0),
            MainFunctions.TANH to (ln(3.0) to 0.8),
            MainFunctions.LN to (E to 1.0)
        )
        // Comparing against every enum entry makes a newly added function fail here until it gets
        // a case.
        assertEquals(MainFunctions.entries.toSet(), expected.keys)
        for ((main, pair) in expected) {
            assertEquals(pair.second, calculate(task(main, SubFunctions.SUM), doubleArrayOf(pair.first)), 1e-12, "$main")
        }
    }

    /**
     * Sub functions are tested on −2 and 3, for example SQSUM 4 + 9 = 13, CBSUM −8 + 27 = 19, MULT
     * −6. CUBIC_ROOT is the main function because it accepts the negative results that MIN and
     * MULT give.
     */
    @Test
    fun eachSubFunction() {
        val expected = mapOf(
            SubFunctions.SUM to 1.0,
            SubFunctions.SQSUM to 13.0,
            SubFunctions.CBSUM to 19.0,
            SubFunctions.MIN to -2.0,
            SubFunctions.MAX to 3.0,
            SubFunctions.SUM_ABS to 5.0,
            SubFunctions.MIN_ABS to 2.0,
            SubFunctions.MAX_ABS to 3.0,
            SubFunctions.MULT to -6.0
        )
        assertEquals(SubFunctions.entries.toSet(), expected.keys)
        for ((sub, value) in expected) {
            assertEquals(cbrt(value), calculate(task(MainFunctions.CUBIC_ROOT, sub), doubleArrayOf(-2.0, 3.0)), 1e-12, "$sub")
        }
    }

    @Test
    fun stringMainAndSpecialRules() {
        // Each triple holds a task, two strings and the expected distance. For ODD on
        // AAAAAA/TTTTTT, indices 1, 3 and 5 differ, and FIRST_HALFx2 counts index 1 twice: 2 + 1 +
        // 1 = 4. In the last case, ONLY_TC skips the A at index 2, CTx2 counts T/C and C/T twice
        // each, and T/G counts once: 5.
        val cases = listOf(
            Triple(StringTask(L2StringTaskMain.EVEN, L2StringTaskSub.CGx2), "GACA" to "CTCT", 2),
            Triple(StringTask(L2StringTaskMain.ODD, L2StringTaskSub.FIRST_HALFx2), "AAAAAA" to "TTTTTT", 4),
            Triple(StringTask(L2StringTaskMain.ONLY_AC, L2StringTaskSub.SECOND_HALFx2), "ATGCAT" to "GGGGGG", 5),
            Triple(StringTask(L2StringTaskMain.ONLY_TC, L2StringTaskSub.TJsame), "TCTG" to "JAGG", 2),
            Triple(StringTask(L2StringTaskMain.ONLY_TC, L2StringTaskSub.CTx2), "TCAT" to "CTCG", 5)
        )
        for ((task, strings, distance) in cases) {
            assertEquals(distance, calculateStr(task, strings.first, strings.second), "$task")
        }
    }

    @Test
    fun oddOrUnequalLengthsAreRefused() {
        val task = StringTask(L2StringTaskMain.EVEN, L2StringTaskSub.CGx2)
        // Strings of odd length and strings of unequal lengths each throw
        // IllegalArgumentException.
        assertFailsWith<IllegalArgumentException> { calculateStr(task, "ATG", "ATG") }
        assertFailsWith<IllegalArgumentException> { calculateStr(task, "AT", "ATGC") }
    }
}
