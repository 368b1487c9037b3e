/*
 * Makes a span that, when tapped, builds an email subject and a body holding the device model,
 * Android release and app version name, then passes them to sendEmail. The span draws its text
 * without an underline.
 */
package app.ui.common

import android.os.Build
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import config.AppConfig

/** Clickable app version info span, drawn without underline. */
class VersionInfoSpan(
    val textView: TextView,
    val callback: AppConfig
    ) : ClickableSpan() {
    override fun onClick(widget: View) {

        textView.context.apply {
            // The version name is read on each tap, so the body carries the value current at click
            // time.
            val appVersionName: String = callback.appVersionName
            val subject = getString(R.string.settings_version_dialog_title)
            val message =
                getString(
                    R.string.settings_version_email_body_format,
                    Build.MODEL,
                    Build.VERSION.RELEASE,
                    appVersionName
                )
            sendEmail(subject, "", message, this)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
