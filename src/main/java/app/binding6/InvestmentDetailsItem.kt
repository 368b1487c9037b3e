/*
 * Defines an immutable list row with value-based equality and Android Parcel support, so rows can
 * be compared in lists and passed between components.
 */
package app.binding6

import android.os.Parcel
import com.pritatec.data.model.InvestmentsDetailsType

class InvestmentDetailsItem(
    val title: String,
    val subtitle: String,
    val backgroundResId: Int,
    val detailsId: String,
    val type: InvestmentsDetailsType
) : ListItem() {

    /**
     * Checks all five constructor fields, the same ones hashCode combines, so equal items always
     * hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InvestmentDetailsItem) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (backgroundResId != other.backgroundResId) return false
        if (detailsId != other.detailsId) return false
        return type == other.type
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + backgroundResId
        result = 31 * result + detailsId.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "Item(title=$title, subtitle=$subtitle, backgroundResId=$backgroundResId, detailsId=$detailsId, type=$type)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The reading side must consume the fields in exactly this order, and the type is stored as
     * its enum constant name, so renaming a constant changes the written data.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeInt(backgroundResId)
        dest.writeString(detailsId)
        dest.writeString(type.name)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Parcelable
         * mechanism looks for it.
         */
        @JvmField
        val CREATOR = ParcelCreator(1) as android.os.Parcelable.Creator<InvestmentDetailsItem>
    }
}
