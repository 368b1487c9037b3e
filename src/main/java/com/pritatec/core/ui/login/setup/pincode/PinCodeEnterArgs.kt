/*
 * Carries only the PinCodePath into the first PIN screen as a Parcelable navigation argument. The
 * path is written and read through PinCodePath's own parcel code.
 */
package com.pritatec.core.ui.login.setup.pincode

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import setup.PinCodePath

@Keep
data class PinCodeEnterArgs(
    val path: PinCodePath
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        path.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<PinCodeEnterArgs> {
        override fun createFromParcel(parcel: Parcel): PinCodeEnterArgs {
            val path: PinCodePath = PinCodePath.CREATOR.createFromParcel(parcel)
            return PinCodeEnterArgs(path)
        }

        override fun newArray(size: Int): Array<PinCodeEnterArgs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PinCodeEnterArgs> = Creator()
    }
}
