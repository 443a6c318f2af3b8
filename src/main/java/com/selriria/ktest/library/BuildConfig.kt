package com.selriria.ktest.library

/**
 * Build config of the library. It only provides the [LAB_NUMBER] constant.
 */
object BuildConfig {
    /**
     * A const val is inlined at compile time into every use site.
     */
    const val LAB_NUMBER: Int = 2
}
