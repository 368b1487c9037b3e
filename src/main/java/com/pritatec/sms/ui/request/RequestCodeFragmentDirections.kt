package com.pritatec.sms.ui.request

import androidx.navigation.NavDirections
import com.pritatec.countries.ui.phone.SelectCountryWithPhoneArgs
import com.pritatec.sms.ui.validate.ValidateCodeArgs

/** The navigation actions that leave this screen, as its callers name them. */
class RequestCodeFragmentDirections private constructor() {
    companion object {
        fun actionRequestCodeFragmentToValidateCodeFragment(args: ValidateCodeArgs): NavDirections = ActionRequestCodeToValidateCode(args)

        fun actionRequestCodeFragmentToSelectCountryFragment(args: SelectCountryWithPhoneArgs): NavDirections = ActionRequestCodeToSelectCountry(args)
    }
}
