/*
 * Lists the five sub rules that StringTask pairs with an L2StringTaskMain rule.
 */
package com.selriria.ktest

enum class L2StringTaskSub {
    CGx2,
    TJsame,
    CTx2,
    FIRST_HALFx2,
    SECOND_HALFx2
}
