/*
 * Immutable value holding a src string, a verify string and an Int distance.
 */
package com.selriria.ktest.domain.usecases

data class OrignalSolution (val src: String, val verify: String, val distance: Int)
