package multifactor.pin

import com.pritatec.core.ui.login.setup.pincode.PinCodeEnterArgs

/** The one-time-code screen's actions: on to the PIN setup once the code is verified. */
object MultiFactorFragmentDirections {
    fun actionMultiFactorFragmentToSetupPinFragment(args: PinCodeEnterArgs): MultiFactorToSetupPinDirections =
        MultiFactorToSetupPinDirections(args)
}
