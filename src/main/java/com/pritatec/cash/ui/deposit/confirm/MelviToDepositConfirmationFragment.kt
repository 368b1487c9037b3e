package com.pritatec.cash.ui.deposit.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.ui.base.BaseDialogFragment2 as BaseDialogFragment
import app.ui.base.SlideDirection
import app.melvito.confirm.MelviToDepositConfirmationViewModel

internal class MelviToDepositConfirmationFragment : BaseDialogFragment(
    screenName = "smart_cash_deposit_confirmation_screen",
    slideDirection = SlideDirection.RIGHT
) {

    /**
     * The default factory scopes this view model to the fragment, so confirmation state is kept
     * across configuration changes only while this dialog exists.
     */
    private val confirmationViewModel: MelviToDepositConfirmationViewModel by viewModels(
        factoryProducer = { defaultViewModelProviderFactory }
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            DepositConfirmationContent(confirmationViewModel)
        }
    }
}
