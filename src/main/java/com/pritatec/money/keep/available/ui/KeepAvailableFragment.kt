package com.pritatec.money.keep.available.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.BaseViewModel
import com.pritatec.core.utils.ext.postDelayedSafely
import app.ui.keepavailable.FragmentKeepAvailableBinding
import keepavailable.KeepAvailableNavigation
import app.state2.KeepAvailableMapper
import app.state2.KeepAvailableViewModel
import viewmodel.viewModelsWithCreator

class KeepAvailableFragment :
    BaseBottomSheetDialogFragment<BaseViewModel, KeepAvailableNavigation>(4, true, true) {

    // Built from the navigation arguments and the injected factory's providers (KeepAvailableMapper 0).
    private val viewModel: KeepAvailableViewModel by viewModelsWithCreator {
        KeepAvailableMapper(this, 0).invoke(KeepAvailableFragmentArgs.fromBundle(requireArguments()))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FragmentKeepAvailableBinding.inflate(inflater, container, false).apply {
            mFragment = this@KeepAvailableFragment
        }.run {
            // The binding's view model is set inside run, and root is returned as the fragment
            // view.
            mViewModel = this@KeepAvailableFragment.viewModel
            root
        }
    }

    override fun onResume() {
        super.onResume()
        // The amount input takes the focus 200 ms after onResume, not immediately (KeepAvailableMapper 2).
        postDelayedSafely(200L) { KeepAvailableMapper(this, 2).invoke(null) }
    }

    override fun onStart() {
        super.onStart()
        // Subscribed in onStart and released by disposeOnStop, so each start/stop cycle holds one
        // subscription per stream: a kept amount closes the sheet (KeepAvailableMapper 1), a
        // refused one shakes the input.
        viewModel.state.successTrigger.subscribe { KeepAvailableMapper(this, 1).invoke(null) }.disposeOnStop()
        viewModel.state.failedTrigger.subscribe {
            (binding as FragmentKeepAvailableBinding).currencyInput.shakeWithVibration()
        }.disposeOnStop()
    }
}
