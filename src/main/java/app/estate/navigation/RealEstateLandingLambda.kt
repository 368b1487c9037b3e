/*
 * One function object that does one of two jobs, chosen by variant. Variant 0 treats the input as
 * RealEstateLandingFragmentArgs and returns a new RealEstateLandingViewModel, built from the
 * fragment factory's mapper and the args. Any other variant treats the input as RealEstateArgs,
 * logs a landing_get_started event tagged with product realEstate, navigates to
 * ActionLandingToAvailable and returns Unit.
 */
package app.estate.navigation

import androidx.core.os.bundleOf
import app.ui.common.NavigationActions
import androidx.navigation.fragment.findNavController
import com.pritatec.estate.ui.RealEstateArgs
import com.pritatec.estate.ui.landing.RealEstateLandingFragment
import com.pritatec.estate.ui.landing.RealEstateLandingFragmentArgs

class RealEstateLandingLambda(
    private val fragment: RealEstateLandingFragment,
    private val variant: Int,
) : Function1<Any?, Any?> {
    override operator fun invoke(input: Any?): Any? {
        when (variant) {
            0 -> {
                // Each branch casts its input without checking, so input of the wrong type throws
                // ClassCastException.
                val fragmentArgs = input as RealEstateLandingFragmentArgs
                val vmHolder = fragment.vmFactory
                val args = fragmentArgs.args
                return RealEstateLandingViewModel(vmHolder.mapperProvider.get() as RealEstateMapper, args)
            }
            else -> {
                val args = input as RealEstateArgs
                val bundle = bundleOf("product" to "realEstate")
                fragment.analytics.logger.logEvent(bundle, "landing_get_started")
                NavigationActions.navigate(findNavController(fragment), ActionLandingToAvailable(args))
                return Unit
            }
        }
    }
}
