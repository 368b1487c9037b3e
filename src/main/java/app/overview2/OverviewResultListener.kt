/*
 * Handles a result by pushing a refresh request to the overview view model. Both arguments are
 * ignored, and every index triggers the same refresh.
 */
package app.overview2

import com.pritatec.overview.ui.OverviewFragment

class OverviewResultListener(
    val fragment: OverviewFragment,
    val index: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (index) {
            0 -> {
                fragment.overviewViewModel.refreshRequests.onNext(Unit)
                return Unit
            }
            else -> {
                fragment.overviewViewModel.refreshRequests.onNext(Unit)
                return Unit
            }
        }
    }
}
