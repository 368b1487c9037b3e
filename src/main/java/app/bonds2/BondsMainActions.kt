package app.bonds2

import retry.RetryDelay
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
    /**
     * The argument's type depends on kind: BondsArgs for 0 and 1, BondsMainFragmentArgs otherwise.
     * Passing the wrong one throws ClassCastException.
     */
    override fun invoke(it: Any?): Any =
        when (kind) {
            0 -> {
                val args = it as BondsArgs
                fragment.findNavController().navigateTo(
                    BondsMainFragmentDirections.actionBondsMainToBondsDashboard(args),
                )
                // The navigation branches return Unit, so every branch yields a non-null Any.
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
                val args = it as BondsMainFragmentArgs
                // This cast holds only when the fragment's component is a BondsMainComponent. The
                // view model's dependencies are read from it.
                val component = fragment.component as BondsMainComponent
                val dependencies = component.dependencies
                BondsViewModel(
                    dependencies.schedulers.get(),
                    dependencies.repository.get(),
                    RetryDelay(),
                    args.args,
                )
            }
        }
}
