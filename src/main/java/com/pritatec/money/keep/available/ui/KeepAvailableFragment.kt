package com.pritatec.money.keep.available.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.BaseViewModel
import com.pritatec.core.utils.ext.postDelayedSafely
import app.ui.keepavailable.FragmentKeepAvailableBinding
import keepavailable.KeepAvailableNavigation
import app.state2.KeepAvailableViewModel

class KeepAvailableFragment :
    BaseBottomSheetDialogFragment<BaseViewModel, KeepAvailableNavigation>(4, true, true) {

    private val viewModel: KeepAvailableViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FragmentKeepAvailableBinding.inflate(inflater, container, false).apply {
            fragment = this@KeepAvailableFragment
        }.run {
            // The binding's view model is set inside run, and root is returned as the fragment
            // view.
            viewModel = this@KeepAvailableFragment.viewModel
            root
        }
    }

    override fun onResume() {
        super.onResume()
        // The resumed flag is raised 200 ms after onResume, not immediately.
        postDelayedSafely(200L) { viewModel.setIsResumed(true) }
    }

    override fun onStart() {
        super.onStart()
        // Subscribed in onStart and released by disposeOnStop, so each start/stop cycle holds one
        // subscription per stream.
        val navigationDisposable = viewModel.state.navigationState.subscribe(::displayNavigation)
        disposeOnStop(navigationDisposable)
        val viewDisposable = viewModel.state.viewState.subscribe(::display)
        disposeOnStop(viewDisposable)
    }
}
