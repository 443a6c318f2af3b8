/*
 * Sealed outcome: one shared Success object, a Fail message, or WrongResult carrying expected and
 * actual Double values.
 */
package com.selriria.ktest

sealed class TaskValidationResults {
    object Success: TaskValidationResults()
    class Fail(val description: String): TaskValidationResults()
    class WrongResult(val description: String,
                      val expected: Double,
                      val actual: Double): TaskValidationResults()
}
