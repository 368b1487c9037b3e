package app.bonds

import app.checkout.CheckoutSessionListener
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.BaseViewModel
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView

class BondsSuitabilityWarningFragment :
    BaseBottomSheetDialogFragment<BaseViewModel, CheckoutSessionListener>(4, false, true) {
    override val analyticsScreenName: String
        get() = "bonds_suitability_warning_screen"

    /** Receives the actions chosen on the warning screen. */
    var listener: SuitabilityWarningListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes priority over the activity. Whichever is found must implement
        // SuitabilityWarningListener, or attaching fails with ClassCastException.
        val parent: Any? = parentFragment ?: activity
        listener = parent as? SuitabilityWarningListener
            ?: throw ClassCastException("$parent must implement ${SuitabilityWarningListener::class}")
    }

    /**
     * Creates the fragment's view: a ComposeView hosting the suitability warning content.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param container The parent ViewGroup into which the Fragment's view hierarchy will be attached.
     * @param savedInstanceState The saved state of the Fragment, if available.
     * @return The root View of this Fragment's view hierarchy.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The lambda reads listener when an action fires, not when content is set, so it
                // uses whatever listener is current at that time.
                SuitabilityWarningContent(
                    onAction = { action -> listener?.onSuitabilityWarningAction(action) },
                )
            }
        }
    }
}
