/*
 * Bottom sheet fragment that, on attach, takes its DiversificationFragmentContract listener from
 * the host and binds itself as the view model of a ProfileHeaderBinding layout.
 */
package app.ui.verify

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.checkout.CheckoutSessionListener
import app.databinding.ProfileHeaderBinding
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.BaseViewModel2

class VerifyHostFragment : BaseBottomSheetDialogFragment<BaseViewModel2, CheckoutSessionListener>() {
    /**
     * Set in onAttach; reading it before the fragment is attached throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: DiversificationFragmentContract

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is the parent fragment, or the activity when there is no parent fragment
        val parent: Any? = parentFragment ?: activity
        // When a parent fragment exists, the activity is never tried, so a parent that does not
        // implement the contract throws even if the activity does.
        listener = parent as? DiversificationFragmentContract
            ?: throw ClassCastException("$parent must implement ${DiversificationFragmentContract::class}")
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = ProfileHeaderBinding.inflate(inflater)
        // The fragment itself, not a view model, is bound as the layout's viewModel variable.
        binding.viewModel = this

        return binding.root
    }
}
