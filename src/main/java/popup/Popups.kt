package popup

import android.content.Context
import app.popup.PopupButton
import app.popup.PopupHelper

/** The confirmation popup under the names the login screen gives it; see [PopupHelper.showPopup]. */
fun showPopup(
    activity: Context,
    title: String,
    description: String?,
    primaryButton: PopupButton?,
    secondaryButton: PopupButton? = null,
) = PopupHelper.showPopup(activity, title, description, primaryButton, secondaryButton)

/** The same popup shown from a context, under the names the code screens give its buttons. */
@JvmName("showContextPopup")
fun Context.showPopup(
    title: String,
    message: String?,
    positiveBtn: PopupButton?,
    negativeBtn: PopupButton? = null,
) = PopupHelper.showPopup(this, title, message, positiveBtn, negativeBtn)
