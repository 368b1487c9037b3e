package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Named surface and border colours, read from the Material colour scheme the screen runs in. */
enum class ColorTokens {
    /** Borders that mark a card's edge. */
    borderPrimary,

    /** Quieter borders, such as an option card's outline. */
    borderSecondary,

    /** The fill of a card that sits on the screen background. */
    surfaceSecondary;

    @Composable
    fun color(): Color = when (this) {
        borderPrimary -> MaterialTheme.colorScheme.outline
        borderSecondary -> MaterialTheme.colorScheme.outlineVariant
        surfaceSecondary -> MaterialTheme.colorScheme.surfaceVariant
    }
}
