package graphics

import androidx.compose.ui.graphics.Color

/** A one-colour brush for a packed colour, as the compiled callers pass it. */
fun SolidColor(color: Long): androidx.compose.ui.graphics.SolidColor =
    androidx.compose.ui.graphics.SolidColor(Color(color.toULong()))
