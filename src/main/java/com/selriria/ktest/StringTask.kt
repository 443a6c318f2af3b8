/*
 * Pairs one main and one sub string rule as a Task, with data-class value equality.
 */
package com.selriria.ktest

data class StringTask(val mainRule: L2StringTaskMain, val subRule: L2StringTaskSub): Task()
