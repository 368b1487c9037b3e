/*
 * Shows the sell screen as Compose content inside a dialog fragment that slides in from the right.
 * The chosen rebalancing option is held in Compose state on the fragment. It starts as Smart and
 * is replaced whenever the listener callback onChanged fires. The view model is built lazily on
 * first access during composition, by a factory that passes the navigation arguments to
 * JalneVoLambda kind 0. The second click handler builds the confirmation arguments from the view
 * model's args rather than from navArgs.
 */
package com.pritatec.etfs.ui.invest.sell

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import com.pritatec.etfs.ui.invest.buy.BuyActions
import com.pritatec.etfs.ui.invest.buy.BuyActions.Smart
import com.pritatec.etfs.ui.invest.buy.LanviLioListener
import com.pritatec.etfs.ui.invest.sell.confirm.JalneVoConfirmationArgs

import jalnevo.Clicks
import jalnevo.JalneVoActions
import jalnevo.JalneVoComponent
import jalnevo.JalneVoLambda
import jalnevo.JalneVoViewModel

import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection

class JalneVoFragment : BaseDialogFragment2("etf_sell_screen", SlideDirection.RIGHT), LanviLioListener {

    /**
     * This is held as Compose state rather than a plain field, so a change from onChanged
     * recomposes JalneVoComponent with the new option.
     */
    val selectedOption = mutableStateOf(Smart)
    override fun onChanged(selectedType: BuyActions) {
        this.selectedOption.value = selectedType
    }

    /**
     * This is resolved lazily from the fragment's arguments, and the view model factory reads it,
     * so the arguments must be set before the view model is first used.
     */
    val navArgs: JalneVoFragmentArgs by navArgs()

    /** Built by JalneVoLambda kind 0 from the navigation arguments, when none is stored yet. */
    val viewModel by viewModels<JalneVoViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = JalneVoLambda(this@JalneVoFragment, 0).invoke(navArgs) as T
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setContent {
            JalneVoComponent(
                viewModel = viewModel,
                selectedType = selectedOption,
                // The info dialog (JalneVoLambda 1); the confirmation gets the portfolio and current
                // value of the args with the chosen share and rebalancing (JalneVoLambda 2).
                clicks = Clicks(
                    { info -> JalneVoLambda(this@JalneVoFragment, 1).invoke(info!!) },
                    { percent, rebalancing ->
                        val args = viewModel.args
                        // The percent and rebalancing values arrive untyped and are cast here, so
                        // a value of any other type throws ClassCastException.
                        JalneVoLambda(this@JalneVoFragment, 2)
                            .invoke(JalneVoConfirmationArgs(args.portfolioId, args.currentValue, percent as Int, rebalancing as BuyActions))
                    },
                ),
                onBack = JalneVoActions(this@JalneVoFragment, 0),
                onOptionClick = JalneVoActions(this@JalneVoFragment, 1),
            )
        }
    }
}
