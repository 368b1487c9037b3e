package com.pritatec.loans.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** Foundation's background and clickable as the loans screen's compiled calls pass them (colours as packed Longs). */
object LoansModifiers {
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(p0.q_2(color), shape)

    /** Mask bit 2: no click label. */
    @JvmStatic
    fun clickable(modifier: Modifier, onClickLabel: String?, onClick: () -> Unit, mask: Int): Modifier =
        modifier.clickable(onClickLabel = if (mask and 2 != 0) null else onClickLabel, onClick = onClick)
}
