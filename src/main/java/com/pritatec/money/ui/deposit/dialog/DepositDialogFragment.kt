package com.pritatec.money.ui.deposit.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import deposit.DepositDialogContent2
import deposit.DepositDialogFunction0
import deposit.DepositVerificationViewModel

/**
 * The deposit dialog: while the deposit verification view model loads the verification step it shows
 * loading or error; its content hosts the deposit flow (nav_host_deposits) in its child fragment manager.
 * TaggedAdapter kind 8 injects it; DepositDialogFunction0 0 is its view model's factory, 1 dismisses it.
 */
class DepositDialogFragment : BaseDialogFragment2(null, SlideDirection.BOTTOM, true) {

    @JvmField
    internal val viewModelDelegate: Lazy<DepositVerificationViewModel> =
        viewModels<DepositVerificationViewModel>(factoryProducer = DepositDialogFunction0(this, 0) as () -> ViewModelProvider.Factory)

    /** The factory the view model comes from (DepositDialogFunction0 0). */
    fun H(): ViewModelProvider.Factory = vmProviderFactory

    /** DialogFragment's (allowStateLoss, fromOnDismiss, immediate) dismissal (DepositDialogFunction0 1). */
    fun E(allowStateLoss: Boolean, fromOnDismiss: Boolean, immediate: Boolean) =
        close(allowStateLoss, fromOnDismiss, immediate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { DepositDialogContent2(this@DepositDialogFragment).invoke(currentComposer, 0) }
        }
}
