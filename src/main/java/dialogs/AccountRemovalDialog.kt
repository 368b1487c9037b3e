package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import app.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The dialog that the account removal screen's button shows: it tells how the removal goes on and
 * closes with its button.
 */
class AccountRemovalDialog : AppCompatDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.account_removal_dialog_title)
            .setMessage(R.string.account_removal_dialog_text)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
