/*
 * Parcels the diversification-score screen's single account id: writeToParcel writes one string,
 * and the Creator behind CREATOR reads one string from the same position to rebuild the args.
 */
package com.pritatec.loans.ui.investments.diversification

import android.os.Parcel
import android.os.Parcelable

/** Diversification-score screen navigation args: the account whose loans it shows (parcelled as in LoansNeverInvestedArgs). */
data class DiversificationScoreArgs(val accountId: String) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiversificationScoreArgs> = Creator()
    }

    class Creator : Parcelable.Creator<DiversificationScoreArgs> {
        /**
         * readString()!! throws when the parcel holds null here, so accountId is always non-null
         * after unparcelling.
         */
        override fun createFromParcel(source: Parcel): DiversificationScoreArgs = DiversificationScoreArgs(source.readString()!!)
        override fun newArray(size: Int): Array<DiversificationScoreArgs?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountId)
    }
}
