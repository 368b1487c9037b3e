/*
 * Hosts the main screen as Compose content and turns the view model's navigation events into
 * navigation actions. The view model is built from the base fragment's dependencies and this
 * fragment's parsed arguments on first access, which happens in setContent. Each emitted value is
 * passed to its destination under the bundle key "args".
 */
package com.pritatec.cash.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.R
import app.melvito.MelviToMainHolder
import app.melvito.MelviToMainScreenContent
import app.melvito.MelviToViewModel
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2
import app.ui.compose.FragmentViewModelInitializer

class MelviToMainFragment : BaseFragment<BaseViewModel2, MelviToMainHolder>("smart_cash_main_screen") {

    /**
     * viewModels calls this factory only when the fragment's store has no instance yet, so the
     * arguments are parsed once per store rather than on every access.
     */
    private val viewModel by viewModels<MelviToViewModel> {
        FragmentViewModelInitializer(this, { MelviToViewModel(vmFactory.dependencies, MelviToMainFragmentArgs.fromBundle(requireArguments()).args) })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                MelviToMainScreenContent(viewModel)
            }
        }
    }

    /**
     * onResume can run many times for one instance, and each run adds two more disposables to the
     * base fragment.
     */
    override fun onResume() {
        super.onResume()
        // Navigation events are subscribed while resumed; the base fragment keeps the subscriptions for disposal
        addDisposable(viewModel.toDashboard.subscribe { findNavController().navigate(R.id.action_melvi_to_dashboard, bundleOf("args" to it)) })
        addDisposable(viewModel.toLanding.subscribe {
            // The landing takes this screen's place, so back does not return here (as for the dashboard).
            findNavController().navigate(R.id.action_melvi_to_landing, bundleOf("args" to it))
        })
    }
}
