package security

import account.security.SecurityToNewPinAction
import androidx.navigation.NavDirections

/** The security screen's navigation actions that the PIN-change steps take. */
object SecurityFragmentDirections {
    /** Back to entering the new PIN, carrying the current PIN. */
    fun actionSecurityFragmentToNewPinFragment(currentPinCode: String): NavDirections = SecurityToNewPinAction(currentPinCode)
}
