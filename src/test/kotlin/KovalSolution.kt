import kotlin.math.tan
import kotlin.math.tanh

/*
 * A student's solution for the surname "Koval", written from the task that the window shows. The
 * checks' script engine finds these root-package functions on the classpath.
 */

fun iCalculate(x0: Int = 27, x1: Int = -3, x2: Int = -92): Double =
    tan(x0.toDouble() * x0 * x0 + x1.toDouble() * x1 * x1 + x2.toDouble() * x2 * x2)

fun dCalculate(x0: Double = 74.9, x1: Double = -36.05, x2: Double = -80.25, x3: Double = -6.12): Double =
    tanh(x0 * x1 * x2 * x3)

fun strCalculate(x0: String, x1: String): Int =
    x0.indices.count { it % 2 == 0 && x0[it] != x1[it] && !("TJ".contains(x0[it]) && "TJ".contains(x1[it])) }
