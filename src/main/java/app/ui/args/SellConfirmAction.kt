/*
 * Handles the confirmation screen's actions by step: step 0 pops one destination, step 1 pops two,
 * and any other step shows a loading dialog and starts the sell request. The same dialog and
 * fragment go to both result actions, kind 0 for success and kind 1 for error, so either outcome
 * ends by updating or dismissing that dialog.
 */
package app.ui.args

import android.os.Bundle
import com.pritatec.etfs.ui.invest.sell.confirm.JalneVoConfirmationFragment
import androidx.navigation.fragment.findNavController
import app.ui.common.showDialog
import app.popup.NoticeDialogFragment

class SellConfirmAction(
    val fragment: JalneVoConfirmationFragment,
    val step: Int
) : () -> Unit {

    override fun invoke() {
        when (step) {
            0 -> fragment.findNavController().goBack()
            1 -> {
                fragment.findNavController().goBack()
                fragment.findNavController().goBack()
            }

            else -> {
                // Loading dialog with empty text, shown while the sell order is sent
                val dialog = NoticeDialogFragment()
                val bundle = Bundle()
                bundle.putString("KEY_LOADING_TEXT", "")
                dialog.arguments = bundle
                dialog.showDialog(fragment.requireActivity().supportFragmentManager)

                // reqResSell invokes these callbacks on the main scheduler, so they may touch the
                // dialog and navigation directly.
                fragment.viewModel
                    .reqResSell(
                        onSuccess = SellConfirmResultAction(dialog, fragment, 0),
                        onError = SellConfirmResultAction(dialog, fragment, 1)
                    )
            }
        }
    }
}
