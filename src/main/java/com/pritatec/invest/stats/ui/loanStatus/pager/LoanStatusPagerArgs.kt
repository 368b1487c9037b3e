/*
 * Bundles the account id, currency, stats type, account chip and optional bad-debt amount that the
 * loan status pager needs, and writes them to a Parcel by hand. writeToParcel and createFromParcel
 * must visit the fields in the same order (id, currency, statsType, chip, badDebtAmount), or reads
 * shift onto the wrong fields.
 */
package com.pritatec.invest.stats.ui.loanStatus.pager

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.chip.AccountType
import app.invest.breakdown2.StatsType

import com.pritatec.data.common.model.Currency

@Keep
data class LoanStatusPagerArgs(
    val id: String,
    val currency: String,
    val statsType: StatsType,
    val chip: AccountType,
    val badDebtAmount: Currency?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoanStatusPagerArgs> {
            // Both strings and the chip are force-unwrapped, so a null in those slots throws here.
            // Only badDebtAmount may come back null. statsType is read through its own CREATOR
            // because writeToParcel writes it without a class tag.
            override fun createFromParcel(source: Parcel): LoanStatusPagerArgs {
                return LoanStatusPagerArgs(
                    source.readString()!!,
                    source.readString()!!,
                    StatsType.CREATOR.createFromParcel(source),
                    source.readParcelable(LoanStatusPagerArgs::class.java.classLoader)!!,
                    source.readParcelable(LoanStatusPagerArgs::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<LoanStatusPagerArgs?> = arrayOfNulls(size)
        }

        val fake: LoanStatusPagerArgs = LoanStatusPagerArgs("id", "currency", StatsType.ACCOUNT, AccountType.TOTAL, null)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            this.writeString(id)
            this.writeString(currency)
            statsType.writeToParcel(this, flags)
            this.writeParcelable(chip, flags)
            this.writeParcelable(badDebtAmount, flags)
        }
    }

}
