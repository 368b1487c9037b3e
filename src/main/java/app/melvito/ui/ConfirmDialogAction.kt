/*
 * Callback for the end of a withdrawal request: selector 0 is the success path and any other value
 * the error path.
 */
package app.melvito.ui

import app.popup.NoticeDialogFragment
import androidx.navigation.fragment.findNavController
import com.pritatec.cash.ui.withdraw.confirm.MelviToWithdrawConfirmationFragment
import androidx.navigation.c
import androidx.fragment.app.E

internal class ConfirmDialogAction(
    val dialog: NoticeDialogFragment,
    val fragment: MelviToWithdrawConfirmationFragment,
    val int: Int,
) : () -> Unit {
    override fun invoke() {
        when (int) {
            0 -> {
                // The success path shows this message in the open dialog, then calls c() twice.
                // The error path passes three false flags to E and calls c() once.
                val message = fragment.getString(2132019085)
                dialog.show(message)
                fragment.findNavController().c()
                fragment.findNavController().c()
            }
            else -> {
                dialog.E(false, false, false)
                fragment.findNavController().c()
            }
        }
    }
}
