package com.pritatec.invest.strategy.ui.overview.change

import app.databinding.StrategyChangeTargetBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.pritatec.core.utils.ext.applyEdgeToEdgeInsets
import com.pritatec.core.utils.ext.postDelayedSafely

import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.BaseViewModel2

import invest.strategy.target.ChangeTargetDependencies
import invest.strategy.target.FragmentArgumentsFactory
import invest.strategy.target.StrategyTargetAction
import invest.strategy.target.StrategyTargetClickListener
import invest.strategy.target.StrategyTargetViewModel

class StrategyChangeTargetFragment :
    BaseBottomSheetDialogFragment<BaseViewModel2, ChangeTargetDependencies>(
        showFullHeight = true,
        isGestureEnabled = true,
        keyboardStandardSize = true,
    ) {

    /**
     * The view model is built from this fragment's arguments through FragmentArgumentsFactory.
     */
    val viewModel: StrategyTargetViewModel by viewModels(
        factoryProducer = FragmentArgumentsFactory(this, StrategyTargetAction(this, 0), 0),
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = StrategyChangeTargetBinding.inflate(inflater, container, false).also {
            it.fragment = this
            it.viewModel = viewModel
        }

        // Both AML buttons share one listener class, told apart only by the index 0 or 1.
        with(binding.amlView) {
            urlButton.setOnClickListener(StrategyTargetClickListener(this@StrategyChangeTargetFragment, 0))
            urlButtonOutline.setOnClickListener(StrategyTargetClickListener(this@StrategyChangeTargetFragment, 1))
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Tutorials are dismissed 200 ms after every resume rather than at once.
        postDelayedSafely(200) {
            dependencies.getEventBus().publish(GlobalEvent.OverlayEvent.DismissTutorials())
        }
    }

    override fun onStart() {
        super.onStart()
        // Insets are reapplied on every start, not only on the first.
        requireView().applyEdgeToEdgeInsets(14)

        // Subscribed on start and disposed on stop, so success and error events reach the fragment
        // only while it is started, and it resubscribes after each restart.
        viewModel.state.successEvents.subscribe(StrategyTargetAction(this, 1)).disposeOnStop()
        viewModel.state.errorEvents.subscribe(StrategyTargetAction(this, 2)).disposeOnStop()
    }
}
