/*
 * Contract for building a Task from a seed string through invoke.
 */
package com.selriria.ktest.domain.usecases

import com.selriria.ktest.Task

interface GenerateUseCase {
    operator fun invoke(seedStr: String) : Task
}
