package com.pritatec.sms.ui.validate

import androidx.navigation.NavDirections
import com.pritatec.core.ui.login.setup.pincode.PinCodeEnterArgs
import com.pritatec.faq.ui.list.FaqListArgs

/** The navigation actions that leave the SMS code screen, as its actions and binding name them. */
class ValidateCodeFragmentDirections private constructor() {
    companion object {
        fun actionValidateCodeFragmentToSetupPinFragment(args: PinCodeEnterArgs): NavDirections = ValidateCodeToSetupPinAction(args)

        fun actionValidateCodeFragmentToFaqListFragment(args: FaqListArgs): NavDirections = ValidateCodeToFaqListAction(args)
    }
}
