package app.prospectus

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelLazy as w0_2
import app.checkout.CheckoutSessionListener
import app.providers.OwnerLazyFunction
import app.strategy.creation2.StrategyCreationSupplier
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.state.ActionCallbacks
import java.util.concurrent.atomic.AtomicReference

class ProspectusFragment : BaseBottomSheetDialogFragment<DocumentsViewModel, CheckoutSessionListener>(6, true, false) {
    val viewModel: w0_2

    val listenerRef: AtomicReference<ActionCallbacks?>

    init {
        val factoryProducer = ProspectusFragmentLambda(this, 0)
        val fragmentSupplier = StrategyCreationSupplier(this, 14)
        // NONE means the first access is not synchronised.
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, StrategyCreationSupplier(fragmentSupplier, 15))
        viewModel = w0_2(
            DocumentsViewModel::class,
            OwnerLazyFunction(ownerLazy, 8),
            factoryProducer,
            OwnerLazyFunction(ownerLazy, 9),
        )
        listenerRef = AtomicReference(null)
    }

    override fun isSkipCollapsed(): Boolean {
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment wins over the activity; a host that does not implement
        // ActionCallbacks gives null.
        val host: Any? = parentFragment ?: activity
        val listener = host as? ActionCallbacks
        // Only set while still null, so a later attach never replaces a listener already captured.
        listenerRef.compareAndSet(null, listener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        return ComposeView(context).apply {
            setContent(
                e0.p_2(true, 1082464664, ProspectusContentLambda(this@ProspectusFragment, this))
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view destruction once a listener is held.
        listenerRef.get()?.onCancel()
    }
}
