/*
 * Shows the PIN confirmation screen as a dialog that slides in from the bottom, and binds both the
 * fragment and its view model into the inflated layout. The navigation arguments give the view
 * model the current and new PIN. On each start it subscribes to the view model's two triggers. A
 * wrong PIN closes this screen and reopens new-PIN entry, while an error only closes it.
 */
package com.pritatec.account.ui.security.pin.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import common.navController
import app.ui.common.navigateSafely
import app.ui.binding2.ConfirmPinBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import security.SecurityFragmentDirections

class ConfirmPinFragment : BaseDialogFragment2(
    "confirm_new_pin_screen",
    SlideDirection.BOTTOM
) {
    private val args by navArgs<ConfirmPinFragmentArgs>()
    /**
     * Both arguments are Strings, so only their order tells them apart: the current PIN comes
     * first, then the new PIN.
     */
    private val viewModel: ConfirmPinViewModel by viewModel { parametersOf(args.currentPinCode, args.newPinCode) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ConfirmPinBinding.inflate(inflater, container, false).apply {
            fragment = this@ConfirmPinFragment
            this.viewModel = this@ConfirmPinFragment.viewModel
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        viewModel.state.wrongPinTrigger
            .subscribe {
                navigateBack() // wrong pin: leave this screen and enter the new pin again
                // The current PIN is passed on so that a repeated attempt can still change the PIN
                // away from the same old code.
                navController().navigateSafely(
                    SecurityFragmentDirections.actionSecurityFragmentToNewPinFragment(args.currentPinCode)
                )
            }
            .disposeOnStop()

        // The view model has already absorbed the failure, so this screen only has to close.
        viewModel.state.errorTrigger
            .subscribe { navigateBack() }
            .disposeOnStop()
    }
}
