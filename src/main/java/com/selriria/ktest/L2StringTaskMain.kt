package com.selriria.ktest

/**
 * This is the main rule of a StringTask, paired with an L2StringTaskSub rule.
 */
enum class L2StringTaskMain {
    ODD,
    EVEN,
    ONLY_AC,        //string may contain letters 'a' and 'c' only
    ONLY_TC         //string may contain letters 't' and 'c' only
}
