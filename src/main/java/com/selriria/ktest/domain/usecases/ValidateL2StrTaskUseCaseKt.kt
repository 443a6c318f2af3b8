@file:JvmName("ValidateL2StrTaskUseCaseKt")

package com.selriria.ktest.domain.usecases

/**
 * These hold inputs and results shared with the evaluated script, matched by index.
 */
val globalStrArgs = mutableListOf<Pair<String, String>>()
val globalStrRes = mutableListOf<Int>()
