package com.selriria.ktest.compose.viewmodel

import com.selriria.ktest.TaskL2
import com.selriria.ktest.domain.usecases.GenerateL2TaskUseCase
import com.selriria.ktest.domain.usecases.PrepareL2StringDescriptionUseCase
import kotlinx.coroutines.flow.MutableStateFlow

class TestViewModel(seed: String) {

    val viewState = MutableStateFlow(TaskWindowViewState())

    val prepareTaskUseCase = PrepareL2StringDescriptionUseCase()

    init {
        val isSeedEmpty = seed.isEmpty()
        // An empty seed shows only the prompt to edit seed(); no task is generated.
        if (isSeedEmpty) {
            viewState.value = TaskWindowViewState(seedNeeded = isSeedEmpty)
        } else {
            val generateUseCase = GenerateL2TaskUseCase()
            // The cast throws if the use case returns anything other than TaskL2.
            val task = generateUseCase(seed) as TaskL2
            val prepareTaskStrings = prepareTaskUseCase(task)
            // Task text and its formula lead-in are joined by one space; the formula is kept
            // separate.
            val task1String: String = prepareTaskStrings.task1Text + ' ' + prepareTaskStrings.task1PreFormula
            val task1Formula = prepareTaskStrings.task1Formula
            val task2String: String = prepareTaskStrings.task2Text + ' ' + prepareTaskStrings.task2PreFormula
            val task2Formula = prepareTaskStrings.task2Formula
            // Task 3 has no formula part.
            val task3String: String = prepareTaskStrings.task3Text
            viewState.value = TaskWindowViewState(
                seedNeeded = isSeedEmpty,
                task1Text = task1String,
                task2Text = task2String,
                task3Text = task3String,
                task1Formula = task1Formula,
                task2Formula = task2Formula
            )
        }

    }


}
