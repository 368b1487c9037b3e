package com.pritatec.cash.ui.transactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.compose.runtime.collectAsState
import androidx.navigation.fragment.navArgs
import app.fendavo.Clicks
import app.fendavo.MelviToTransactionsUseCase
import app.fendavo.ProviderHolder
import app.fendavo.MelviToTransactionsViewModel
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.BaseViewModel2
import app.ui.compose.FragmentViewModelInitializer

class MelviToTransactionsFragment(
) :
    BaseBottomSheetDialogFragment<BaseViewModel2, ProviderHolder>(true, false) {

    private val navArgs by navArgs<MelviToTransactionsFragmentArgs>()

    /**
     * Lazy, so the arguments are read on first access from setContent. The injected holder's
     * provider gives the use case (the TransactionDateMapper) the view model maps the rows with.
     */
    private val viewModel by viewModels<MelviToTransactionsViewModel> {
        FragmentViewModelInitializer(this, {
            MelviToTransactionsViewModel((vmFactory as ProviderHolder).provider.get() as MelviToTransactionsUseCase, navArgs.args)
        })
    }

    /**
     * The screen name comes from this override, since the base constructor here takes none.
     */
    override val analyticsScreenName: String
        get() = "smart_cash_transactions_screen"

    override fun isSkipCollapsed(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Rows carry no action of their own; the close button closes the sheet.
                val uiState = viewModel.uiState.collectAsState()
                MelviToTransactionsScreen(uiState.value, { navigateUp() }, Clicks {})
            }
        }
    }
}
