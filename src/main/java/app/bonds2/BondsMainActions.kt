/*
 * Turns one integer-selected function object into the fragment's three callbacks: navigation to
 * the dashboard, navigation to the landing screen, or construction of the view model. Each call
 * casts its single argument to the type its kind expects, so a caller that passes the wrong
 * argument type gets a ClassCastException. The navigation kinds return Unit, and the other kind
 * returns the new view model.
 */
package app.bonds2

import retry.RetryDelay
import app.config.ProductConfigRepository
import app.scheduler.SchedulerProvider
import androidx.navigation.fragment.findNavController
import app.ui.common.navigateTo
import com.pritatec.bonds.ui.BondsArgs
import com.pritatec.bonds.ui.main.BondsMainFragment
import com.pritatec.bonds.ui.main.BondsMainFragmentArgs
import com.pritatec.bonds.ui.main.BondsMainFragmentDirections

/**
 * Callbacks of [BondsMainFragment]; [kind] selects navigation to the dashboard (0),
 * navigation to the landing screen (1) or creation of the [BondsViewModel].
 */
class BondsMainActions(
    val fragment: BondsMainFragment,
    val kind: Int,
) : (Any?) -> Any {
    override fun invoke(it: Any?): Any =
        when (kind) {
            0 -> {
                val args = it as BondsArgs
                fragment.findNavController().navigateTo(
                    BondsMainFragmentDirections.actionBondsMainToBondsDashboard(args),
                )
                // Unit is returned because the navigation call gives nothing back, but the
                // function's result type is Any.
                Unit
            }

            1 -> {
                val args = it as BondsArgs
                fragment.findNavController().navigateTo(
                    BondsMainFragmentDirections.actionBondsMainToBondsLanding(args),
                )
                Unit
            }

            else -> {
                // Any kind other than 0 or 1 reaches this branch, for example 2 or -1, and each of
                // them builds a view model.
                val args = it as BondsMainFragmentArgs
                // The injected factory's pair gives the schedulers and the product configuration.
                val dependencies = fragment.vmFactory.pair
                BondsViewModel(
                    dependencies.first.get() as SchedulerProvider,
                    dependencies.second.get() as ProductConfigRepository,
                    RetryDelay(),
                    args.args,
                )
            }
        }
}
