/*
 * Packs a two-factor method and action into an Android Parcel by handing each to its own parcel
 * code, then rebuilds the pair through their Creators.
 */
package com.pritatec.data.user.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TwoFactorAuthenticationDO(val method: AuthenticationMethod, val action: AuthenticationAction) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Method goes before action, and createFromParcel reads them in that same order.
        method.writeToParcel(dest, flags)
        action.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<TwoFactorAuthenticationDO> {
        override fun createFromParcel(parcel: Parcel): TwoFactorAuthenticationDO {
            return TwoFactorAuthenticationDO(AuthenticationMethod.CREATOR.createFromParcel(parcel), AuthenticationAction.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TwoFactorAuthenticationDO?> {
            return arrayOfNulls(size)
        }
    }
}
