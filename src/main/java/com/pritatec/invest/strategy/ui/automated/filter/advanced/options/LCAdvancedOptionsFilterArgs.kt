/*
 * Parcels the title, subtitle, info text and set of variants for the options filter screen. The
 * three strings go first, then a variant count and each variant inline. The Creator reads back the
 * same sequence and rebuilds the set.
 */
package com.pritatec.invest.strategy.ui.automated.filter.advanced.options

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.filter.binding.EvlaRexVariant

data class LCAdvancedOptionsFilterArgs(
    val title: String,
    val subtitle: String,
    val info: String,
    val variants: Set<EvlaRexVariant>,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LCAdvancedOptionsFilterArgs> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(info)
        // The reader uses this count to know how many inline variants to read; a set of 3 writes 3
        // and then three variant records.
        dest.writeInt(variants.size)
        // Variants are written inline with no null marker, so the reader calls
        // EvlaRexVariant.CREATOR directly.
        variants.forEach { it.writeToParcel(dest, flags) }
    }

    class Creator : Parcelable.Creator<LCAdvancedOptionsFilterArgs> {
        override fun createFromParcel(parcel: Parcel): LCAdvancedOptionsFilterArgs {
            // Each string was written from a non-null property, so the !! at construction holds
            // for parcels this class produced.
            val title = parcel.readString()
            val subtitle = parcel.readString()
            val info = parcel.readString()
            val size = parcel.readInt()
            // A LinkedHashSet keeps the variants in the order they were written, and the source
            // was a Set, so no entries collapse on read.
            val variants = LinkedHashSet<EvlaRexVariant>(size)
            repeat(size) {
                variants.add(parcelableCreator<EvlaRexVariant>().createFromParcel(parcel))
            }
            return LCAdvancedOptionsFilterArgs(
                title = title!!,
                subtitle = subtitle!!,
                info = info!!,
                variants = variants,
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<LCAdvancedOptionsFilterArgs>(size)
    }
}
