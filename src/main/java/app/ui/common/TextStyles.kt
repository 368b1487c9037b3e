package app.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.theme.ThemeColorRoles as ThemeColors

// UiComponents' small and caption text styles as the top-level functions that the screens import
// (same colour, size, weight and line height).

/** Small body text: 14sp, normal weight, 18sp lines. */
@Composable
fun smallTextStyle(): TextStyle = TextStyle(
    color = ThemeColors.getBorderColor(),
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal,
    lineHeight = 18.sp,
)

/** Caption text: 16sp, bold, 24sp lines. */
@Composable
fun captionTextStyle(): TextStyle = TextStyle(
    color = ThemeColors.getBorderColor(),
    fontSize = 16.sp,
    fontWeight = FontWeight.Bold,
    lineHeight = 24.sp,
)
