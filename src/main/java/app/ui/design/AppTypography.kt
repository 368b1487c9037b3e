package app.ui.design

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/**
 * The app's text styles for Compose screens: the theme's title, body and caption styles, under
 * both names their callers use.
 */
object AppTypography {
    @Composable
    fun titleStyle(): TextStyle = theme.titleStyle()

    @Composable
    fun bodyStyle(): TextStyle = theme.bodyStyle()

    @Composable
    fun captionStyle(): TextStyle = theme.captionStyle()

    @Composable
    fun title(): TextStyle = titleStyle()

    @Composable
    fun body(): TextStyle = bodyStyle()

    @Composable
    fun caption(): TextStyle = captionStyle()
}
