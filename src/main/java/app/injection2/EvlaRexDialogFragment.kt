package app.injection2

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.R
import app.databinding.ListPageBinding
import app.popup.PopupHelper
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import app.ui.common.withConfig
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.invest.strategy.ui.automated.filter.list.EvlaRexArgs

class EvlaRexDialogFragment : BaseDialogFragment2(slideDirection = SlideDirection.RIGHT) {

    /**
     * From SDK 33 the typed getParcelable is used, and older versions fall back to the deprecated
     * call. Missing arguments throw on first access.
     */
    private val filterArgs by lazy {
        val bundle = requireArguments()
        val parcelable: EvlaRexArgs? = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("LC_FILTER_KEY", EvlaRexArgs::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<EvlaRexArgs>("LC_FILTER_KEY") as? EvlaRexArgs
        }
        requireNotNull(parcelable) { "Parcelable with key=LC_FILTER_KEY not found." }
    }

    /**
     * Assumes the binding is the ListPageBinding inflated in onCreateView.
     */
    private val toolbar: ToolbarLayout by lazy { (requireBinding() as ListPageBinding).toolbar }

    private val bindingView by lazy {
        PopupHelper.createTextContainer(
            toolbarLayout = toolbar,
            title = getString(R.string.etf_strategy_type)
        )
    }

    private val loanTypeAdapter by lazy { LoanTypeAdapter(LoanTypeAdapter.ITEM_CALLBACK) }

    /**
     * The factory reads filterArgs, so the arguments must be present when the view model is first
     * created.
     */
    private val viewModel by viewModels<LoanTypeFilterViewModel> {
        vmFactory {
            val component = component() as EvlaRexComponent
            LoanTypeFilterViewModel(component.appComponent.schedulersProvider.get(), filterArgs)
        }
    }

    /**
     * The filter is applied only when at least one loan type is selected. With none, the dialog
     * closes without applying anything.
     */
    override fun dismiss() {
        if (viewModel.selectedLoanTypes().isNotEmpty()) {
            withConfig(viewModel.args.config) { viewModel.applyFilter(it) }
        }
        super.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = ListPageBinding.inflate(inflater, null, false)
        binding.run {
            dialog = this@EvlaRexDialogFragment
            model = viewModel
            recyclerView.adapter = loanTypeAdapter
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Any state emission closes the dialog. Because dismiss is overridden, each close applies
        // the filter again when a selection exists.
        addDisposable(viewModel.state.observable.subscribe { dismiss() })
    }
}
