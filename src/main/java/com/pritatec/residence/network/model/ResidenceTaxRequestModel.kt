/*
 * Holds the list of tax residences sent in a request. Each Item uses the JSON names country and
 * taxIdentificationNumber. When parceled, the list is written as a count followed by each item's
 * fields inline. Reading is done by ResidenceTaxRequestModelCreator, which takes the count and
 * decodes that many Items in turn.
 */
package com.pritatec.residence.network.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * @param items the items (tax residence) list.
 */
@Keep
data class ResidenceTaxRequestModel(
    val items: List<Item>
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so the reader knows how many items follow. An empty list writes
        // only 0.
        dest.writeInt(items.size)
        for (item in items) {
            // Each item is written inline with no type info or null marker. The reader must
            // therefore use Item.CREATOR directly rather than a generic readParcelable.
            item.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ResidenceTaxRequestModelCreator()
    }

    @Keep
    data class Item(
        @JsonProperty("country")
        val countryCode: String,
        @JsonProperty("taxIdentificationNumber")
        val taxNumber: String?,
        val reason: String?,
        val reasonDescription: String?,
        val primary: Boolean,
        val city: String?,
        val address: String?,
        val postalCode: String?,
        val reducedTaxRate: Boolean
    ) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(countryCode)
            dest.writeString(taxNumber)
            dest.writeString(reason)
            dest.writeString(reasonDescription)
            // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
            dest.writeInt(if (primary) 1 else 0)
            dest.writeString(city)
            dest.writeString(address)
            dest.writeString(postalCode)
            dest.writeInt(if (reducedTaxRate) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Item> {
                // Fields are read in write order. countryCode is required, so a null there throws
                // at the !! check. The other strings keep a written null as null.
                override fun createFromParcel(parcel: Parcel): Item = Item(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0
                )

                override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
            }
        }
    }
}
