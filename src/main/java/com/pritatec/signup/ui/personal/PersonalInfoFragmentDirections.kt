package com.pritatec.signup.ui.personal

import androidx.navigation.NavDirections
import com.pritatec.signup.ui.legal.SignupLegalArgs

/** The navigation actions that leave this screen, as its callers name them. */
class PersonalInfoFragmentDirections private constructor() {
    companion object {
        fun actionPersonalInfoFragmentToSignupLegalFragment(signupLegalArgs: SignupLegalArgs): NavDirections = ActionPersonalInfoToSignupLegal(signupLegalArgs)
    }
}
