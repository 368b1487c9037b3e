package app.ui.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.BaseViewModel2
import app.checkout.CheckoutSessionListener
import androidx.fragment.app.DialogFragment
import app.prospectus.ProspectusFragment
import app.ui.state.DocsPresenter
import com.pritatec.docs.ui.DocsArgs
import com.pritatec.docs.ui.prospectus.ProspectusArgs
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
        DocsAdapter(::openDocument)
    }

    /**
     * Every dialog opened from here gets cancelFlow set to true, whatever the incoming args said.
     * The base prospectus dialog receives only the cancel flag; all other types receive the full
     * DocsArgs, both under "KEY_ARGS". The child fragment manager ties the dialog to this sheet.
     */
    fun openDocument(args: DocsArgs) {
        val docsArgs = args.copy(cancelFlow = true)
        val dialog: DialogFragment = if (docsArgs.type == DocsArgs.Type.BASE_PROSPECTUS) {
            ProspectusFragment().apply { arguments = Bundle().apply { putParcelable("KEY_ARGS", ProspectusArgs(docsArgs.cancelFlow)) } }
        } else {
            DocsPresenter().apply { arguments = Bundle().apply { putParcelable("KEY_ARGS", docsArgs) } }
        }
        dialog.show(childFragmentManager, null)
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
