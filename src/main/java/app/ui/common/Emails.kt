package app.ui.common

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a mail app with [email] as recipient, [subject] and [text] filled in (UiHelpersKt's sendEmail, for
 * the callers that import it from this package). SENDTO with a bare mailto: URI keeps the chooser to mail
 * handlers; the recipient goes in the EMAIL extra as a one-element array.
 */
fun sendEmail(email: String, subject: String, text: String, context: Context) {
    val intent = Intent(Intent.ACTION_SENDTO)
    intent.data = Uri.parse("mailto:")
    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
    intent.putExtra(Intent.EXTRA_TEXT, text)
    context.startActivitySafely(intent)
}
