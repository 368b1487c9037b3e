package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/** The app's text styles for Compose screens: the theme's title, body and caption styles. */
object AppTypography {
    @Composable
    fun title(): TextStyle = theme.titleStyle()

    @Composable
    fun body(): TextStyle = theme.bodyStyle()

    @Composable
    fun caption(): TextStyle = theme.captionStyle()
}
