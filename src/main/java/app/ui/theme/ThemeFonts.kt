package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import designsystem.AppTypography

/**
 * Text styles by the names the campaign card reads them (`ThemeFonts.getBody12xMedium()`): the design system's body
 * style at the size and weight each name gives.
 */
object ThemeFonts {
    @Composable fun getBody12xMedium(): TextStyle = AppTypography.body.copy(fontSize = 12.sp, fontWeight = FontWeight.Medium)

    @Composable fun getActionButtonText14xMedium(): TextStyle =
        AppTypography.body.copy(fontSize = 14.sp, fontWeight = FontWeight.Medium)
}
