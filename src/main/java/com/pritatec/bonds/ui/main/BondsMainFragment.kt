package com.pritatec.bonds.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.bonds2.BondsFlowPairProvider
import app.bonds2.BondsMainContent
import app.bonds2.BondsViewModel
import app.bonds2.createBondsViewModel
import app.bonds2.openOngoingInvestments
import app.bonds2.openSettledInvestments
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2
import app.ui.base.viewModelFactory

public class BondsMainFragment : BaseFragment<BaseViewModel2, BondsFlowPairProvider>("bonds_main_screen", 2) {

    /**
     * The by viewModels delegate creates the model lazily on first access and keeps it across
     * configuration changes; the factory runs only when no instance exists yet.
     */
    private val viewModel: BondsViewModel by viewModels {
        viewModelFactory(this) { createBondsViewModel() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                BondsMainContent(this@BondsMainFragment)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Subscribed on every resume and handed to disposeOnPause, so navigation events are
        // handled only while the screen is resumed.
        disposeOnPause(viewModel.state.goToOngoingInvestments.subscribe { openOngoingInvestments(it) })
        disposeOnPause(viewModel.state.goToSettledInvestments.subscribe { openSettledInvestments(it) })
    }
}
