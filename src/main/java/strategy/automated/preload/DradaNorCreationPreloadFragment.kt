/*
 * Shows a bottom sheet with the view model bound into its layout, and dismisses it when the view
 * model's toCreationScreen stream emits.
 */
package strategy.automated.preload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.checkout.CheckoutSessionListener
import app.databinding.IconButtonBinding
import app.ui.base.BaseBottomSheetDialogFragment

/**
 * Strategy preload screen.
 */
class DradaNorCreationPreloadFragment :
    BaseBottomSheetDialogFragment<DradaNorCreationPreloadViewModel, CheckoutSessionListener>(4, true, true) {

    /**
     * Built through vmProviderFactory from the base class.
     */
    private val viewModel by viewModels<DradaNorCreationPreloadViewModel> { vmProviderFactory }

    /**
     * Binds this fragment as host and the view model as holder.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return IconButtonBinding.inflate(inflater).apply {
            host = this@DradaNorCreationPreloadFragment
            holder = viewModel
        }.root
    }

    override fun onStart() {
        super.onStart()

        // Resubscribed on every start, and any emission dismisses the sheet.
        val disposable = viewModel.uiState.toCreationScreen
            .subscribe { dismiss() }
        disposable.disposeOnStop()
    }
}
