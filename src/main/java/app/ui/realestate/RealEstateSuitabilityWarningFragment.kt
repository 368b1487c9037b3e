/*
 * Bottom-sheet fragment that shows the real-estate suitability warning through a Compose view.
 * onAttach resolves the listener from the parent fragment or, failing that, the hosting activity,
 * and throws if neither implements the interface. The primary button notifies that listener and
 * then dismisses the sheet.
 */
package app.ui.realestate

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.checkout.CheckoutSessionListener
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.BaseViewModel2

class RealEstateSuitabilityWarningFragment :
    BaseBottomSheetDialogFragment<BaseViewModel2, CheckoutSessionListener>(4, false, true) {

    private lateinit var listener: RealEstateSuitabilityWarningListener

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A parent fragment takes priority over the activity as the listener.
        val parent = (parentFragment ?: activity)
        // The throw makes a wrong host fail as soon as the fragment is attached, not later on a
        // click.
        listener = parent as? RealEstateSuitabilityWarningListener
            ?: throw ClassCastException("$parent must implement ${RealEstateSuitabilityWarningListener::class}")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
            = ComposeView(requireContext()).apply {
        setContent {
                // The button handler reports the choice before dismiss(), so the listener is
                // called while the sheet is still attached.
                RealEstateSuitabilityWarningComposable(
                    primaryButtonOnClick = {
                        listener?.onSuitabilityResolutionSelected()
                        dismiss()
                    }
                )
        }
    }

    /**
     * Fixed name reported as this screen in analytics.
     */
    override val analyticsScreenName: String get() = "real_estate_suitability_warning_screen"
}
