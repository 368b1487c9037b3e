/*
 * Routes product taps on the overview to their destinations by a fixed index, and tracks analytics
 * before it navigates. The index decides both the args type that p is cast to and the destination:
 * loans, loans never invested, bonds, ETFs, MelviTo, or, for any other index, real estate. The
 * tracked event depends on the UI state read from stateFlow at the moment of the tap. Every branch
 * returns Unit.
 */
package app.overview2

import androidx.core.os.bundleOf
import com.pritatec.bonds.ui.BondsArgs
import com.pritatec.cash.ui.MelviToArgs
import com.pritatec.estate.ui.RealEstateArgs
import com.pritatec.etfs.ui.main.EtfsArgs
import com.pritatec.loans.ui.LoansArgs
import com.pritatec.loans.ui.never.LoansNeverInvestedArgs
import com.pritatec.overview.ui.OverviewFragment
import androidx.navigation.fragment.findNavController
import common.navigateTo
import androidx.compose.runtime.State

/**
 * stateFlow is read again on each invocation, so the analytics flag reflects the state at tap
 * time, not at construction.
 */
class OverviewNavigationHandler(
    val fragment: OverviewFragment,
    val stateFlow: State<BaseUiState>,
    val index: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when (index) {
            // Both loan branches report through trackOverviewEvent instead of calling
            // analyticsManager directly.
            0 -> {
                fragment.analytics.apply {
                    // The flag is true when the state is Content with a null productPromo, and
                    // also when it is not Content at all. For example, a loading state fails the
                    // as? Content cast, and null == null gives true.
                    trackOverviewEvent((stateFlow.value as? Content)?.productPromo == null)
                }
                fragment.findNavController().navigateTo(OverviewToLoansDirections(p as LoansArgs))
                return Unit
            }
            1 -> {
                fragment.analytics.apply {
                    trackOverviewEvent((stateFlow.value as? Content)?.productPromo == null)
                }
                fragment.findNavController().navigateTo(OverviewToLoansNeverInvestedAction(p as LoansNeverInvestedArgs))
                return Unit
            }
            2 -> {
                fragment.analytics.apply {
                    // A redesigned tap sends the shared overview_welcome event tagged with its
                    // product. Otherwise it sends a product-specific tapped event with no bundle.
                    val isRedesigned = (stateFlow.value as? Content)?.productPromo == null

                    if (isRedesigned) {
                        analyticsManager.track(bundleOf("product" to "bonds"), "overview_welcome")
                    } else {
                        analyticsManager.track(null, "overview_bonds_tapped")
                    }
                }
                fragment.findNavController().navigateTo(OverviewToBondsDirections(p as BondsArgs))
                return Unit
            }
            3 -> {
                fragment.analytics.apply {
                    val isRedesigned = (stateFlow.value as? Content)?.productPromo == null

                    if (isRedesigned) {
                        analyticsManager.track(bundleOf("product" to "etfs"), "overview_welcome")
                    } else {
                        analyticsManager.track(null, "overview_etfs_tapped")
                    }
                }
                fragment.findNavController().navigateTo(OverviewToEtfsDirections(p as EtfsArgs))
                return Unit
            }
            4 -> {
                fragment.analytics.apply {
                    val isRedesigned = (stateFlow.value as? Content)?.productPromo == null
                    if (isRedesigned) {
                        analyticsManager.track(bundleOf("product" to "melviTo"), "overview_welcome")
                    } else {
                        analyticsManager.track(null, "overview_smart_cash_tap")
                    }
                }
                fragment.findNavController().navigateTo(OverviewToMelviToAction(p as MelviToArgs))
                return Unit
            }
            else -> {
                fragment.analytics.apply {
                    val isRedesigned = (stateFlow.value as? Content)?.productPromo == null
                    if (isRedesigned) {
                        analyticsManager.track(bundleOf("product" to "realEstate"), "overview_welcome")
                    } else {
                        analyticsManager.track(null, "overview_real_estate_tapped")
                    }
                }
                fragment.findNavController().navigateTo(OverviewToRealEstateAction(p as RealEstateArgs))
                return Unit
            }
        }
    }
}
