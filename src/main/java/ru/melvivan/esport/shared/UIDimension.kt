/*
 * Fixed spacing in dp and text sizes in sp for layouts.
 */
package ru.melvivan.esport.shared

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class UIDimension {
    val step = 8.dp
    val titleSize = 24.sp
    val pagePadding = 16.dp
    val tooltipSize = 14.sp
}
