package app.ui.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.BaseViewModel2
import app.checkout.CheckoutSessionListener
import com.pritatec.suitability.ui.group.SuitabilityGroupCallback
import docs.binding.AgreementsBinding
import app.ui.state.ActionCallbacks

class DocsFragment :
    BaseBottomSheetDialogFragment<BaseViewModel2, CheckoutSessionListener>(6, true, false),
    ActionCallbacks {

    /**
     * The adapter is built on first use in onCreateView, and the same instance is reused if the
     * view is recreated.
     */
    private val adapter = lazy {
        DocsAdapter(SuitabilityGroupCallback(this, 13))
    }

    /**
     * Confirm dismisses the sheet. Cancel leaves it open.
     */
    override fun onConfirm() {
        dismiss()
    }

    override fun onCancel() {
        // do nothing
    }

    /**
     * Inflated with a null parent, so no layout params from the container are applied to the root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = AgreementsBinding.inflate(
        inflater,
        null,
        false
    ).apply {
        // Gives the layout a reference to this fragment.
        fragment = this@DocsFragment
        agreementsList.adapter = adapter.value
    }.root
}
