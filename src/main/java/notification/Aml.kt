/*
 * A Parcelable notification with a title, a description, optional URL and email buttons, and flags
 * for dismissing and expanding it. getCategory returns the URL button.
 */
package notification

import kotlinx.parcelize.Parcelize

@Parcelize
data class Aml(
    private val id: String,
    val title: String,
    val description: String,
    val urlBtn: UrlButton?,
    val emailBtn: EmailButton?,
    val dismissable: Boolean,
    val expandable: Boolean,
    val expanded: Boolean
) : ParcelableItem() {
    override fun getId(): String = id
    override fun getCategory(): UrlButton? = urlBtn
}
