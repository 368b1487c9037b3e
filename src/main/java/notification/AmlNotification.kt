package notification

import com.pritatec.data.user.model.notifications.NotificationDO
import kotlinx.parcelize.Parcelize

/**
 * An AML notice as the AML views show it: the fields of Aml, plus the message that the dismiss
 * callback hands on. Java callers read urlBtn and message as fields.
 */
@Parcelize
data class AmlNotification(
    private val id: String,
    val title: String,
    val description: String,
    @JvmField val urlBtn: UrlButton?,
    val emailBtn: EmailButton?,
    val dismissable: Boolean,
    val expandable: Boolean,
    val expanded: Boolean,
    @JvmField val message: String?
) : ParcelableItem() {
    /** The views name the expanded state isExpanded. */
    val isExpanded: Boolean get() = expanded

    override fun getId(): String = id

    override fun getCategory(): UrlButton? = urlBtn

    companion object {
        /**
         * A danger notification of the user as the AML view shows it: its first button with an action
         * (a link or a verification start: what the form's button runs) becomes the link button, its
         * first button with an e-mail the e-mail button; shown expanded.
         */
        @JvmStatic
        fun fromNotification(notification: NotificationDO): AmlNotification {
            val link = notification.buttons.firstOrNull { it.action != null }
            val mail = notification.buttons.firstOrNull { it.email != null }
            return AmlNotification(
                notification.id, notification.title, notification.description,
                link?.let { UrlButton(it.text.orEmpty(), it.url.orEmpty(), it.action) },
                mail?.let { EmailButton(it.text.orEmpty(), it.email!!) },
                notification.dismissable, true, true, null
            )
        }
    }
}
