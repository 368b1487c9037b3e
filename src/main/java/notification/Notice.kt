/*
 * A Parcelable notification like Aml but without an email button; getId returns its private id and
 * getCategory its URL button.
 */
package notification

import kotlinx.parcelize.Parcelize

@Parcelize
data class Notice(
    private val id: String,
    val title: String,
    val description: String,
    val urlBtn: UrlButton?,
    val dismissable: Boolean,
    val expandable: Boolean,
    val expanded: Boolean
) : ParcelableItem() {
    override fun getId() = id
    override fun getCategory() = urlBtn
}
