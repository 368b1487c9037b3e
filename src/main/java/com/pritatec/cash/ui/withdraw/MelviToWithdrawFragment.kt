package com.pritatec.cash.ui.withdraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import app.compose.DepositViewModel
import app.compose.ProductInvestNavigator
import app.ui.compose.FragmentViewModelInitializer
import app.withdraw.ui.MelviToWithdrawContent

class MelviToWithdrawFragment :
    BaseDialogFragment2(
        screenName = "smart_cash_withdraw_screen",
        slideDirection = SlideDirection.RIGHT
    ) {

    /**
     * Internal rather than private, so code elsewhere in the module can reach it; it is created
     * lazily on first access by the injected navigator from the fragment's args.
     */
    internal val viewModel by viewModels<DepositViewModel> {
        FragmentViewModelInitializer(this, {
            (vmFactory as ProductInvestNavigator).create(MelviToWithdrawFragmentArgs.fromBundle(requireArguments()).args)
        })
    }

    /**
     * The view is built in code as a ComposeView, so inflater and container go unused.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            MelviToWithdrawContent(fragment = this@MelviToWithdrawFragment)
        }
    }
}
