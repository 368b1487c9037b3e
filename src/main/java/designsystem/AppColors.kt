package designsystem

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The design system's colour tokens as properties (`color = AppColors.textPrimary`), read from the
 * Material colour scheme the screen runs in, like theme.AppColors, so that day and night themes
 * give each token its colour.
 */
object AppColors {
    val textPrimary: Color
        @Composable get() = theme.AppColors.textPrimary()

    val textSecondary: Color
        @Composable get() = theme.AppColors.textSecondary()

    val textTertiary: Color
        @Composable get() = theme.AppColors.textTertiary()

    /** Links inside body text. */
    val textLink: Color
        @Composable get() = MaterialTheme.colorScheme.primary

    val accent: Color
        @Composable get() = theme.AppColors.accent()

    val iconSecondary: Color
        @Composable get() = theme.AppColors.iconTint()

    /** The background of the selected chip of a chip row. */
    val chipSelected: Color
        @Composable get() = theme.AppColors.selectedTabBackground()

    /** Placeholder area shown while content loads. */
    val surfaceLoading: Color
        @Composable get() = theme.AppColors.loadingBackground()

    // The same text colours under the names of the older token set.
    val TextPrimaryColor: Color
        @Composable get() = textPrimary

    val TextTertiaryColor: Color
        @Composable get() = textTertiary
}
