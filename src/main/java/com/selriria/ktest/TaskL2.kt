/*
 * Combines a digest with one Int task, one Double task and one string task, as a Task.
 */
package com.selriria.ktest

data class TaskL2(
    val digest: ByteArray,
    val intTask: BaseTask<Int>,
    val doubleTask: BaseTask<Double>,
    val stringTask: StringTask
): Task()
