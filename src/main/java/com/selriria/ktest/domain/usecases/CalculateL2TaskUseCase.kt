/*
 * Evaluates a task's formula in two steps: the secondFnc reduction collapses the argument array
 * into one value, and mainFnc then maps that value to the returned result; any other enum value
 * throws IllegalStateException.
 */
package com.selriria.ktest.domain.usecases

import com.selriria.ktest.BaseTask
import com.selriria.ktest.MainFunctions
import com.selriria.ktest.SubFunctions

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.sin
import kotlin.math.tan
import kotlin.math.tanh

class CalculateL2TaskUseCase() {
    operator fun invoke(task: BaseTask<*>, args: DoubleArray): Double {
        // Sum cases start from 0.0, so an empty array reduces to 0.0; MULT restarts from 1.0
        // instead.
        var intermResult = 0.0
        when (task.secondFnc) {
            SubFunctions.SUM -> args.forEach { intermResult += it }
            SubFunctions.SQSUM -> args.forEach { intermResult += it*it }
            SubFunctions.CBSUM -> args.forEach { intermResult += it*it*it }
            // min() and max() throw on an empty array, whereas MIN_ABS and MAX_ABS fall back to
            // 0.0.
            SubFunctions.MIN -> intermResult = args.min()
            SubFunctions.MAX -> intermResult = args.max()
            SubFunctions.SUM_ABS -> args.forEach { intermResult += abs(it) }
            SubFunctions.MIN_ABS -> intermResult = args.minOfOrNull { abs(it) } ?: 0.0
            SubFunctions.MAX_ABS -> intermResult = args.maxOfOrNull { abs(it) } ?: 0.0
            SubFunctions.MULT -> {
                intermResult = 1.0
                args.forEach {
                        intermResult *= it
                }
            }
            else -> throw IllegalStateException("Not supported ${task.secondFnc}")
        }

        // Example: SQSUM of [3.0, 4.0] gives 25.0, and SQUARE_ROOT returns 5.0; a negative value
        // under SQUARE_ROOT or LN gives NaN.
        return when(task.mainFnc) {
            MainFunctions.SQUARE_ROOT -> kotlin.math.sqrt(intermResult)
            MainFunctions.CUBIC_ROOT -> kotlin.math.cbrt(intermResult)
            MainFunctions.COS -> cos(intermResult)
            MainFunctions.TAN -> tan(intermResult)
            MainFunctions.SIN -> sin(intermResult)
            MainFunctions.TANH -> tanh(intermResult)
            MainFunctions.LN -> ln(intermResult)
            else -> throw IllegalStateException("Not supported ${task.mainFnc}")
        }
    }
}
