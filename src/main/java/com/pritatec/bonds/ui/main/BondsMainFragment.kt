package com.pritatec.bonds.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.bonds2.BondsFlowPairProvider
import app.bonds2.BondsMainActions
import app.bonds2.BondsMainContent
import app.bonds2.BondsViewModel
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2
import app.ui.compose.FragmentViewModelInitializer

public class BondsMainFragment : BaseFragment<BaseViewModel2, BondsFlowPairProvider>("bonds_main_screen", 2) {

    private val navArgs = navArgs<BondsMainFragmentArgs>()

    /**
     * The by viewModels delegate creates the model lazily on first access and keeps it across
     * configuration changes; the factory (BondsMainActions' view-model kind) runs only when no
     * instance exists yet.
     */
    @JvmField
    val viewModelLazy: Lazy<BondsViewModel> = viewModels {
        FragmentViewModelInitializer(this, { BondsMainActions(this, 2).invoke(navArgs.value) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                BondsMainContent(this@BondsMainFragment).invoke(currentComposer, 0)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Subscribed on every resume and cleared on pause, so navigation events are handled only
        // while the screen is resumed.
        viewModelLazy.value.state.toDashboard.subscribe { BondsMainActions(this, 0).invoke(it) }.disposeOnPause()
        viewModelLazy.value.state.toLanding.subscribe { BondsMainActions(this, 1).invoke(it) }.disposeOnPause()
    }
}
