package theme

import androidx.compose.runtime.Composable

/** The app's Compose theme (app.ui.common.AppTheme) under the name these screens import. */
@Composable
fun AppTheme(darkTheme: Boolean, content: @Composable () -> Unit) = app.ui.common.AppTheme(darkTheme, content)
