/*
 * Carries the PinCodePath and the first-entered PIN to the confirm screen as a Parcelable
 * navigation argument. writeToParcel and createFromParcel must handle the fields in the same
 * order, path and then pinCode.
 */
package com.pritatec.core.ui.login.setup.pincode

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import setup.PinCodePath

@Keep
data class PinCodeConfirmArgs(
    val path: PinCodePath,
    val pinCode: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        path.writeToParcel(dest, flags)
        dest.writeString(pinCode)
    }

    class Creator : Parcelable.Creator<PinCodeConfirmArgs> {
        override fun createFromParcel(parcel: Parcel): PinCodeConfirmArgs {
            val path: PinCodePath = PinCodePath.CREATOR.createFromParcel(parcel)
            // The !! makes a parcel with a null PIN string throw instead of building args.
            val pinCode = parcel.readString()!!
            return PinCodeConfirmArgs(path, pinCode)
        }

        override fun newArray(size: Int): Array<PinCodeConfirmArgs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PinCodeConfirmArgs> = Creator()
    }
}
