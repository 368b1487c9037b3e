package designsystem

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Named colours of the design system for the parts of a control (`ColorToken.InputBorder.color`). */
enum class ColorToken {
    /** The border of a text input. */
    InputBorder,

    /** The background of a card. */
    CardBackground;

    val color: Color
        @Composable get() = when (this) {
            InputBorder -> MaterialTheme.colorScheme.outline
            CardBackground -> MaterialTheme.colorScheme.surfaceVariant
        }
}
