package com.selriria.ktest.domain.usecases

import com.selriria.ktest.TaskL2
import com.selriria.ktest.TaskValidationResults

/**
 * The implementations ignore seed and take their randomness from task.digest.
 */
interface ValidateL2UseCase {
  operator fun invoke(task: TaskL2, seed: String): TaskValidationResults
}
