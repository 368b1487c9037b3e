/*
 * Draws one row of a currency choice list as a checkable option that is checked when its string
 * equals selectedItem. The click action is a remembered LaunchAction, rebuilt only when the scope,
 * callback, option, sheet state or clear callback changes.
 */
package app.portfolio.compose

import androidx.compose.material3.SheetState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.common.CheckableOption
import kotlinx.coroutines.CoroutineScope

class CurrencyFieldItemLambda(
    private val items: List<*>, private val selectedItem: String,
    private val itemState: CoroutineScope, private val onSelected: (String) -> Unit,
    private val flowCollector: SheetState, private val onClear: () -> Unit
) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        // Every entry must be a String, or this cast throws.
        val option: String = items[index] as String
        val checked = selectedItem == option
        val stringListener = remember(itemState, onSelected, option, flowCollector, onClear) {
            LaunchAction(
                itemState, onSelected, option,
                flowCollector, onClear
            )
        }
        CheckableOption(text = option, checked = checked, onClick = stringListener)
    }
}
