/*
 * Runs one of three bodies chosen by caseIndex, casting the untyped constructor arguments and the
 * call argument to the types that body needs. Case 0 fills a LazyListScope with one
 * CurrencyFieldItemLambda row per option and then a spacer. Case 1 binds an AmlNotification to a
 * NotificationView, and any other index binds a Notice to a NotificationView2. A wrong type in any
 * slot throws ClassCastException only when invoked.
 */
package app.portfolio.compose

import androidx.compose.material3.SheetState
import androidx.compose.foundation.lazy.LazyListScope
import kotlinx.coroutines.CoroutineScope
import notification.AmlNotification
import notification.Notice
import notification.NotificationUiState
import notification.NotificationView
import notification.NotificationView2

class DispatchLambda(
    private val context: Any?, private val content: Any?,
    private val owner: Any?, private val onSelect: Function1<*, *>,
    private val onValueChange: Any?, private val onEvent: Function<*>, private val caseIndex: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // Each slot's meaning depends on caseIndex: content is the selected string in case 0 but
        // the click callback otherwise.
        when(caseIndex) {
            0 -> {
                val listScope = p1 as LazyListScope
                val options = context as List<String>
                val itemContent = CurrencyFieldItemLambda(
                    items = options,
                    selectedItem = content as String,
                    itemState = owner as CoroutineScope,
                    onSelected = onSelect as (String) -> Unit,
                    flowCollector = onValueChange as SheetState,
                    onClear = onEvent as () -> Unit
                )
                // NullLambda returns null for every index, so all rows share one content type.
                listScope.items(
                    count = options.size,
                    contentType = { index -> NullLambda.INSTANCE(options[index]) }
                ) { index ->
                    itemContent(this, index)
                }
                // Added after all options, so the list always ends with a 48dp gap.
                listScope.item {
                    PortfolioItemContentLambda(this)
                }
            }

            1 -> {
                val impl = p1 as NotificationView
                val feedClick = (context as AmlNotification)
                val state = owner as NotificationUiState
                val onClick = content as (AmlNotification, NotificationUiState) -> Unit
                // Only the click closure also gets the state from owner; the other three callbacks
                // receive just the notification.
                impl.bind(
                    feedClick,
                    { onClick(feedClick, state) },
                    { (onSelect as (AmlNotification) -> Unit)(feedClick) },
                    { (onValueChange as (AmlNotification) -> Unit)(feedClick) },
                    { (onEvent as (AmlNotification) -> Unit)(feedClick) }
                )
            }
            else -> {
                val impl = p1 as NotificationView2
                val notificationClick = (context as Notice)
                val state = owner as NotificationUiState
                val onClick = content as (Notice, NotificationUiState) -> Unit
                impl.bindNotification(
                    notificationClick,
                    { onClick(notificationClick, state) },
                    { (onSelect as (Notice) -> Unit)(notificationClick) },
                    { (onValueChange as (Notice) -> Unit)(notificationClick) },
                    { (onEvent as (Notice) -> Unit)(notificationClick) }
                )
            }
        }
    }
}
