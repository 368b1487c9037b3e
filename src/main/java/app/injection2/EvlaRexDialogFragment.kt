/*
 * Dialog that lists loan types as checkable rows, backed by a LoanTypeFilterViewModel built from
 * arguments passed in the bundle. The view model's atLeastOneTrigger drives a warning shown under
 * the toolbar while nothing is checked. On dismiss, a non-empty selection is applied to the config
 * held in the view model's filter args.
 */
package app.injection2

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.R
import app.databinding.ListPageBinding
import app.popup.PopupHelper
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import app.scheduler.SchedulerProvider
import app.ui.compose.FragmentViewModelInitializer
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.invest.strategy.ui.automated.filter.list.EvlaRexArgs

class EvlaRexDialogFragment : BaseDialogFragment2(slideDirection = SlideDirection.RIGHT) {

    /**
     * Read lazily on first use; API 33 and later use the typed getParcelable and older versions
     * the deprecated one, and a missing entry throws IllegalArgumentException.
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

    private val toolbar: ToolbarLayout by lazy { (getBinding() as ListPageBinding).toolbar }

    /**
     * Created once and reused, so every show and hide acts on the same view.
     */
    private val bindingView by lazy {
        PopupHelper.createTextContainer(
            parentView = toolbar,
            text = getString(R.string.etf_strategy_type)
        )
    }

    private val loanTypeAdapter by lazy { LoanTypeAdapter(LoanTypeAdapter.ITEM_CALLBACK) }

    /**
     * The factory needs vmFactory to be an AppProviderHolder and its service to yield a
     * SchedulerProvider; otherwise the casts throw ClassCastException.
     */
    private val viewModel by viewModels<LoanTypeFilterViewModel> {
        FragmentViewModelInitializer(this, {
            LoanTypeFilterViewModel((vmFactory as AppProviderHolder).provider.service.get() as SchedulerProvider, filterArgs)
        })
    }

    /**
     * An empty selection leaves the config untouched; otherwise applyFilter receives the current
     * config value, and its result replaces that value before the dialog closes.
     */
    override fun dismiss() {
        if (viewModel.getSelectedLoanTypes().isNotEmpty()) {
            viewModel.filterArgs.config.let { it.set(viewModel.applyFilter(it.get())) }
        }
        super.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the returned root is attached by the fragment framework.
        val binding = DataBindingUtil.inflate<ListPageBinding>(inflater, R.layout.lc_filter_list_loan_type_fragment, null, false)
        binding.run {
            model = this@EvlaRexDialogFragment
            itemModel = viewModel
            recyclerView.adapter = loanTypeAdapter
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // While no loan type is checked the warning shows under the toolbar (as the score sheet does).
        addDisposable(viewModel.state.atLeastOneTrigger.subscribe { showAtLeastOneWarning(it) })
    }

    /** Slides the warning in while nothing is checked; otherwise slides it out (-50 to 200 over 200 ms) and drops it. */
    private fun showAtLeastOneWarning(visible: Boolean) {
        val message = bindingView
        if (visible) {
            PopupHelper.showSnackBar(toolbar, message)
        } else if (message.parent === toolbar) {
            val animator = ObjectAnimator.ofFloat(message, "translationY", -50.0f, 200.0f)
            animator.duration = 200L
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    toolbar.removeView(message)
                }
            })
            animator.start()
        }
    }
}
