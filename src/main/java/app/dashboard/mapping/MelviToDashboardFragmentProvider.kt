/*
 * Supplies the dashboard fragment through a no-argument function; whatever notifyRef holds, invoke
 * returns the same fragment it was built with.
 */
package app.dashboard.mapping

import com.pritatec.cash.ui.dashboard.MelviToDashboardFragment

internal class MelviToDashboardFragmentProvider(
    val fragment: MelviToDashboardFragment,
    val notifyRef: Int
) : () -> MelviToDashboardFragment {

    override fun invoke(): MelviToDashboardFragment {
        return when (notifyRef) {
            0 -> fragment
            else -> fragment
        }
    }
}
