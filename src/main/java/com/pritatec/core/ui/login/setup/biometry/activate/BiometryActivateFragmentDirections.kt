package com.pritatec.core.ui.login.setup.biometry.activate

import androidx.navigation.NavDirections
import com.pritatec.core.R
import androidx.navigation.ActionOnlyNavDirections
import com.pritatec.core.ui.login.setup.biometry.BiometryArgs

/** The navigation actions that leave this screen, as its callers name them. */
class BiometryActivateFragmentDirections private constructor() {
    companion object {
        fun actionBiometryActivateFragmentToBiometryDeclinedFragment(args: BiometryArgs): NavDirections = ActionBiometryActivateToBiometryDeclined(args)

        fun actionBiometryActivateFragmentToNewsLetterFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_biometryActivateFragment_to_newsLetterFragment)
    }
}
