package com.pritatec.money.ui.deposit.manual

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseBottomSheetDialogFragment
import base.BaseScreen
import androidx.navigation.fragment.findNavController
import mappers.DepositManualMapper
import retry.RetryDelay

class DepositManualFragment :
    BaseBottomSheetDialogFragment<BaseScreen, DepositManualEvent>(6, true, false) {
    override val analyticsScreenName = "deposit_manual_screen"

    override val isSkipCollapsed: Boolean
        get() = false

    private val navArgs: DepositManualFragmentArgs by navArgs()

    private val viewModel: DepositManualViewModel by viewModels {
        object : ViewModelProvider.Factory {
            /**
             * The cast holds only because this factory is used solely by viewModels for
             * DepositManualViewModel. It builds that class whatever modelClass is.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // navArgs is read here, when the view model is first created, so the arguments
                // must already be on the fragment.
                val args = navArgs.args
                val vmFactory = component.vmFactory
                return DepositManualViewModel(
                    vmFactory.sessionRepositoryProvider.get(),
                    vmFactory.userRepositoryProvider.get(),
                    vmFactory.schedulerProvider.get(),
                    DepositManualMapper(),
                    RetryDelay(),
                    args
                ) as T
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            DepositManualComposeContent(
                viewModel = viewModel,
                onClose = { this@DepositManualFragment.findNavController().navigateUp() }
            )
        }
    }
}
