package com.pritatec.etfs.ui.invest.sell.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import com.pritatec.etfs.ui.invest.buy.FragmentArgsFactory
import app.ui.args.SellConfirmViewModel
import app.ui.args.SellConfirmationContent

class JalneVoConfirmationFragment :
    BaseDialogFragment2("etf_sell_confirmation_screen", SlideDirection.RIGHT) {

    val viewModel by viewModels<SellConfirmViewModel> {
        FragmentArgsFactory(this) {

        }
    }

    /**
     * Builds the UI as a ComposeView instead of inflating a layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        view.setContent {
            // viewModels is lazy, so this first access during composition is when the factory runs
            // and the view model is created.
            SellConfirmationContent(viewModel)
        }
        return view
    }
}
