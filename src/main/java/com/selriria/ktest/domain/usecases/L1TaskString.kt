/*
 * Holds the texts of three tasks; the first two also carry a pre-formula and formula.
 */
package com.selriria.ktest.domain.usecases

data class L1TaskString(
    val task1Text: String,
    val task1PreFormula: String,
    val task1Formula: String,
    val task2Text: String,
    val task2PreFormula: String,
    val task2Formula: String,
    val task3Text: String
)
