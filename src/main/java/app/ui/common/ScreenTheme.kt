package app.ui.common

import androidx.compose.runtime.Composable

/** A screen's content in the app theme, dark when darkTheme is true. */
@Composable
fun ScreenTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    AppTheme(darkTheme, content)
}
