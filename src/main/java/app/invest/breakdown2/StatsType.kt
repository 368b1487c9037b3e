package app.invest.breakdown2

import android.os.Parcel
import android.os.Parcelable

/**
 * Whose loan statistics a stats screen shows: an account's, or an automated strategy's. Sent as the
 * STATS_TYPE argument and parcelled by constant name.
 */
enum class StatsType : Parcelable {
    ACCOUNT,
    PRITATEC_STRATEGY;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatsType> = object : Parcelable.Creator<StatsType> {
            override fun createFromParcel(parcel: Parcel): StatsType = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<StatsType?> = arrayOfNulls(size)
        }
    }
}
