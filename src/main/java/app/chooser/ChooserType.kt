package app.chooser

import android.os.Parcel
import android.os.Parcelable

/**
 * What a chooser dialog picks: a currency, a bank account, or an amount typed in.
 */
enum class ChooserType : Parcelable {
    CURRENCY,
    BANK,
    INPUT_AMOUNT;

    override fun describeContents(): Int = 0

    /**
     * Written by name; the creator reads it back with valueOf.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChooserType> = object : Parcelable.Creator<ChooserType> {
            override fun createFromParcel(parcel: Parcel): ChooserType = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<ChooserType?> = arrayOfNulls(size)
        }
    }
}
