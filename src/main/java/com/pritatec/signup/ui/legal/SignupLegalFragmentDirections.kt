package com.pritatec.signup.ui.legal

import androidx.navigation.NavDirections
import com.pritatec.core.ui.login.setup.pincode.PinCodeEnterArgs

/** The navigation actions that leave this screen, as its callers name them. */
class SignupLegalFragmentDirections private constructor() {
    companion object {
        fun actionSignupLegalFragmentToSetupPin(pinCodeArgs: PinCodeEnterArgs): NavDirections = ActionSignupLegalToSetupPin(pinCodeArgs)
    }
}
