package setup

import android.os.Parcel
import android.os.Parcelable

/**
 * Where the PIN setup screens lead once the PIN is set: a registration goes on to the newsletter
 * step, a login (or a forgotten password) goes to the overview. The callers name the two ways
 * under several names (NEWSLETTER and Register for REGISTRATION, OVERVIEW, FORGOT_PASSWORD and
 * Login for LOGIN); those names stand for the same two constants. Parcelled by constant name, as
 * the setup screens' args write it.
 */
enum class PinCodePath : Parcelable {
    REGISTRATION,
    LOGIN;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField val NEWSLETTER = REGISTRATION
        @JvmField val Register = REGISTRATION
        @JvmField val OVERVIEW = LOGIN
        @JvmField val FORGOT_PASSWORD = LOGIN
        @JvmField val Login = LOGIN

        @JvmField
        val CREATOR: Parcelable.Creator<PinCodePath> = object : Parcelable.Creator<PinCodePath> {
            override fun createFromParcel(parcel: Parcel): PinCodePath = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<PinCodePath?> = arrayOfNulls(size)
        }
    }
}
