/*
 * Click handler for one popup button that either dismisses the dialog or, with loading on, swaps
 * the buttons for the progress bar, then runs the button's action with the dialog.
 */
package app.popup

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog

internal class PopupButtonClickListener(
    private val showLoading: Boolean,
    private val dialog: AlertDialog,
    private val primaryButton: Button?,
    private val secondaryButton: Button?,
    private val progressBar: ProgressBar?,
    private val button: PopupButton
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Either close the dialog or swap the buttons for a progress indicator
        if (!showLoading) {
            dialog.dismiss()
        } else {
            // With loading on, all three views must be non-null or these calls throw.
            primaryButton!!.setVisibility(View.INVISIBLE)
            secondaryButton!!.setVisibility(View.INVISIBLE)
            progressBar!!.setVisibility(View.VISIBLE)
        }
        button.action(dialog)
    }
}
