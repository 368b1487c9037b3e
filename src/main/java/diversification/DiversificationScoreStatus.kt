/*
 * Pairs a diversification score, kept as text, with its display colour.
 */
package diversification

import androidx.compose.ui.graphics.Color

data class DiversificationScoreStatus(
    val score: String,
    val color: Color
)
