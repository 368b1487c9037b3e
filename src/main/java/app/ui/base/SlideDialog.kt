package app.ui.base

import android.app.Dialog
import android.content.Context

/**
 * The dialog of a [BaseDialogFragment2], in the theme that its slide direction picked; the back
 * key goes through the fragment's own back navigation.
 */
class SlideDialog(private val fragment: BaseDialogFragment2, context: Context, theme: Int) : Dialog(context, theme) {
    @Deprecated("Dialog's back handling, kept so the fragment decides where back goes")
    override fun onBackPressed() {
        fragment.navigateBack()
    }
}
