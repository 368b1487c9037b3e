/*
 * Three-state survey status whose constants map to lowercase JSON strings and travel through a
 * Parcel as their constant name.
 */
package com.pritatec.data.user.model.status

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

enum class SuitabilitySurveyStatus : Parcelable {
    @JsonProperty(value = "finished")
    FINISHED,

    @JsonProperty(value = "unfinished")
    UNFINISHED,

    @JsonProperty(value = "empty")
    EMPTY;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<SuitabilitySurveyStatus> {
        /**
         * A null string fails at !!, and a name that matches no constant makes valueOf throw
         * IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<SuitabilitySurveyStatus>(size)
    }
}
