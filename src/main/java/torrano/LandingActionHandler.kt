/*
 * Carries out landing screen actions through one callable selected by kind: it builds the
 * presenter from the fragment's injected providers, opens the ETF create screen either right away
 * or after a delay, or shows the suitability web dialog. The delayed path re-enters this class
 * with kind 2, so both create paths log the same event and navigate the same way. Each branch
 * casts its input to the type it needs, so a mismatched argument throws ClassCastException.
 */
package torrano

import android.os.Bundle
import app.config.ProductConfigRepository
import app.ui.common.InvestUiUtils
import app.scheduler.SchedulerProvider
import app.ui.common.WelcomeUi
import androidx.navigation.fragment.findNavController
import app.ui.common.navigateSafely
import app.webview.SuitabilityWebComposeFragment
import com.pritatec.core.utils.ext.postDelayedSafely
import com.pritatec.etfs.ui.create.EtfCreateArgs
import com.pritatec.etfs.ui.landing.ActionTorraNoFragmentToEtfCreateFragment
import com.pritatec.etfs.ui.landing.TorraNoFragment
import com.pritatec.etfs.ui.landing.TorraNoFragmentArgs
import com.pritatec.suitability.ui.web.SuitabilityWebArgs
import etfs.EtfsLandingComponent
import retry.RetryDelay

// kind 0 builds the presenter, 1 posts a delayed create, 2 opens the create screen, else the suitability dialog
class LandingActionHandler(
    val fragment: TorraNoFragment,
    val kind: Int
) : (Any?) -> Any {
    override fun invoke(p0: Any?): Any {
        when (kind) {
            0 -> {
                val args = p0 as TorraNoFragmentArgs
                // Dependencies come from the fragment's view-model factory, the three providers
                // the injector hands over in the presenter's parameter order.
                val dependencies = (fragment.vmFactory as EtfsLandingComponent).dependencies
                val landingArgs = args.args
                // The casts assume the first, second and third providers yield these types in this
                // order; a mismatch throws.
                val schedulerProvider = dependencies.first.get() as SchedulerProvider
                val mapper = dependencies.second.get() as AmountFormatter
                val configRepository = dependencies.third.get() as ProductConfigRepository
                return TorraNoPresenter(
                    schedulerProvider,
                    mapper,
                    configRepository,
                    RetryDelay(),
                    landingArgs
                )
            }

            1 -> {
                val args = p0 as EtfCreateArgs
                // Waits 200 ms, then runs a fresh kind 2 handler with the same args, so navigation
                // happens only after that delay.
                fragment.postDelayedSafely(200L) { LandingActionHandler(fragment, 2)(args) }
                return Unit
            }

            2 -> {
                val args = p0 as EtfCreateArgs
                fragment.navigator.tracker.logEvent(InvestUiUtils.bundleOf("product" to "etfs"), "landing_get_started")
                navigateSafely(findNavController(fragment), ActionTorraNoFragmentToEtfCreateFragment(args))
                return Unit
            }

            else -> {
                val args = p0 as SuitabilityWebArgs
                fragment.navigator.tracker.logEvent(InvestUiUtils.bundleOf("product" to "etfs"), "landing_get_started")
                // The suitability page opens as a dialog in the fragment's child fragment manager
                // and reads its args from the KEY_ARGS bundle entry.
                WelcomeUi.showDialog(
                    dialog = SuitabilityWebComposeFragment().apply {
                        this.arguments = Bundle().apply {
                            this.putParcelable("KEY_ARGS", args)
                        }
                    },
                    fragmentManager = fragment.childFragmentManager
                )
                return Unit
            }
        }
    }
}
