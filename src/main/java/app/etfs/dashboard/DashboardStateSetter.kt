/*
 * Fills a lazy list or writes into one shared MutableState, depending on kind. Kind 0 adds three
 * items, each a DashboardRowItem over the same state with index 0, 1 or 2. Kind 1 stores a value
 * read from its argument, kinds 2 and 3 store a Float or a String, and any other kind stores an
 * Int. An argument of the wrong type throws ClassCastException.
 */
package app.etfs.dashboard

import androidx.compose.runtime.MutableState

class DashboardStateSetter(
    val state: MutableState,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as androidx.compose.foundation.lazy.LazyListScope
                G.i.j(scope, e0.p_2(true, -68403310, DashboardRowItem(state, 0)))
                G.i.j(scope, e0.p_2(true, -1687539141, DashboardRowItem(state, 1)))
                G.i.j(scope, e0.p_2(true, 651281242, DashboardRowItem(state, 2)))
            }
            1 -> {
                val value = p1 as n0.t_2
                val checked = (value as n0.v_2).b()
                state.setValue(checked)
            }
            2 -> state.setValue(p1 as Float)
            3 -> state.setValue(p1 as String)
            else -> state.setValue(p1 as Int)
        }
        return Unit
    }
}
