package com.pritatec.etfs.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2
import app.etfs.navigation.EtfsMainContent
import app.etfs.navigation.EtfsMainNavigation
import app.etfs.navigation.EtfsMainViewModel
import app.etfs.navigation.EtfsViewModelProvider

class EtfsMainFragment :
    BaseFragment<BaseViewModel2, EtfsViewModelProvider>("etfs_main_screen") {

    private val viewModel by viewModels<EtfsMainViewModel> {
        // The factory gets its navigation from this fragment, separate from the one passed to the
        // content.
        EtfsViewModelProvider.factory(this) { EtfsMainNavigation(this) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            setContent { EtfsMainContent(EtfsMainNavigation(this@EtfsMainFragment)) }
        }

    /**
     * Subscribes again on every resume. Each subscription is handed to autoDispose rather than
     * kept in a field.
     */
    override fun onResume() {
        super.onResume()
        viewModel.state.dashboardEvents
            .subscribe { EtfsMainNavigation(this).navigateToDashboard(it) }
            .autoDispose()
        viewModel.state.landingEvents
            .subscribe { EtfsMainNavigation(this).navigateToLanding(it) }
            .autoDispose()
    }
}
