package designsystem

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/** The design system's text styles as properties (`style = AppTypography.bodySmall`), from the Material type scale. */
object AppTypography {
    val headline: TextStyle
        @Composable get() = MaterialTheme.typography.headlineSmall

    val title: TextStyle
        @Composable get() = theme.titleStyle()

    val subtitle: TextStyle
        @Composable get() = MaterialTheme.typography.titleSmall

    val body: TextStyle
        @Composable get() = theme.bodyStyle()

    val bodySmall: TextStyle
        @Composable get() = theme.captionStyle()
}
