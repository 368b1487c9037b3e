/*
 * Reads its arguments from the fragment bundle, builds RangeFilterViewModel through a factory fed
 * by the injector's RangeFilterProvider, and binds both itself and that view model into the
 * inflated layout. From onStart it follows the view model's inverted-range stream to show or hide
 * the warning. Before the sheet closes, dismiss asks the view model to write the range back. The
 * warning container is made once and reused on every show and hide.
 */
package invest.strategy.rangefilter

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.R
import app.amount.AmountPresenter
import app.databinding.SmallInputToolbarBinding
import app.navigation.args.RangeFilterProvider
import app.popup.PopupHelper
import app.scheduler.SchedulerProvider
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import com.pritatec.invest.strategy.ui.automated.filter.advanced.range.LCAdvancedRangeFilterArgs
import theme.StringResources

/**
 * The advanced filter's range sheet: from/to amounts of one filter type, with its title, subtitle
 * and an info button. While the range is inverted a warning slides in under the toolbar; closing
 * the sheet keeps a valid range.
 */
class RangeFilterSheet : BaseDialogFragment2(slideDirection = SlideDirection.RIGHT) {

    /**
     * Read lazily on first use, so the arguments bundle must be set by then; a missing entry, or
     * one of another type, throws IllegalArgumentException naming the key.
     */
    val args: LCAdvancedRangeFilterArgs by lazy {
        val arguments = requireArguments()
        // API 33 and up uses the typed getParcelable; older releases use the deprecated untyped
        // call with a safe cast, so a value of another type becomes null and fails at
        // requireNotNull.
        val args = if (Build.VERSION.SDK_INT >= 33) {
            arguments.getParcelable("LC_ADVANCED_RANGE_FILTER_KEY", LCAdvancedRangeFilterArgs::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<Parcelable>("LC_ADVANCED_RANGE_FILTER_KEY") as? LCAdvancedRangeFilterArgs
        }
        requireNotNull(args) { "Parcelable with key=LC_ADVANCED_RANGE_FILTER_KEY not found." }
    }

    /**
     * viewModels keeps one view model per fragment across configuration changes, and the
     * initializer runs only when none exists yet.
     */
    private val viewModel by viewModels<RangeFilterViewModel> {
        viewModelFactory {
            initializer {
                // The injector's providers: schedulers, the two amount presenters, strings.
                val dependencies = (vmFactory as RangeFilterProvider).dependencies
                // The casts follow the constructor's order: navigationProvider gives the
                // schedulers, secondProvider the "from" presenter and thirdProvider the "to"
                // presenter; a provider of another type fails with ClassCastException when the
                // view model is first built.
                RangeFilterViewModel(
                    dependencies.navigationProvider.get() as SchedulerProvider,
                    dependencies.secondProvider.get() as AmountPresenter,
                    dependencies.thirdProvider.get() as AmountPresenter,
                    dependencies.fourthProvider.get() as StringResources,
                    args
                )
            }
        }
    }

    /** The warning shown under the toolbar while the range is inverted. */
    val snackBar: ViewGroup by lazy {
        PopupHelper.createTextContainer(
            (binding as SmallInputToolbarBinding).toolbar,
            getString(R.string.lc_advanced_filter_range_inverted)
        )
    }

    /**
     * apply runs before super.dismiss, while the view model is still alive; if the range is
     * inverted, nothing is written and the sheet still closes.
     */
    override fun dismiss() {
        viewModel.apply()
        super.dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<SmallInputToolbarBinding>(inflater, R.layout.lc_advanced_range_filter_fragment, container, false)
        // The layout gets the fragment as its main variable and the view model as its secondary
        // one.
        binding.mViewModel = this
        binding.mSecondaryViewModel = viewModel
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // distinctUntilChanged drops repeats, so typing within an inverted range does not show the
        // warning again on every change. The view model's PublishSubject does not replay, so
        // values sent before onStart are missed.
        addDisposable(viewModel.rangeInvertedUpdates.distinctUntilChanged().subscribe(::showRangeWarning))
    }

    /** Shows the inverted-range warning under the toolbar, or slides it away and then removes it. */
    private fun showRangeWarning(inverted: Boolean) {
        val parentView = (binding as SmallInputToolbarBinding).toolbar
        if (inverted) {
            // The same lazily built container is shown each time.
            PopupHelper.showSnackBar(parentView, snackBar)
        } else {
            // Hiding slides the container from -50 to 200 pixels down over 200 ms, and the
            // listener then removes it from the toolbar; the next inversion adds the same view
            // again.
            ObjectAnimator.ofFloat(snackBar, "translationY", -50.0f, 200.0f).apply {
                duration = 200L
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) = parentView.removeView(snackBar)
                })
                start()
            }
        }
    }
}
