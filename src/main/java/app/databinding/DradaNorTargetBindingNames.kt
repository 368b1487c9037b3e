package app.databinding

import com.pritatec.core.ui.input.currency.InputCurrencyView
import com.pritatec.core.ui.toolbar.ToolbarLayout
import invest.dradanor.ui.DradaNorViewModel
import invest.dradanor.ui.SlidingStrategyFragment

/*
 * The strategy target screen (automated_strategy_target_fragment): its generated base is
 * InputCurrencyToolbarBinding, its binding DradaNorTargetFragmentBinding, which the screen's
 * fragment names StrategyCurrencyBinding. The fragment is also the screen's currency chooser
 * listener.
 */
typealias DradaNorTargetBinding = InputCurrencyToolbarBinding
typealias StrategyCurrencyBinding = DradaNorTargetFragmentBinding

val InputCurrencyToolbarBinding.inputView: InputCurrencyView get() = amountInput
val InputCurrencyToolbarBinding.toolbarLayout: ToolbarLayout get() = toolbar

var InputCurrencyToolbarBinding.fragment: SlidingStrategyFragment?
    get() = mViewModel
    set(value) { mViewModel = value }

var InputCurrencyToolbarBinding.chooserListener: SlidingStrategyFragment?
    get() = mViewModel
    set(value) { mViewModel = value }

var InputCurrencyToolbarBinding.viewModel: DradaNorViewModel?
    get() = mSecondaryViewModel
    set(value) { mSecondaryViewModel = value }
