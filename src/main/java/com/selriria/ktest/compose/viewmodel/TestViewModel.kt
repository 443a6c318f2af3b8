/*
 * Builds the task window's state once, during construction, from a seed string. An empty seed only
 * turns on the seed prompt; otherwise the seed generates a task, which is turned into description
 * strings that are copied into the exposed state flow.
 */
package com.selriria.ktest.compose.viewmodel

import com.selriria.ktest.domain.usecases.GenerateL2TaskUseCase
import com.selriria.ktest.domain.usecases.PrepareL2StringDescriptionUseCase
import kotlinx.coroutines.flow.MutableStateFlow

class TestViewModel(seed: String) {

    /**
     * Starts with the default state, but init replaces it before the constructor returns, so no
     * outside reader sees that default.
     */
    val viewState = MutableStateFlow(TaskWindowViewState())

    val prepareTaskUseCase = PrepareL2StringDescriptionUseCase()

    init {
        val isSeedEmpty = seed.isEmpty()
        if (isSeedEmpty) {
            // Here seedNeeded is true, and every other field keeps its blank default.
            viewState.value = TaskWindowViewState(seedNeeded = isSeedEmpty)
        } else {
            val generateUseCase = GenerateL2TaskUseCase()
            val task = generateUseCase(seed)
            val prepareTaskStrings = prepareTaskUseCase(task)
            // Task text and its formula lead-in are joined by one space; the formula is kept
            // separate. Task 3 has no formula part.
            viewState.value = TaskWindowViewState(
                seedNeeded = isSeedEmpty,
                task1Text = prepareTaskStrings.task1Text + ' ' + prepareTaskStrings.task1PreFormula,
                task2Text = prepareTaskStrings.task2Text + ' ' + prepareTaskStrings.task2PreFormula,
                task3Text = prepareTaskStrings.task3Text,
                task1Formula = prepareTaskStrings.task1Formula,
                task2Formula = prepareTaskStrings.task2Formula
            )
        }

    }


}
