package account.portfolio

import androidx.compose.ui.graphics.Color

/** The shares an info row draws as one bar: [values] and their [colors], index-aligned. */
data class PieChart2(
    val values: List<Float>,
    val colors: List<Color>,
)
