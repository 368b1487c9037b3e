/*
 * Handles fragment results from the code validation screen. The index chooses between the instance
 * for disabling SMS two-factor and the one for enabling it. Each instance reads a ValidateResult
 * from its bundle key and then either sets the switch or asks for a new code.
 */
package account.security

import android.os.Bundle
import com.pritatec.account.ui.security.SecurityFragment
import com.pritatec.sms.ui.validate.ValidateResult

internal class SecurityResultListener(val fragment: SecurityFragment, val caseIndex: Int) : (String, Bundle) -> Any {

    /**
     * The request key p1 is ignored; only the index decides which bundle key is read. A missing
     * key gives null, which changes nothing.
     */
    override fun invoke(p1: String, p2: Bundle): Any {
        when (caseIndex) {
            0 -> {
                when (p2.getParcelable<ValidateResult>("KEY_VALIDATE_2FA_DISABLE")) {
                    ValidateResult.SUCCESS -> {
                        // A successful disable leaves the switch off, and cancelling turns it back
                        // on, the reverse of the enable branch below.
                        fragment.viewModel.uiState.twoFactorState.enabled.set(false)
                    }
                    ValidateResult.CANCELLED -> {
                        fragment.viewModel.uiState.twoFactorState.enabled.set(true)
                    }
                    ValidateResult.RESEND_SMS_CODE -> {
                        fragment.viewModel.uiState.twoFactorState.codeRequests.onNext(Unit)
                    }
                    else -> {}
                }
                return Unit
            }

            else -> {
                when (p2.getParcelable<ValidateResult>("KEY_VALIDATE_2FA_ENABLE")) {
                    ValidateResult.SUCCESS -> {
                        fragment.viewModel.uiState.twoFactorState.enabled.set(true)
                    }
                    ValidateResult.CANCELLED -> {
                        fragment.viewModel.uiState.twoFactorState.enabled.set(false)
                    }
                    ValidateResult.RESEND_SMS_CODE -> {
                        fragment.viewModel.uiState.twoFactorState.codeRequests.onNext(Unit)
                    }
                    else -> {}
                }
                return Unit
            }

        }

    }
}
