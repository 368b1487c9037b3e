/*
 * Carries a challenge and a reason string as one Parcelable value, written and then read back in
 * the same field order through the CREATOR.
 */
package com.pritatec.login.auth.ui.challenge

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.pritatec.data.common.model.ChallengeDO

@Keep
data class ChallengeAuthArgs(
    val challenge: ChallengeDO,
    val reason: String
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(challenge, flags)
        dest.writeString(reason)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChallengeAuthArgs> = object : Parcelable.Creator<ChallengeAuthArgs> {
            override fun createFromParcel(parcel: Parcel) = ChallengeAuthArgs(
                parcel.readParcelable<ChallengeDO>(ChallengeAuthArgs::class.java.classLoader)!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<ChallengeAuthArgs?> = arrayOfNulls(size)
        }
    }

}
