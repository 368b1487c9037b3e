/*
 * Parcelable holder for profit figures: writeToParcel writes the six fields in declaration order,
 * and CREATOR reads them back in that same order to rebuild the object.
 */
package recap.profit.ui

import android.os.Parcel
import android.os.Parcelable

data class ProfitSharingModel(
    val daysCount: Int,
    val avgProfitPerMonth: String,
    val wairPercent: String,
    val totalProfit: String,
    val diffPercent: String,
    val diffPercentRaf: Double,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order must match the reads in createFromParcel field for field; reordering either
     * side shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(daysCount)
        dest.writeString(avgProfitPerMonth)
        dest.writeString(wairPercent)
        dest.writeString(totalProfit)
        dest.writeString(diffPercent)
        dest.writeDouble(diffPercentRaf)
    }

    companion object CREATOR : Parcelable.Creator<ProfitSharingModel> {

        /**
         * readString returns a nullable value, so each string falls back through orEmpty to fit
         * the non-null fields.
         */
        override fun createFromParcel(p: Parcel) = ProfitSharingModel(
            daysCount = p.readInt(),
            avgProfitPerMonth = p.readString().orEmpty(),
            wairPercent = p.readString().orEmpty(),
            totalProfit = p.readString().orEmpty(),
            diffPercent = p.readString().orEmpty(),
            diffPercentRaf = p.readDouble()
        )

        override fun newArray(size: Int) = arrayOfNulls<ProfitSharingModel>(size)
    }
}
