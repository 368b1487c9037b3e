package I5

import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import dialog.DialogButton

/**
 * The positive button of a message dialog: with [showProgressOnClick] the buttons give way to the
 * progress bar and the dialog stays open (no longer cancelable) while the action runs; otherwise
 * the dialog closes. Either way the button's action runs.
 */
class a_2(
    private val showProgressOnClick: Boolean,
    private val dialog: Dialog,
    private val positiveButton: Button,
    private val negativeButton: Button,
    private val progressBar: ProgressBar,
    private val button: DialogButton,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (showProgressOnClick) {
            positiveButton.visibility = View.INVISIBLE
            negativeButton.isEnabled = false
            progressBar.visibility = View.VISIBLE
            dialog.setCancelable(false)
        } else {
            dialog.dismiss()
        }
        button.onClick()
    }
}
