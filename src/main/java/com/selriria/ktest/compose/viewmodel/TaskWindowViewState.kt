/*
 * Immutable state for the task window: a seed prompt, or generated task texts.
 */
package com.selriria.ktest.compose.viewmodel

/**
 * The defaults give a blank state with no prompt, and the view model replaces the whole object.
 */
data class TaskWindowViewState(
    val seedNeeded: Boolean = false,
    val seedNeededText: String =
        "Відредагуйте функцію seed() в файлі Main.kt, так щоб вона повертала рядок з вашим прізвищем.",
    val task1Text: String = "",
    val task2Text: String = "",
    val task3Text: String = "",
    val task1Formula: String = "",
    val task2Formula: String = ""
)
