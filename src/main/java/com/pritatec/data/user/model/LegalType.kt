/*
 * Separates individual from legal-entity parties, mapping each to its JSON string and parceling it
 * by constant name.
 */
package com.pritatec.data.user.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

enum class LegalType : Parcelable {
    @JsonProperty("individual")
    INDIVIDUAL,

    @JsonProperty("legal")
    LEGAL;

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LegalType> {
            // Mirrors writeToParcel: the name read must match a constant exactly, or valueOf
            // throws.
            override fun createFromParcel(parcel: Parcel) =
                valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<LegalType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
