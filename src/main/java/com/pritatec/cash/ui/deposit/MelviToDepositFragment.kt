package com.pritatec.cash.ui.deposit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.ui.base.BaseDialogFragment2 as BaseDialogFragment
import app.ui.base.SlideDirection
import app.cash.deposit.MelviToDepositCallback
import app.cash.deposit.MelviToDepositContent
import app.compose.DepositViewModel
import app.ui.compose.FragmentViewModelInitializer

internal class MelviToDepositFragment : BaseDialogFragment(
    screenName = "smart_cash_deposit_screen",
    slideDirection = SlideDirection.RIGHT
) {

    /**
     * Scoped to this dialog fragment, so it survives configuration changes but is cleared when the
     * dialog is dismissed; built by the injected navigator from the fragment's args.
     */
    @JvmField
    val depositViewModel: Lazy<DepositViewModel> = viewModels {
        FragmentViewModelInitializer(this, { MelviToDepositCallback(this, 0)(MelviToDepositFragmentArgs.fromBundle(requireArguments())) })
    }

    val viewModel: DepositViewModel get() = depositViewModel.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            MelviToDepositContent(this@MelviToDepositFragment).invoke(currentComposer, 0)
        }
    }
}
