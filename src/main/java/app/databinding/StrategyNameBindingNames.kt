package app.databinding

import app.strategy.automated.CasNameFragment
import app.strategy.automated.DradaNorNameViewModel
import com.google.android.material.textfield.TextInputEditText

/*
 * The strategy name screen: StrategyNameBinding extends ToolbarTextInputBinding, whose model
 * fields hold the screen's fragment and its view model; the input is the name field.
 */
internal var ToolbarTextInputBinding.fragment: CasNameFragment?
    get() = mViewModel
    set(value) { mViewModel = value }

var ToolbarTextInputBinding.viewModel: DradaNorNameViewModel?
    get() = mSecondaryViewModel
    set(value) { mSecondaryViewModel = value }

val ToolbarTextInputBinding.name: TextInputEditText get() = inputField
