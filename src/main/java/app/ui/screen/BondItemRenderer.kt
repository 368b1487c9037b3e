/*
 * Adds a fixed 16 dp vertical gap as a lazy list item, and renders no bond data itself.
 */
package app.ui.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.BondItemRenderer() {
    Spacer(
        modifier = Modifier
            .height(16.dp)
    )
}
