/*
 * Packs a survey result and an optional user into a Parcel so they can be passed as screen
 * arguments, with the writer and reader following one fixed field order.
 */
package com.pritatec.suitability.ui.result

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.pritatec.data.user.model.UserDO
import com.pritatec.suitability.network.model.SuitabilitySurveyCompleteDO

@Keep
data class SuitabilityResultArgs(
    val saResult: SuitabilitySurveyCompleteDO.Result,
    val user: UserDO?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SuitabilityResultArgs> {
        override fun createFromParcel(parcel: Parcel) =
            SuitabilityResultArgs(
                saResult = SuitabilitySurveyCompleteDO.Result.CREATOR.createFromParcel(parcel),
                user = parcel.readParcelable(SuitabilityResultArgs::class.java.classLoader)
            )

        override fun newArray(size: Int) =
            arrayOfNulls<SuitabilityResultArgs>(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The result is written inline and the user with a class tag, so the reader must take the
        // result through its CREATOR first and the nullable user after it.
        saResult.writeToParcel(dest, flags)
        dest.writeParcelable(user, flags)
    }

    override fun describeContents() = 0

}
