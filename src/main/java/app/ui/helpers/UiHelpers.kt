package app.ui.helpers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.popup.PopupHelper

/** The clipboard helper of the account screens (the same copy as de.UiHelpers' copyToClipboard). */
object UiHelpers {
    /**
     * Copies [text] (also the clip's label); below API level TIRAMISU, where the system shows no notice of its own, an
     * in-app toast with the copy icon says so at the bottom of [parentView].
     */
    fun copyToClipboard(parentView: ViewGroup, text: String) {
        val context = parentView.context
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            val icon = ContextCompat.getDrawable(context, app.ui.R.drawable.ic_copy_off_white)
            icon?.setTint(context.getColor(app.ui.R.color.colorSuccess))
            PopupHelper.showToast(parentView, context.getString(app.ui.R.string.uic_copied_to_clipboard), icon, 0)
        }
    }
}
