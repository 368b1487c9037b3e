package app.ui.common

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

/**
 * The app's Compose theme: Material's light or dark colour scheme (as darkTheme asks) in the brand
 * colours, around the screen's content.
 */
@Composable
fun AppTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    val primary = colorResource(R.color.brand_primary)
    val onPrimary = colorResource(R.color.brand_on_primary)
    val secondary = colorResource(R.color.brand_secondary)
    val colorScheme = if (darkTheme) {
        darkColorScheme(primary = primary, onPrimary = onPrimary, secondary = secondary)
    } else {
        lightColorScheme(primary = primary, onPrimary = onPrimary, secondary = secondary)
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}
