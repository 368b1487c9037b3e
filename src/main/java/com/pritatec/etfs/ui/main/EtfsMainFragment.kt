/*
 * Hosts a Compose screen inside a fragment and turns two view-model streams into navigation. The
 * view model is created lazily from the screen's navigation args through EtfsMainNavigation kind
 * 0, and the Compose content is given this fragment. While the fragment is resumed, values from
 * toDashboard and toLanding are handed to kinds 1 and 2. Each subscription lasts from one resume
 * to the next pause.
 */
package com.pritatec.etfs.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2
import app.ui.compose.FragmentViewModelInitializer
import app.etfs.navigation.EtfsMainContent
import app.etfs.navigation.EtfsMainNavigation
import app.etfs.navigation.EtfsMainViewModel
import app.etfs.navigation.EtfsViewModelProvider

class EtfsMainFragment :
    BaseFragment<BaseViewModel2, EtfsViewModelProvider>("etfs_main_screen") {

    /**
     * Kept as a Lazy rather than delegated, so the args bundle is read only when the view-model
     * factory calls navArgs.value.
     */
    private val navArgs = navArgs<EtfsMainFragmentArgs>()

    /** Built by EtfsMainNavigation's kind 0 from the injected factory and this screen's args. */
    @JvmField
    val viewModel: Lazy<EtfsMainViewModel> = viewModels {
        // The factory runs only when no view model exists yet for this fragment's store, so the
        // args are read once per view-model lifetime.
        FragmentViewModelInitializer(this, { EtfsMainNavigation(this, 0).invoke(navArgs.value) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            setContent { EtfsMainContent(this@EtfsMainFragment).invoke(currentComposer, 0) }
        }

    /**
     * Subscribes again on every resume; each subscription is cleared on pause.
     */
    override fun onResume() {
        // The base class's resume work runs before the streams are subscribed.
        super.onResume()
        // The first read of viewModel.value here creates the view model if nothing has used it
        // yet.
        viewModel.value.state.toDashboard
            .subscribe { EtfsMainNavigation(this, 1).invoke(it) }
            .disposeOnPause()
        viewModel.value.state.toLanding
            .subscribe { EtfsMainNavigation(this, 2).invoke(it) }
            .disposeOnPause()
    }
}
