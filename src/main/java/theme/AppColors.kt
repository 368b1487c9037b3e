package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The app's colour tokens for Compose screens, read from the Material colour scheme that the screen
 * runs in (as the tokens in ThemeTokens), so that day and night themes give each token its colour.
 */
object AppColors {
    @Composable
    fun textPrimary(): Color = MaterialTheme.colorScheme.onSurface

    @Composable
    fun textSecondary(): Color = MaterialTheme.colorScheme.onSurfaceVariant

    @Composable
    fun textTertiary(): Color = MaterialTheme.colorScheme.outline

    /** Text of an unselected tab. */
    @Composable
    fun textInactive(): Color = MaterialTheme.colorScheme.outline

    /** A value that is neither a gain nor a loss. */
    @Composable
    fun textNeutral(): Color = MaterialTheme.colorScheme.onSurfaceVariant

    @Composable
    fun accent(): Color = MaterialTheme.colorScheme.primary

    @Composable
    fun primary(): Color = MaterialTheme.colorScheme.primary

    /** Container of a disabled button. */
    @Composable
    fun disabled(): Color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f)

    @Composable
    fun surface(): Color = MaterialTheme.colorScheme.surface

    @Composable
    fun screenBackground(): Color = MaterialTheme.colorScheme.background

    @Composable
    fun cardBackground(): Color = MaterialTheme.colorScheme.surfaceVariant

    /** Placeholder area shown while content loads. */
    @Composable
    fun loadingBackground(): Color = MaterialTheme.colorScheme.surfaceVariant

    @Composable
    fun selectedTabBackground(): Color = MaterialTheme.colorScheme.secondaryContainer

    @Composable
    fun iconTint(): Color = MaterialTheme.colorScheme.onSurfaceVariant

    @Composable
    fun checkmarkTint(): Color = MaterialTheme.colorScheme.primary

    val infoIcon: Color
        @Composable get() = MaterialTheme.colorScheme.onSurfaceVariant

    val rippleColor: Color
        @Composable get() = MaterialTheme.colorScheme.primary
}
