package com.pritatec.cash.ui.withdraw.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import app.melvito.ui.MelviToConfirmViewModel
import app.melvito.ui.MelviToWithdrawConfirmationContent

class MelviToWithdrawConfirmationFragment :
    BaseDialogFragment2(
        screenName = "smart_cash_withdraw_confirmation_screen",
        slideDirection = SlideDirection.RIGHT
    ) {

    /**
     * Scoped to this fragment and created lazily on first access, using the factory from
     * createAppFragmentArgs.
     */
    val viewModel by viewModels<MelviToConfirmViewModel> { createAppFragmentArgs() }

    /**
     * The view is built in code as a ComposeView, so inflater and container go unused.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            MelviToWithdrawConfirmationContent(fragment = this@MelviToWithdrawConfirmationFragment)
        }
    }
}
