/*
 * Runs after the deposit request finishes: ConfirmActionCallback creates one with type 0 for
 * success and one with type 1 for error, and both share its loading dialog.
 */
package app.melvito.confirm

import app.popup.NoticeDialogFragment
import androidx.fragment.app.E
import androidx.navigation.fragment.findNavController
import com.pritatec.cash.ui.deposit.confirm.MelviToDepositConfirmationFragment

internal class ConfirmResultCallback(val loadingDialog: NoticeDialogFragment, val fragment: MelviToDepositConfirmationFragment, val callbackType: Int) : () -> Unit {
    override fun invoke() {
        // Any type other than 0 takes the error path.
        when (callbackType) {
            0 -> {
                // Success: show the result message and leave the confirmation flow
                val message = fragment.getString(2132018882)
                loadingDialog.show(message)
                // Success pops twice and error pops once, so success leaves the flow one screen
                // further back.
                findNavController(fragment).popBackStack()
                findNavController(fragment).popBackStack()
            }
            else -> {
                // Error: close the loading dialog and navigate back
                loadingDialog.E(false, false, false)
                findNavController(fragment).popBackStack()
            }
        }
    }
}
