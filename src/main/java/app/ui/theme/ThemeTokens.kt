package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Colour tokens under the names that the app.ui screens import, read from the Material theme the
// screen runs in, like theme.ThemeTokens, so that day and night themes give each its colour.

/** The screen background. */
@Composable
fun backgroundColor(): Color = MaterialTheme.colorScheme.background

/** Links and the values that read as one. */
@Composable
fun linkColor(): Color = ThemeColorRoles.getLinkColor()

/** Warnings and the icons that call attention. */
@Composable
fun warningColor(): Color = ThemeColorRoles.getWarningColor()

/** Named colours that a composable resolves in the theme it runs in. */
enum class ThemeColor {
    /** Thin lines between sections. */
    Divider;

    @Composable
    fun resolve(): Color = when (this) {
        Divider -> MaterialTheme.colorScheme.outlineVariant
    }
}
