package bonds.landing

import app.ui.common.InvestUiUtils
import app.ui.common.NavigationActions
import androidx.navigation.fragment.findNavController
import com.pritatec.bonds.ui.invest.available.BondsAvailableArgs
import com.pritatec.bonds.ui.landing.BondsLandingFragment
import com.pritatec.bonds.ui.landing.BondsLandingFragmentArgs

// Selector 0 builds the landing view model; any other value opens the available bonds screen.
class BondsLandingNavigator(val fragment: BondsLandingFragment, val selector: Int) : (Any?) -> Any {

    override fun invoke(arg: Any?): Any {
        return when (selector) {
            0 -> {
                // The cast throws ClassCastException if the caller passes another argument type
                // for selector 0.
                val args = arg as BondsLandingFragmentArgs
                val bondsArgs = args.args
                // The mapper is taken from the injected holder's provider on every call, so each
                // view model gets whatever instance the provider returns.
                val mapper = fragment.vmFactory.source.get() as BondsLandingMapper
                BondsLandingViewModel(mapper, bondsArgs)
            }
            else -> {
                val args = arg as BondsAvailableArgs
                val analytics = fragment.navigator
                // The event is logged before navigating, so it is recorded even if navigation then
                // fails.
                analytics.analyticsManager.logEvent(
                    InvestUiUtils.bundleOf("product" to "bonds"),
                    "landing_get_started"
                )
                NavigationActions.navigate(findNavController(fragment), BondsLandingToAvailableAction(args))
                // Returns Unit because the function type requires a non-null result.
                Unit
            }
        }
    }
}
