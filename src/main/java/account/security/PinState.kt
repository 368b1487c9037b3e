package account.security

import android.os.Parcel
import android.os.Parcelable
import parcelable.ParcelCreator

/**
 * The rows of the security settings list. The two plain rows come first, in the order the
 * settings click handler branches on (0 asks to switch account, 1 opens the PIN change), then the
 * two switch rows.
 */
enum class PinState : Parcelable {
    SWITCH_ACCOUNT,
    CHANGE_PIN,
    TWO_FACTOR,
    BIOMETRY;

    override fun describeContents(): Int = 0

    /** Written by constant name; the creator reads it back with valueOf. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<PinState> = ParcelCreator(1) as Parcelable.Creator<PinState>
    }
}

/** The same rows under the name the list states use. */
typealias InitialState = PinState
