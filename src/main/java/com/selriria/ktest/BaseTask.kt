/*
 * Bundles a count, typed default values, a MainFunctions and SubFunctions choice, digest bytes and
 * a latex string.
 */
package com.selriria.ktest

data class BaseTask<T>(
    val cnt: Int,
    val defValues: List<T>,
    val mainFnc: MainFunctions,
    val secondFnc: SubFunctions,
    val digest: ByteArray,
    val latex: String
)
{

}
