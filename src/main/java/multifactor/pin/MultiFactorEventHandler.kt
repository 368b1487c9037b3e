/*
 * Runs one of three fragment actions as a callback that takes a single value, with the action
 * fixed by the kind given at construction. Only kind 1 reads its argument, and the other kinds
 * ignore it.
 */
package multifactor.pin

import com.finance.investing.pritatec.R
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import setup.PinCodePath
import app.ui.common.canNavigate
import common.navController
import app.login.pin.OtpBinding
import app.ui.common.navigateSafely as safeNavigate
import com.pritatec.core.ui.login.setup.pincode.PinCodeEnterArgs
import com.pritatec.login.auth.ui.login.multifactor.MultiFactorFragment

// Kind 0 opens the PIN setup, kind 1 opens the failure screen with the given cause, any other kind hides the keyboard.
class MultiFactorEventHandler(private val fragment: MultiFactorFragment, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                fragment.navController()
                    .safeNavigate(
                        MultiFactorFragmentDirections
                            .actionMultiFactorFragmentToSetupPinFragment(
                                PinCodeEnterArgs(
                                    PinCodePath.OVERVIEW
                                )
                            )
                    )
            }
            1 -> {
                // The argument must be a String; any other value, null included, throws
                // ClassCastException here.
                val failureCause = p1 as String
                val navController = fragment.navController()
                val bundle = bundleOf("KEY_FAILURE_CAUSE" to failureCause)
                // Navigation happens only when canNavigate returns true for this action; otherwise
                // nothing happens and the failure cause is dropped.
                if (navController.canNavigate(R.id.action_multi_factor_pin_to_failure)) {
                    navController.navigate(R.id.action_multi_factor_pin_to_failure, bundle, null)
                }
            }
            else -> {
                (fragment.binding as OtpBinding).otpInput.clearFocus()
                // Focus is cleared first, then the keyboard is hidden using the field's window
                // token, so the field does not keep focus after the keyboard is gone.
                val pinView = (fragment.binding as OtpBinding).otpInput
                val inputMethodManager =
                    pinView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(pinView.windowToken, 0)
            }
        }

    }

}
