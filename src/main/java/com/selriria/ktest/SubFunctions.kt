package com.selriria.ktest

/**
 * This is the secondary function of a BaseTask, held in its secondFnc field.
 */
enum class SubFunctions {
    SUM,        //arg1 + arg2
    SQSUM,
    CBSUM,

    MIN,        //min(arg1, arg2)
    MAX,        //max(arg1, arg2)

    SUM_ABS,    //abs(arg1) + abs(arg2)
    MIN_ABS,    //min(abs(arg1), abs(arg2))
    MAX_ABS,    //max(abs(arg1), abs(arg2))

    MULT        //arg1 * arg2
}
