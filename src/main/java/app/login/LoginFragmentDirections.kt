/*
 * Builds the NavDirections a NavController follows when leaving the login screen, each pairing one
 * navigation action with the arguments its destination takes. The private constructor means the
 * class is never instantiated, so callers use the companion functions.
 */
package app.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pritatec.core.ui.login.setup.pincode.PinCodeEnterArgs
import com.pritatec.sms.ui.request.RequestCodeArgs
import com.pritatec.sms.ui.validate.ValidateCodeArgs

/** The navigation actions that leave the e-mail login screen, as LoginNavigationHandler names them. */
class LoginFragmentDirections private constructor() {
    companion object {
        fun actionLoginFragmentToRequestCodeFragment(args: RequestCodeArgs): NavDirections = ActionLoginToRequestCode(args)

        fun actionLoginFragmentToSetupPinFragment(args: PinCodeEnterArgs): NavDirections = ActionLoginToSetupPin(args)

        fun actionLoginFragmentToValidateCodeFragment(args: ValidateCodeArgs): NavDirections = ActionLoginToValidateCode(args)

        /**
         * This step takes no arguments, so the library's ActionOnlyNavDirections carries only the
         * action id.
         */
        fun actionLoginFragmentToMultiFactorFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionLoginFragmentToMultiFactorFragment)
    }
}
