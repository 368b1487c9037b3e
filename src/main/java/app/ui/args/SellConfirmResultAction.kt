/*
 * Finishes the sell flow once the request ends. Kind 0 (success) passes a resource string to the
 * loading dialog's show and pops two destinations. Any other kind dismisses the dialog and pops
 * one destination.
 */
package app.ui.args

import com.pritatec.etfs.ui.invest.sell.confirm.JalneVoConfirmationFragment
import androidx.navigation.fragment.findNavController
import app.popup.NoticeDialogFragment

internal class SellConfirmResultAction(
    val loadingDialog: NoticeDialogFragment,
    val fragment: JalneVoConfirmationFragment,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val text = fragment.getString(2132017730)
                loadingDialog.show(text)
                fragment.findNavController().goBack()
                fragment.findNavController().goBack()
            }

            else -> {
                loadingDialog.dismiss()
                fragment.findNavController().goBack()
            }
        }
    }
}
