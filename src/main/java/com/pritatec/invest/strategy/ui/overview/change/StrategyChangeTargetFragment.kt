/*
 * Shows a full-screen bottom sheet that builds its StrategyTargetViewModel from the fragment
 * arguments and binds it into a data-binding layout. Button clicks go to
 * StrategyTargetClickListener instances, and result events go to StrategyTargetAction instances,
 * each chosen by an index. The view model is created lazily on its first read in onCreateView, and
 * the success and failure streams are subscribed in onStart, after the view exists.
 */
package com.pritatec.invest.strategy.ui.overview.change

import app.databinding.StrategyChangeTargetBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.pritatec.core.utils.ext.applyEdgeToEdgeInsets

import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.BaseViewModel2

import invest.strategy.target.ChangeTargetDependencies
import invest.strategy.target.StrategyTargetAction
import invest.strategy.target.StrategyTargetClickListener
import invest.strategy.target.StrategyTargetViewModel

class StrategyChangeTargetFragment :
    BaseBottomSheetDialogFragment<BaseViewModel2, ChangeTargetDependencies>(
        expandOnShow = true,
        fullScreenTheme = true,
    ) {

    /**
     * The view model is built from this fragment's arguments through StrategyTargetAction 0.
     */
    val viewModel: StrategyTargetViewModel by viewModels {
        viewModelFactory {
            // This initializer runs only when the ViewModelStore has no StrategyTargetViewModel
            // yet, so a recreated fragment reuses the old one; requireArguments throws if no
            // arguments were set.
            initializer {
                StrategyTargetAction(this@StrategyChangeTargetFragment, 0)
                    .invoke(StrategyChangeTargetFragmentArgs.fromBundle(requireArguments())) as StrategyTargetViewModel
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment attaches the returned root itself; the layout
        // reads fragment and viewModel through data binding.
        val binding = StrategyChangeTargetBinding.inflate(inflater, container, false).also {
            it.fragment = this
            it.viewModel = viewModel
        }

        with(binding.amlView) {
            urlButton.setOnClickListener(StrategyTargetClickListener(this@StrategyChangeTargetFragment, 0))
            urlButtonOutline.setOnClickListener(StrategyTargetClickListener(this@StrategyChangeTargetFragment, 1))
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        requireView().applyEdgeToEdgeInsets(14)

        // Each onStart subscribes again, so every start hands a new pair of subscriptions to
        // addDisposable.
        addDisposable(viewModel.state.successTrigger.subscribe { StrategyTargetAction(this, 1).invoke(it) })
        addDisposable(viewModel.state.failedTrigger.subscribe { StrategyTargetAction(this, 2).invoke(it) })
    }
}
