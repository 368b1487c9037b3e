package com.pritatec.cash.ui.transactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.fendavo.ProviderHolder
import app.fendavo.MelviToTransactionsContent
import app.fendavo.MelviToTransactionsViewModel
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.BaseViewModel2
import app.ui.compose.FragmentViewModelInitializer

class MelviToTransactionsFragment(
) :
    BaseBottomSheetDialogFragment<BaseViewModel2, ProviderHolder>(
        isSkipCollapsed = true,
        isAddBackButtonEnabled = false
    ) {

    /**
     * Lazy, so the arguments are read on first access from setContent.
     */
    private val viewModel by viewModels<MelviToTransactionsViewModel> { FragmentViewModelInitializer(this) { arguments } }

    /**
     * The screen name comes from this override, since the base constructor here takes none.
     */
    override fun getAnalyticsScreenName(): String {
        return "smart_cash_transactions_screen"
    }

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
                // The ComposeView itself is handed to the content along with the view model.
                MelviToTransactionsContent(viewModel, this)
            }
        }
    }
}
