/*
 * Carries the arguments for one stats breakdown screen as a Parcelable: an account id, the tab
 * type, the details type and id, a header title, the currency, the stats type and the account chip
 * type. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order,
 * because a Parcel is read back in sequence. The enum detailsType is sent as its name and rebuilt
 * with valueOf. The secondary constructor fills tabType with COUNT, and fake builds a fixed sample
 * through it.
 */
package com.pritatec.invest.stats.ui.breakdown

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.pritatec.core.ui.recycler.textfield.percent.TextFieldPercentModel
import com.pritatec.data.model.InvestmentsDetailsType

import app.invest.breakdown2.StatsType
import app.chip.AccountType

@Keep
data class StatsBreakdownArgs(
    val id: String,
    val tabType: TextFieldPercentModel.Type,
    val detailsType: InvestmentsDetailsType,
    val detailsId: String,
    val headerTitle: String,
    val currency: String,
    val statsType: StatsType,
    val chipType: AccountType
) : Parcelable {

    // Starts on the COUNT tab.
    constructor(
        id: String,
        detailsType: InvestmentsDetailsType,
        detailsId: String,
        headerTitle: String,
        currency: String,
        statsType: StatsType,
        chipType: AccountType
    ) : this(
        id,
        TextFieldPercentModel.Type.COUNT,
        detailsType,
        detailsId,
        headerTitle,
        currency,
        statsType,
        chipType
    )

    /**
     * Adding a field means writing it here and reading it in createFromParcel at the same position
     * in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeParcelable(tabType, flags)
        // Only the constant's name is stored, so renaming an InvestmentsDetailsType constant makes
        // valueOf throw IllegalArgumentException when older parcels are read.
        dest.writeString(detailsType.name)
        dest.writeString(detailsId)
        dest.writeString(headerTitle)
        dest.writeString(currency)
        // statsType is written inline through its own writeToParcel with no class-name marker, so
        // the read side has to call StatsType.CREATOR directly instead of readParcelable.
        statsType.writeToParcel(dest, flags)
        dest.writeParcelable(chipType, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        val fake = StatsBreakdownArgs(
            "accountId",
            InvestmentsDetailsType.INVESTMENT_STATUS,
            "detailsId",
            "Header Title",
            "currency",
            StatsType.ACCOUNT,
            AccountType.TOTAL
        )

        @JvmField
        val CREATOR: Parcelable.Creator<StatsBreakdownArgs> =
            object : Parcelable.Creator<StatsBreakdownArgs> {
                // Each !! throws NullPointerException if its slot was written as null.
                override fun createFromParcel(parcel: Parcel): StatsBreakdownArgs =
                    StatsBreakdownArgs(
                        parcel.readString()!!,
                        parcel.readParcelable<TextFieldPercentModel.Type>(StatsBreakdownArgs::class.java.classLoader)!!,
                        InvestmentsDetailsType.valueOf(parcel.readString()!!),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        StatsType.CREATOR.createFromParcel(parcel),
                        parcel.readParcelable<AccountType>(StatsBreakdownArgs::class.java.classLoader)!!
                    )

                override fun newArray(size: Int): Array<StatsBreakdownArgs?> = arrayOfNulls(size)
            }
    }
}
