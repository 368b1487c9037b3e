package notification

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
}
