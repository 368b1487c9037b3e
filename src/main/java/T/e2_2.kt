/*
 * Adapts material3 TabRow to a plain call by building a composable lambda around it and running
 * that lambda with the caller's composer. A null modifier becomes Modifier, and a contentColor of
 * 0 becomes contentColorFor of the container colour. A null indicator or divider falls back to
 * SecondaryIndicator or HorizontalDivider.
 */
package T

import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** material3 TabRow as the compiled callers call it: colours as packed Longs (0 = the default), slots as composable lambdas. */
object e2_2 {
    @JvmStatic
    fun a(
        selectedTabIndex: Int,
        modifier: Modifier?,
        containerColor: Long,
        contentColor: Long,
        indicator: Function3<List<TabPosition>, Composer, Int, Any?>?,
        divider: Function2<Composer, Int, Any?>?,
        tabs: Function2<Composer, Int, Any?>,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) {
        // Invoked with a Composer and an Int, a composable () -> Unit runs in that composition,
        // and the cast lets this function make that call.
        val content: @Composable () -> Unit = {
            val container = p0.q_2(containerColor)
            TabRow(
                selectedTabIndex = selectedTabIndex,
                modifier = modifier ?: Modifier,
                containerColor = container,
                contentColor = if (contentColor == 0L) contentColorFor(container) else p0.q_2(contentColor),
                indicator = { positions ->
                    if (indicator != null) {
                        // Custom slots get the current composer and 0 as their changed value.
                        indicator.invoke(positions, currentComposer, 0)
                    } else if (selectedTabIndex < positions.size) {
                        // The default indicator is drawn only when the index has a tab position;
                        // with selectedTabIndex 3 and three tabs, none is drawn.
                        TabRowDefaults.SecondaryIndicator(with(TabRowDefaults) { Modifier.tabIndicatorOffset(positions[selectedTabIndex]) })
                    }
                },
                divider = { if (divider != null) divider.invoke(currentComposer, 0) else HorizontalDivider() },
                tabs = { tabs.invoke(currentComposer, 0) },
            )
        }
        (content as Any as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
