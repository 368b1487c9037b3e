/*
 * Finishes a buy attempt for ConfirmClickAction. Kind 0 handles success and any other kind handles
 * failure, each by updating the shared loading dialog and calling c() on the nav controller.
 */
package lanvilio

import app.popup.NoticeDialogFragment
import androidx.navigation.fragment.findNavController
import com.pritatec.etfs.R
import com.pritatec.etfs.ui.invest.buy.confirm.LanviLioConfirmationFragment
import androidx.navigation.c
import androidx.fragment.app.E

internal class LoadingDialogCallback(
    val loadingDialog: NoticeDialogFragment,
    val fragment: LanviLioConfirmationFragment,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Success shows the buy_success text in the dialog and then calls c() twice, once more
            // than the failure path.
            0 -> {
                val text = fragment.getString(R.string.buy_success)
                loadingDialog.show(text)
                fragment.findNavController().c()
                fragment.findNavController().c()
            }
            else -> {
                loadingDialog.E(false, false, false)
                fragment.findNavController().c()
            }
        }
    }
}
