/*
 * A list row that holds one bad-debt amount string and is parcelled as that single string. The
 * nested CREATOR rebuilds it through the BadDebt alias and turns a null read into an empty string.
 */
package app.binding6

import android.os.Parcel
import android.os.Parcelable

internal data class BadDebtItem(
    val amount: String
): ListItem() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(amount)
    }

    companion object CREATOR : Parcelable.Creator<BadDebt> {
        override fun createFromParcel(parcel: Parcel): BadDebt {
            val amount = parcel.readString() ?: ""
            return BadDebt(amount)
        }

        override fun newArray(size: Int): Array<BadDebt?> = arrayOfNulls(size)
    }
}

/** InvestmentStatusAdapter names the row by its short name. */
internal typealias BadDebt = BadDebtItem
