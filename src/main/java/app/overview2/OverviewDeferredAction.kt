/*
 * Runs a deferred navigation for a given state. Index 0 opens the loans manual custom tab, and any
 * other index navigates to MelviTo. The state must have the type its index expects, or the cast
 * throws.
 */
package app.overview2

import com.pritatec.overview.ui.OverviewFragment
import androidx.navigation.fragment.findNavController
import common.navigateTo
import app.dispatch4.showCustomTab

class OverviewDeferredAction(
    val fragment: OverviewFragment,
    val state: OverviewNavigationState,
    val index: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                fragment.showCustomTab((state as LoansManualState).args)
                return Unit
            }
            else -> {
                fragment.findNavController().navigateTo(OverviewToMelviToAction((state as MelviToRoute).args))
                return Unit
            }
        }
    }
}
