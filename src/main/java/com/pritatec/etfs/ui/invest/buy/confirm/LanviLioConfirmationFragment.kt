package com.pritatec.etfs.ui.invest.buy.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels

import com.pritatec.etfs.ui.invest.buy.FragmentArgsFactory

import lanvilio.LanviLioConfirmationComponent
import lanvilio.LanviLioConfirmationViewModel

import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection

class LanviLioConfirmationFragment : BaseDialogFragment2("etf_buy_confirmation_screen", SlideDirection.RIGHT) {

    /**
     * Scoped to this fragment. The factory is built lazily on first access, so the view model
     * outlives view recreation.
     */
    internal val viewModel by viewModels<LanviLioConfirmationViewModel>(
        factoryProducer = { FragmentArgsFactory(this) { AssistedFactory() } }
    )

    /**
     * The view holds no state of its own. Everything it shows comes from the view model.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setContent {
            LanviLioConfirmationComponent(viewModel = viewModel)
        }
    }
}
