package com.pritatec.core.ui.login.setup.pincode

import androidx.navigation.NavDirections
import com.pritatec.core.R
import androidx.navigation.ActionOnlyNavDirections
import com.pritatec.core.ui.login.setup.biometry.BiometryArgs

/** The navigation actions that leave this screen, as its callers name them. */
class PinCodeConfirmFragmentDirections private constructor() {
    companion object {
        fun actionPinCodeConfirmFragmentToBiometryActivateFragment(biometryArgs: BiometryArgs): NavDirections = ActionPinCodeConfirmFragmentToBiometryActivateFragment(biometryArgs)

        fun actionPinCodeConfirmFragmentToNewsLetterFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_pinCodeConfirmFragment_to_newsLetterFragment)
    }
}
