/*
 * Parcelable wrapper around a two-factor authentication result with no fields of its own; both
 * directions of parceling are delegated to TwoFactorAuthenticationDO.
 */
package com.pritatec.data.user

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.pritatec.data.user.model.TwoFactorAuthenticationDO

@Keep
data class SMSResponseDO(
    val twoFactorAuthentication: TwoFactorAuthenticationDO,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Writes the nested object inline, without writeParcelable's class marker, so the creator
        // must read it back from the same parcel position.
        twoFactorAuthentication.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SMSResponseDO> {
            override fun createFromParcel(parcel: Parcel) =
                SMSResponseDO(TwoFactorAuthenticationDO.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<SMSResponseDO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
