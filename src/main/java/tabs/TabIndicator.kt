/*
 * Builds the tab row's indicator slot as a composable chosen by kind and runs it at once with the
 * given composer. The selected index comes from the shared mutable state.
 */
package tabs

import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/**
 * The indicator slot of a tab row (kind 3: the line under the tab that [selectedTab] holds, an Int index).
 */
class TabIndicator(private val selectedTab: MutableState<Any>, private val kind: Int) : (List<TabPosition>, Composer, Int) -> Unit {

    override fun invoke(positions: List<TabPosition>, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = when (kind) {
            3 -> {
                {
                    // Reading the state during composition redraws the line whenever the index
                    // changes.
                    val selected = (selectedTab.value as Number).toInt()
                    // An index outside the positions, such as 2 with only two tabs, draws no
                    // indicator instead of failing on the list lookup.
                    if (selected in positions.indices) {
                        TabRowDefaults.SecondaryIndicator(with(TabRowDefaults) { Modifier.tabIndicatorOffset(positions[selected]) })
                    }
                }
            }
            else -> throw IllegalArgumentException("TabIndicator kind $kind")
        }
        (content as Any as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
