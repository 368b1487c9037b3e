package com.pritatec.invest.strategy.ui.creation

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.navArgs
import app.R
import app.databinding.StrategyCreationBinding
import app.strategy.creation2.StrategyCreationComponent
import app.strategy.creation2.StrategyCreationLambda
import app.strategy.creation2.StrategyCreationViewModel
import app.ui.base.BaseFragment
import com.pritatec.core.utils.ext.postDelayedSafely

/**
 * The strategy creation screen: the target amount of a new strategy. Its view model is built by
 * [StrategyCreationLambda] kind 0 from the nav args and the injected [StrategyCreationComponent];
 * the binding sends the form and kind 1 moves on to the overview once the strategy exists.
 */
class StrategyCreationFragment : BaseFragment<StrategyCreationViewModel, StrategyCreationComponent>() {

    val navArgs: StrategyCreationFragmentArgs by navArgs()

    val viewModel by viewModels<StrategyCreationViewModel> {
        viewModelFactory {
            initializer { StrategyCreationLambda(this@StrategyCreationFragment, 0).invoke(navArgs) as StrategyCreationViewModel }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<StrategyCreationBinding>(inflater, R.layout.strategy_creation_fragment, container, false)
        binding.mFragment = this
        binding.mViewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The amount input takes the focus once the screen has slid in.
        postDelayedSafely(Handler(Looper.getMainLooper()), 300L) { onCallbackInvoked() }
    }

    /** Focuses the amount input (kind 2 of [StrategyCreationLambda]) while the view exists. */
    fun onCallbackInvoked() {
        if (view != null) StrategyCreationLambda(this, 2).invoke(Unit)
    }
}
