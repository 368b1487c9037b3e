/*
 * Status of one product survey, read from JSON by Jackson and sent through a Parcel as its
 * constant name.
 */
package com.pritatec.data.user.model.status

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class ProductSuitabilitySurveyStatus : Parcelable {
    @JsonProperty(value = "finished")
    FINISHED,

    /**
     * Has no JSON name, so Jackson writes it by its constant name; if the mapper turns on reading
     * unknown enum values as the default, unknown strings read as this.
     */
    @JsonEnumDefaultValue
    UNFINISHED;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ProductSuitabilitySurveyStatus> {
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<ProductSuitabilitySurveyStatus>(size)
    }
}
