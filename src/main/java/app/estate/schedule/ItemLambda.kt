package app.estate.schedule

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.spacer
import widgets.HorizontalDivider

// Shared list item content: a 16dp spacer and an indented divider.
val spacerItem = ItemLambda(0)
val dividerItem = ItemLambda(1)

class ItemLambda(private val kind: Int) :
    @Composable (LazyItemScope.() -> Unit) {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        when (this.kind) {
            0 -> spacer(Modifier.height(16.dp))
            else -> HorizontalDivider(startIndent = 16.dp, endIndent = 16.dp)
        }
    }
}
