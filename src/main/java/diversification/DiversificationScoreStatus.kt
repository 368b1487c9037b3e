package diversification

import androidx.compose.ui.graphics.Color as q_2

/**
 * Holds the score as text together with the color value it is paired with.
 */
data class DiversificationScoreStatus(
    val score: String,
    val color: q_2
)
