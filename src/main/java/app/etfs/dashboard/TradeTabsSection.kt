/*
 * Renders one item of the trade tabs by index. Indices 0, 1 and 2 each draw a tab through
 * h5.t_2.m, with their own title resource, the shared selectedIndex state and the tab's own
 * number. Any other index draws the indicator at the selected tab's position.
 */
package app.etfs.dashboard

import app.ui.theme.ThemeColors
import I0.Q0_2
import T.Y1_2
import T.a2_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer

/**
 * Lazy list item content of the trade tabs (indices 0 to 2) and the tab row
 * indicator of the selected tab (any other index).
 */
class TradeTabsSection(
    private val selectedIndex: MutableState,
    private val index: Int
) : (Any, Composer, Int) -> Unit {

    /**
     * scope is typed Any because the indicator branch receives the list of tab positions through
     * it. The tab branches never read it.
     */
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (index) {
            0 -> {
                // Each tab branch skips when the change bits masked with 0x11 equal 16 and the
                // composer may skip.
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val title = h5.i.B(2132017828, composer)
                    h5.t_2.m(selectedIndex, title, 0, composer)
                }
            }
            1 -> {
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val title = h5.i.B(2132017827, composer)
                    h5.t_2.m(selectedIndex, title, 1, composer)
                }
            }
            2 -> {
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val title = h5.i.B(2132017829, composer)
                    h5.t_2.m(selectedIndex, title, 2, composer)
                }
            }
            else -> {
                // The indicator branch treats scope as the list of tab positions.
                val tabPositions = scope as List<*>
                val selected: State = selectedIndex
                // Draw the indicator only when the selected tab has a known position
                if ((selected.value as Number).toInt() < tabPositions.size) {
                    val defaults = a2_2.a
                    // Example: with three positions and selected value 1, 1 < 3, so position 1 is
                    // used. With value 3 the check fails and no indicator is drawn.
                    val tabPosition = tabPositions[(selected.value as Number).toInt()] as Y1_2
                    // The indicator modifier is built from the tab position via A.E_2 with 11,
                    // then a_2.m with 16. It is drawn with 1f and the info color.
                    defaults.a(
                        androidx.compose.foundation.layout.a_2.m(
                            i0.a_2.a(i0.p_2.a, Q0_2.a, A.E_2(tabPosition, 11)),
                            16f,
                            0.0f,
                            2
                        ),
                        1f,
                        ThemeColors.getInfoColor(composer),
                        composer,
                        48
                    )
                }
            }
        }
    }
}
