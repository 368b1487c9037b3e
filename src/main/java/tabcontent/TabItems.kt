package tabcontent

import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.pritatec.loans.ui.LoansTab

/**
 * The tabs slot of a tab row (kind 14: one tab per LoansTab, titled and tagged with its accessibility id; a tap
 * stores the tab's index in [selectedTab]).
 */
class TabItems(private val kind: Int, private val tabs: List<*>, private val selectedTab: MutableState<Any>) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = when (kind) {
            14 -> {
                {
                    tabs.forEachIndexed { index, item ->
                        val tab = item as LoansTab
                        Tab(
                            selected = (selectedTab.value as Number).toInt() == index,
                            onClick = { selectedTab.value = index },
                            modifier = Modifier.testTag(tab.accessibilityId),
                            text = { Text(tab.title) },
                        )
                    }
                }
            }
            else -> throw IllegalArgumentException("TabItems kind $kind")
        }
        (content as Any as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
