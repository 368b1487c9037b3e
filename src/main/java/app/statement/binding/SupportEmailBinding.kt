/*
 * Binds the support text so that the support e-mail address inside it becomes a clickable span.
 * Only bit 0x2 is used: invalidateAll sets it, and executeBindings clears it under the lock and
 * rebuilds the text. If the address is not inside the full text, the text is shown plain and a
 * warning is logged.
 */
package app.statement.binding

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.DataBindingComponent
import app.ui.common.VersionInfoSpan

class SupportEmailBinding(
    bindingComponent: DataBindingComponent,
    root: View,
    supportEmail: LinearLayout,
    textWithSupportEmail: TextView
) : ViewBindingBase(bindingComponent, root, supportEmail, textWithSupportEmail) {

    companion object {
        // Views found by id, mapped to their binding index.
        @JvmField
        val viewIds = SparseIntArray().apply {
            // Only the text view is registered here, at binding index 2.
            put(R.id.text_with_support_email, 2)
        }
    }

    /**
     * Read and written only under synchronized(this). The 0x2 bit means the text must be rebuilt.
     */
    var dirtyFlags: Long = 0L

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Nothing is observed, so field changes never trigger a rebind.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = true

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        if ((dirtyFlags and 0x2L) != 0L) {
            // A new click target is built on each rebind from the text view's context and handed
            // to the span.
            val uriClickListener = config.AppConfig(theme.ResourceStringProvider(android.content.ContextWrapper(textWithSupportEmail.context)))

            textWithSupportEmail.run {
                val fullText = resources.getString(2132017197)
                val email = context.getText(2132018639)

                // contains and indexOf both compare the address's characters as a String. When
                // contains is true, start is therefore at least 0.
                if (fullText.contains(email)) {
                    // The e-mail is found in the text and is made clickable where it appears.
                    val spannable = SpannableString(fullText)
                    // The span covers the email.length characters from where the address starts.
                    // For example, a 15-character address starting at 25 gets a span from 25 to
                    // 40.
                    val start = fullText.indexOf(email.toString())
                    spannable.setSpan(
                        VersionInfoSpan(this, uriClickListener),
                        start,
                        start + email.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    text = spannable
                    // Without LinkMovementMethod, the clickable span would get no touch events.
                    movementMethod = LinkMovementMethod.getInstance()
                } else {
                    // Fallback path: plain text, with no span and no movement method set here.
                    text = fullText
                    timber.log.Timber.w("textWithSupportEmail doesn't contain the email: $fullText")
                }
            }
        }
    }
}
