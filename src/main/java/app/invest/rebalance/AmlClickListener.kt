package app.invest.rebalance

import android.content.Intent
import android.net.Uri
import android.view.View
import app.ui.common.startActivitySafely
import com.pritatec.notifications.aml.AmlView

/**
 * The AML notice's email buttons (0 = fix, 1 = terminate): both open a mail app addressed to
 * [email], as NotificationView's email buttons do.
 */
class AmlClickListener(val view: AmlView, val email: String, val kind: Int) : View.OnClickListener {
    override fun onClick(clicked: View) {
        // The address is appended to "mailto:" exactly as given.
        view.context.startActivitySafely(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")))
    }
}
