/*
 * Runs one of the two buttons of the assessment sheet, chosen by mode: 0 only closes the sheet,
 * while any other value logs the completion, closes the sheet and then opens
 * SuitabilityWebFragment as a dialog with the sheet's own arguments.
 */
package app.webview

import android.os.Bundle
import app.invest.ui2.InvestUiUtils
import app.util.FragmentUtils
import com.pritatec.suitability.ui.web.SuitabilityWebFragment
import com.pritatec.suitability.ui.web.SuitabilityWebProduct

class AssessmentCompleteAction(
    val fragment: SuitabilityWebComposeFragment,
    val mode: Int,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> fragment.dismiss()
            else -> {
                val analytics = fragment.analytics
                // getSuitabilityArgs throws IllegalArgumentException when the sheet has no
                // SuitabilityWebArgs under KEY_ARGS, so in that case nothing is logged.
                val product = SuitabilityWebComposeFragment.getSuitabilityArgs(fragment).product
                // The when covers every SuitabilityWebProduct, so a new product needs its own
                // branch here; all three loan products log the same value, e.g. LOANS_MANUAL gives
                // "loans".
                val productString = when (product) {
                    SuitabilityWebProduct.ETFS -> "etfs"
                    SuitabilityWebProduct.BONDS -> "bonds"
                    SuitabilityWebProduct.REAL_ESTATE -> "realEstate"
                    SuitabilityWebProduct.LOANS_CORE,
                    SuitabilityWebProduct.LOANS_AUTOMATED,
                    SuitabilityWebProduct.LOANS_MANUAL -> "loans"
                }
                analytics.logger.logEvent(
                    InvestUiUtils.bundleOf(
                        "product" to productString
                    ),
                    "suitability_complete_assessment"
                )
                fragment.dismiss()

                // Opens the web assessment with the same arguments this dialog was given
                val args = SuitabilityWebComposeFragment.getSuitabilityArgs(fragment)
                val webFragment = SuitabilityWebFragment()
                webFragment.arguments = Bundle().apply {
                    putParcelable("KEY_ARGS", args)
                }
                FragmentUtils.showDialog(webFragment, fragment.parentFragmentManager)
            }
        }
    }
}
