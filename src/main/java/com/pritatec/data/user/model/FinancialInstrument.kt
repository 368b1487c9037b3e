/*
 * Lists the financial instrument kinds with their JSON names and parcels each by constant name.
 */
package com.pritatec.data.user.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class FinancialInstrument : Parcelable {
    @JsonProperty("claims")
    CLAIMS,

    @JsonProperty("notes")
    NOTES,

    /**
     * Jackson picks this constant for an unrecognized JSON value only when
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled.
     */
    @JsonEnumDefaultValue
    UNKNOWN;

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FinancialInstrument> {
            // Unlike JSON reading, valueOf has no fallback to UNKNOWN for an unrecognized name.
            override fun createFromParcel(parcel: Parcel) =
                valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<FinancialInstrument?> {
                return arrayOfNulls(size)
            }
        }
    }
}
