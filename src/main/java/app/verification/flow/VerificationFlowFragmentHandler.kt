/*
 * Acts as one callback type for the verification fragment and picks its behaviour by kind. Kind 0
 * forwards a destination to the fragment. Kind 1 builds the view model from fragment args. Any
 * other kind logs a tap event and then forwards the destination. If the argument's type does not
 * match the kind, the cast throws ClassCastException.
 */
package app.verification.flow

import app.provider2.AnalyticsManager
import retry.RetryDelay
import com.pritatec.verification.flow.ui.VerificationFlowFragment
import com.pritatec.verification.flow.ui.VerificationFlowFragmentArgs

public class VerificationFlowFragmentHandler(
    private val fragment: VerificationFlowFragment,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(x: Any?): Any? {
        when (kind) {
            0 -> {
                x as VerificationFlowDestination
                fragment.handleEffect(x)
                return Unit
            }

            1 -> {
                x as VerificationFlowFragmentArgs
                // The factory must be a VerificationFlowViewModelFactory. Its component supplies
                // the schedulers and repositories, while each call creates a fresh mapper and
                // retry delay.
                val component = (fragment.viewModelFactory as VerificationFlowViewModelFactory).component
                return VerificationFlowViewModel(
                    schedulers = component.schedulersProvider.get(),
                    repository = component.repositoryProvider.get(),
                    userRepository = component.userRepositoryProvider.get(),
                    countriesRepository = component.countriesRepositoryProvider.get(),
                    mapper = VerificationMapper(),
                    retryDelay = RetryDelay(),
                    args = x.args
                )
            }

            else -> {
                x as VerificationFlowDestination
                // Logging runs before handleEffect, so the tap is recorded even if handling the
                // destination fails.
                fragment.analyticsManager.logEvent(null, "verify_identity_tapped")
                fragment.handleEffect(x)
                return Unit
            }
        }
    }
}
