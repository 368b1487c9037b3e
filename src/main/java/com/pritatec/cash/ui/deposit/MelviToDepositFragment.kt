package com.pritatec.cash.ui.deposit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.ui.base.BaseDialogFragment2 as BaseDialogFragment
import app.ui.base.SlideDirection
import app.compose.DepositViewModel

internal class MelviToDepositFragment : BaseDialogFragment(
    screenName = "smart_cash_deposit_screen",
    slideDirection = SlideDirection.RIGHT
) {

    /**
     * Scoped to this dialog fragment with the default factory, so it survives configuration
     * changes but is cleared when the dialog is dismissed.
     */
    private val depositViewModel: DepositViewModel by viewModels(
        factoryProducer = { defaultViewModelProviderFactory }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            MelviToDepositContent(depositViewModel)
        }
    }
}
