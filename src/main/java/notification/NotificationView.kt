/*
 * A FrameLayout that shows one Aml notification. bind fills in the title and description, works
 * out from which buttons exist and whether the notification is dismissable which of four button
 * views to show, and sends clicks to the caller's lambdas. The binding is inflated on first use
 * and attached to this view. The notification stored on the binding from the previous bind decides
 * whether the expand state snaps into place or animates. The email buttons open a mail app through
 * sendEmail.
 */
package notification

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import ui.notifications.AmlViewBinding
import app.ui.common.startActivitySafely

class NotificationView(
    context: Context
) : FrameLayout(context, null, 0) {

    /**
     * Inflated and attached to this layout the first time it is accessed, which is normally the
     * first call to bind.
     */
    private val binding: AmlViewBinding by lazy {
        AmlViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        // In edit mode a layout resource is inflated directly, so the editor preview has content.
        if (isInEditMode) {
            inflate(context, 2131558691, this)
        }
    }

    fun bind(
        notification: Aml,
        onButtonClicked: Function0<Unit>,
        onDismissClicked: Function0<Unit>,
        onCollapseClicked: Function0<Unit>,
        onExpandClicked: Function0<Unit>
    ) {
        val previousNotification = binding.notification
        binding.run {
            title.text = notification.title
            description.text = notification.description
            this.notification = notification
            expandView.setExpanded(true, false)
            // Configure views
            val urlButtonText = notification.urlBtn
            val isDismissable = notification.dismissable
            val emailButtonInfo = notification.emailBtn

            buttonLink.text = urlButtonText?.name
            // For example, a URL button with no email button on a notification that cannot be
            // dismissed shows only buttonLinkOnly; a URL button with either an email button or a
            // dismiss option shows buttonLink instead.
            buttonLink.isVisible = urlButtonText != null && (emailButtonInfo != null || isDismissable)
            buttonLinkOnly.text = urlButtonText?.name
            buttonLinkOnly.isVisible = urlButtonText != null && emailButtonInfo == null && !isDismissable
            buttonEmail.text = emailButtonInfo?.name
            // buttonEmail is shown when the notification is dismissable and buttonMailDisabled
            // when it is not; both send the same email.
            buttonEmail.isVisible = emailButtonInfo != null && isDismissable
            buttonMailDisabled.text = emailButtonInfo?.name
            buttonMailDisabled.isVisible = emailButtonInfo != null && !isDismissable
            dismiss.isVisible = isDismissable

            val isCurrentlyExpanded = notification.expanded
            // Animate only when a notification was already bound before
            if (previousNotification == null) expandView.setExpanded(isCurrentlyExpanded, false) else {
                expanderButton.animate().rotation(if (isCurrentlyExpanded) 180F else 0F)
                expandView.setExpanded(isCurrentlyExpanded, true)
            }

            dismiss.setOnClickListener { onDismissClicked.invoke() }
            buttonLink.setOnClickListener { onButtonClicked.invoke() }
            buttonLinkOnly.setOnClickListener { onButtonClicked.invoke() }
            // This reads expanded from the notification captured at this bind, so the toggle
            // changes direction only after the caller binds an updated Aml.
            expanderButton.setOnClickListener {
                if (notification.expanded) {
                    onCollapseClicked.invoke()
                } else {
                    onExpandClicked.invoke()
                }
            }

            if (emailButtonInfo != null) {
                val email = emailButtonInfo.email
                if (email != null) {
                    buttonEmail.setOnClickListener { sendEmail(email) }
                    buttonMailDisabled.setOnClickListener { sendEmail(email) }
                }
            } }
    }

    /** Opens a mail app with [email] as the recipient ("mailto:" and the address as given). */
    private fun sendEmail(email: String) {
        context.startActivitySafely(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")))
    }
}
