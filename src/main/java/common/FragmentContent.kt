package common

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import app.ui.common.AppTheme

/** A fragment's compose content in the app theme ([darkTheme] or light) on the theme's background. */
@Composable
fun FragmentContent(darkTheme: Boolean, content: @Composable () -> Unit) {
    AppTheme(darkTheme) {
        Surface(color = MaterialTheme.colorScheme.background) { content() }
    }
}
