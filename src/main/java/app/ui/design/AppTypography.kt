package app.ui.design

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/** The app's text styles for Compose screens: the theme's title, body and caption styles. */
object AppTypography {
    @Composable
    fun titleStyle(): TextStyle = theme.titleStyle()

    @Composable
    fun bodyStyle(): TextStyle = theme.bodyStyle()

    @Composable
    fun captionStyle(): TextStyle = theme.captionStyle()
}
