package ui.details

import android.os.Parcel
import android.os.Parcelable

/**
 * The period an account statement covers, in the order the period picker lists them: a custom
 * range, then the fixed periods counted back from today. Parcelled by constant name.
 */
enum class DateRangeType : Parcelable {
    CUSTOM,
    TODAY,
    YESTERDAY,
    THIS_WEEK,
    THIS_MONTH,
    LAST_WEEK,
    LAST_MONTH,
    THIS_YEAR,
    LAST_YEAR;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DateRangeType> = object : Parcelable.Creator<DateRangeType> {
            override fun createFromParcel(parcel: Parcel): DateRangeType = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<DateRangeType?> = arrayOfNulls(size)
        }
    }
}
