package com.pritatec.core.ui.login.setup.pincode

import androidx.navigation.NavDirections
import com.pritatec.core.R
import androidx.navigation.ActionOnlyNavDirections

/** The navigation actions that leave this screen, as its callers name them. */
class PinCodeEnterFragmentDirections private constructor() {
    companion object {
        fun actionPinCodeEnterFragmentToPinCodeConfirmFragment(pinCodeConfirmArgs: PinCodeConfirmArgs): NavDirections = ActionPinCodeEnterFragmentToPinCodeConfirmFragment(pinCodeConfirmArgs)

        fun actionPinCodeEnterFragmentToResetPasswordPhoneFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_pinCodeEnterFragment_to_resetPasswordPhoneFragment)
    }
}
