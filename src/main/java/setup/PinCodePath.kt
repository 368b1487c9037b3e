package setup

import android.os.Parcel
import android.os.Parcelable

/**
 * Where the PIN setup screens lead once the PIN is set: the overview (after a login), the
 * newsletter step (after the signup's legal step), the end of a registration, or back after a
 * forgotten password. Parcelled by constant name, as the setup screens' args write it.
 */
enum class PinCodePath : Parcelable {
    OVERVIEW,
    NEWSLETTER,
    REGISTRATION,
    FORGOT_PASSWORD;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PinCodePath> = object : Parcelable.Creator<PinCodePath> {
            override fun createFromParcel(parcel: Parcel): PinCodePath = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<PinCodePath?> = arrayOfNulls(size)
        }
    }
}
