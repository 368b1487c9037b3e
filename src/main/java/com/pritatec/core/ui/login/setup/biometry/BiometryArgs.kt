/*
 * Wraps a PinCodePath as navigation arguments for the biometry setup screens. Parceling is
 * delegated entirely to PinCodePath's own writeToParcel and CREATOR, so the wrapper writes nothing
 * of its own.
 */
package com.pritatec.core.ui.login.setup.biometry

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import setup.PinCodePath

@Keep
data class BiometryArgs(val path: PinCodePath): Parcelable {
    /**
     * Reads with PinCodePath.CREATOR to mirror writeToParcel, which writes only the path.
     */
    constructor(parcel: Parcel) : this(
        PinCodePath.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        path.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BiometryArgs> {
        override fun createFromParcel(parcel: Parcel): BiometryArgs = BiometryArgs(parcel)

        override fun newArray(size: Int): Array<BiometryArgs?> = arrayOfNulls(size)
    }

}
