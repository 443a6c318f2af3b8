/*
 * Adds a column spacer that takes leftover vertical space in proportion to its weight.
 */
package com.selriria.ktest.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ColumnScope.verticalSpring(weight: Float = 1f) {
    Spacer(Modifier.weight(weight))
}
