/*
 * Carries the registration token, email, password and legal docs to the legal screen, through a
 * hand-written Parcelable. writeToParcel and CREATOR must handle the four fields in the same
 * order.
 */
package com.pritatec.signup.ui.legal

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.pritatec.docs.network.model.MarketplaceDocsResponseDO

@Keep
data class SignupLegalArgs(
    val registrationToken: String,
    val email: String,
    val password: String,
    val docs: MarketplaceDocsResponseDO
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(registrationToken)
        dest.writeString(email)
        dest.writeString(password)
        dest.writeParcelable(docs, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignupLegalArgs> = object : Parcelable.Creator<SignupLegalArgs> {
            // The non-null asserts throw NullPointerException if any field was stored as null. The
            // docs are read with this class's classloader.
            override fun createFromParcel(parcel: Parcel) = SignupLegalArgs(parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable<MarketplaceDocsResponseDO>(SignupLegalArgs::class.java.classLoader)!!)

            override fun newArray(size: Int): Array<SignupLegalArgs?> = arrayOfNulls(size)
        }
    }
}
