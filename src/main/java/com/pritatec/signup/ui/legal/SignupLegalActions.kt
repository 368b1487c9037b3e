/*
 * Builds the callbacks that SignupLegalFragment subscribes to its view model's state. Success
 * opens PIN setup on the NEWSLETTER path, and an error shows a popup. Each method returns a new
 * lambda that reads the fragment only when it is invoked.
 */
package com.pritatec.signup.ui.legal

import android.content.DialogInterface
import com.pritatec.core.ui.login.setup.pincode.PinCodeEnterArgs
import com.pritatec.signup.R
import error.ErrorModel
import androidx.navigation.fragment.findNavController
import navigation.navigateByRequest
import setup.PinCodePath
import app.popup.PopupButton
import app.popup.PopupHelper
import signupflow.SignupFlowDialogFragment

internal class SignupLegalActions(private val fragment: SignupLegalFragment) {

    // Closes the dialog that hosts the whole signup flow.
    fun dismissFlow(): (DialogInterface) -> Unit = {
        (fragment.parentFragment?.parentFragment as? SignupFlowDialogFragment)?.dismiss()
    }

    /**
     * The Unit input is ignored. findNavController throws if the fragment has no NavController at
     * that moment.
     */
    fun action1(): (Unit) -> Unit = {
        with(fragment) {
            SignupLegalFragmentDirections.actionSignupLegalFragmentToSetupPin(
                PinCodeEnterArgs(PinCodePath.NEWSLETTER),
            ).also(findNavController()::navigateByRequest)
        }
    }

    /**
     * The second button is null, so the popup offers only OK, whose action is empty.
     */
    fun action2(): (ErrorModel) -> Unit = { error ->
        with(fragment) {
            PopupHelper.showPopup(context = requireContext(),
                title = error.title,
                message = error.message,
                firstButton = PopupButton(text = getString(R.string.common_ok), action = {}),
                null,
            )
        }
    }
}
