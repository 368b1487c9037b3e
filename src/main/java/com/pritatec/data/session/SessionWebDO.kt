/*
 * Carries a session token between Android components as a Parcelable, writing one string and
 * reading it back from the same position.
 */
package com.pritatec.data.session

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SessionWebDO(
    val token: String,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(token)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SessionWebDO> {
            // readString()!! throws if the parcel held null here; writeToParcel always writes the
            // non-null token.
            override fun createFromParcel(parcel: Parcel) =
                SessionWebDO(parcel.readString()!!)

            override fun newArray(size: Int): Array<SessionWebDO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
