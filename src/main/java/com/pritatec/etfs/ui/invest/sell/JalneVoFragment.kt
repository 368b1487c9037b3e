package com.pritatec.etfs.ui.invest.sell

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels

import com.pritatec.etfs.ui.invest.buy.BuyActions
import com.pritatec.etfs.ui.invest.buy.BuyActions.Smart
import com.pritatec.etfs.ui.invest.buy.LanviLioListener
import com.pritatec.etfs.ui.invest.buy.FragmentArgsFactory

import jalnevo.JalneVoComponent
import jalnevo.JalneVoViewModel

import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection

class JalneVoFragment : BaseDialogFragment2("etf_sell_screen", SlideDirection.RIGHT), LanviLioListener {

    /**
     * Compose state, so a change from onChanged recomposes the sell screen. It stays Smart until
     * the listener first fires.
     */
    private val selectedType = mutableStateOf(Smart)
    override fun onChanged(selectedType: BuyActions) {
        this.selectedType.value = selectedType
    }

    val viewModel by viewModels<JalneVoViewModel>(
        factoryProducer = { FragmentArgsFactory(this) { AssistedFactory() } }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setContent {
            // The State holder itself is passed, not its value, so reading it inside the
            // composable tracks later updates.
            JalneVoComponent(
                viewModel = viewModel,
                selectedType = selectedType,
            )
        }
    }
}
