/*
 * Holds a shared 17 sp text size for Compose UI code.
 */
package com.selriria.ktest.compose

import androidx.compose.ui.unit.sp

object FontTypes {
    val font17 = 17.sp
}
