/*
 * Bottom sheet that renders the prospectus screen in Compose and reports the outcome to a host
 * listener. onAttach stores the parent fragment, or else the activity, in listenerRef when it
 * implements ActionCallbacks. The screen's callbacks open a document URL, confirm by handing the
 * listener over and dismissing, or just dismiss. onDestroyView then tells any listener still held
 * that the sheet was cancelled.
 */
package app.prospectus

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.checkout.CheckoutSessionListener
import app.invest.ui.renderProspectusScreen
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.state.ActionCallbacks
import com.pritatec.docs.ui.prospectus.ProspectusArgs
import java.util.concurrent.atomic.AtomicReference
import links.openUrl

class ProspectusFragment : BaseBottomSheetDialogFragment<DocumentsViewModel, CheckoutSessionListener>(6, true, false) {
    val viewModel by viewModels<DocumentsViewModel> { vmProviderFactory }

    val listenerRef: AtomicReference<ActionCallbacks?> = AtomicReference(null)

    /** The sheet's arguments under KEY_ARGS; absent arguments throw. */
    val args: ProspectusArgs
        get() {
            val bundle = requireArguments()
            val parcelable = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("KEY_ARGS", ProspectusArgs::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("KEY_ARGS") as? ProspectusArgs
            }
            return parcelable ?: throw IllegalArgumentException("Parcelable with key=KEY_ARGS not found.")
        }

    override fun isSkipCollapsed(): Boolean {
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val host: Any? = parentFragment ?: activity
        val listener = host as? ActionCallbacks
        // Only fills an empty reference, so a listener that is already held, for instance across a
        // second attach before confirm, is kept rather than replaced.
        listenerRef.compareAndSet(null, listener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                val state by viewModel.state.collectAsState()
                // Document taps open document.url with the fragment's context; the last button
                // callback dismisses without touching listenerRef, so the listener stays in place
                // for onDestroyView to cancel.
                renderProspectusScreen(
                    args,
                    state,
                    { document -> openUrl(context, document.url) },
                    // A confirmed sheet hands the listener over, so closing it no longer cancels.
                    { listenerRef.getAndSet(null)?.onConfirm(); dismiss() },
                    { dismiss() },
                    viewModel.retryClicks,
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view destruction, except for a configuration change, once a listener is held.
        if (activity?.isChangingConfigurations != true) {
            listenerRef.get()?.onCancel()
        }
    }
}
