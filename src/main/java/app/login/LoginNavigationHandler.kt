/*
 * Performs one login-screen reaction per instance, chosen by type: four fixed navigations from the
 * login screen and one error display. Every navigation goes through the fragment's NavController
 * via navigateTo. The argument p1 is read only for the error case, where it must be an ErrorModel,
 * and for the fallback case, where it must be a non-null AuthenticationAction.
 */
package app.login

import analytics.SmsSource
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.navigation.fragment.findNavController
import app.ui.common.navigateTo
import com.pritatec.core.ui.login.setup.pincode.PinCodeEnterArgs
import com.pritatec.data.user.model.AuthenticationAction
import com.pritatec.login.auth.ui.login.LoginFragment
import com.pritatec.sms.ui.request.RequestCodeArgs
import com.pritatec.sms.ui.validate.NavigationAction
import com.pritatec.sms.ui.validate.ValidateCodeArgs
import error.ErrorModel
import setup.PinCodePath

/**
 * Handles a login screen event; [type] selects which navigation or action is performed.
 */
class LoginNavigationHandler(
    val fragment: LoginFragment,
    val type: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                // Requests an SMS code with the email source and asks for PIN setup as the step
                // that follows.
                val args = RequestCodeArgs(
                    NavigationAction.SETUP_PIN,
                    SmsSource.EMAIL
                )
                fragment.findNavController().navigateTo(
                    LoginFragmentDirections.actionLoginFragmentToRequestCodeFragment(args)
                )
            }

            1 -> {
                // requireActivity throws if the fragment is not attached to an activity.
                val activity = fragment.requireActivity()
                val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // With no focused view there is no window token, so hiding the keyboard is skipped
                // and only the navigation runs.
                val windowToken = activity.currentFocus?.windowToken
                if (windowToken != null) {
                    manager.hideSoftInputFromWindow(windowToken, 0)
                }
                fragment.findNavController().navigateTo(
                    LoginFragmentDirections.actionLoginFragmentToSetupPinFragment(
                        PinCodeEnterArgs(PinCodePath.OVERVIEW)
                    )
                )
            }

            2 -> {
                val model = p1 as ErrorModel
                fragment.showErrorDialog(
                    model.title,
                    model.message
                )
                // The retry policy is consumed only after the dialog is requested, so the same
                // error is not handled again.
                fragment.viewModel.retryPolicy.consume()
            }

            3 -> fragment.findNavController().navigateTo(LoginFragmentDirections.actionLoginFragmentToMultiFactorFragment())

            else -> {
                // Any type outside 0 to 3 ends here; a null action passes the nullable cast but
                // then throws NullPointerException at the non-null assertion.
                val action = p1 as AuthenticationAction?
                fragment.findNavController().navigateTo(
                    LoginFragmentDirections.actionLoginFragmentToValidateCodeFragment(
                        ValidateCodeArgs(
                            action!!,
                            NavigationAction.SETUP_PIN
                        )
                    )
                )
            }
        }
    }
}
