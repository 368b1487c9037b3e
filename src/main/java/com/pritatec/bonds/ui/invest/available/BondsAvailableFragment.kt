package com.pritatec.bonds.ui.invest.available

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2
import screen.BondInvestmentRow
import screen.BondsAvailableContent
import app.ui.screen.BondsAvailableViewModel

class BondsAvailableFragment : BaseFragment<BaseViewModel2, BondInvestmentRow>(
    "bonds_available_screen"
) {

    /**
     * The factory defers to createViewModel, and viewModels scopes the instance to this fragment.
     */
    val viewModel2: BondsAvailableViewModel by viewModels(
        factoryProducer = { fragmentViewModelFactory(this) { createViewModel() } }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The content gets both the fragment and the ComposeView it is drawn into.
        setContent {
            BondsAvailableContent(this@BondsAvailableFragment, this)
        }
    }
}
