/*
 * Defines a lender company record that Jackson fills from JSON and that Android can pass between
 * components as a Parcelable, plus helper extensions for its currencies, financial instruments and
 * score display. writeToParcel writes the fields in a fixed order and createFromParcel reads them
 * back in exactly that order. Each list goes out as a count followed by its items, and booleans go
 * out as ints. Nested objects write themselves and are rebuilt through their own creators, so a
 * change to the field order on one side must be made on the other too.
 */
package com.pritatec.data.invest.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.fasterxml.jackson.annotation.JsonProperty
import com.pritatec.data.common.model.CountryModel
import com.pritatec.data.user.model.FinancialInstrument
import logging.Logger

/**
 * The JSON field lendingCompanyRiskScore is bound to the pritatecRiskScore property.
 */
data class LenderCompanyDO(
    val id: String,
    val name: String,
    val country: CountryModel,
    val currencies: List<LenderCurrency>,
    val loanTypes: List<LoanType>,
    val buyback: List<BuyBackOption>,
    @JsonProperty("lendingCompanyRiskScore")
    val pritatecRiskScore: PritatecRiskScoreDO,
    val ltvFiltersAvailable: Boolean,
    val scheduleExtensionFiltersAvailable: Boolean,
    val status: LCStatus,
    val availableFinancialInstruments: List<FinancialInstrument>,
    val diversificationRate: Double
) : Parcelable {
    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcel looks up to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<LenderCompanyDO> {
        override fun createFromParcel(parcel: Parcel): LenderCompanyDO {
            // Named arguments are evaluated in the order written here, which matches the write
            // order in writeToParcel; readString()!! throws if id or name comes back null.
            return LenderCompanyDO(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                country = parcelableCreator<CountryModel>().createFromParcel(parcel),
                currencies = readList(parcel) { parcelIn ->
                    LenderCurrency.CREATOR.createFromParcel(parcelIn)
                },
                loanTypes = readList(parcel) { parcelIn ->
                    LoanType.CREATOR.createFromParcel(parcelIn)
                },
                buyback = readList(parcel) { parcelIn ->
                    parcelableCreator<BuyBackOption>().createFromParcel(parcelIn)
                },
                pritatecRiskScore = parcelableCreator<PritatecRiskScoreDO>().createFromParcel(parcel),
                ltvFiltersAvailable = parcel.readInt() != 0,
                scheduleExtensionFiltersAvailable = parcel.readInt() != 0,
                status = parcelableCreator<LCStatus>().createFromParcel(parcel),
                availableFinancialInstruments = readList(parcel) { parcelIn ->
                    FinancialInstrument.CREATOR.createFromParcel(parcelIn)
                },
                diversificationRate = parcel.readDouble()
            )
        }

        /**
         * Returns an array of the given size with every slot null, as the Parcelable.Creator
         * contract expects.
         */
        override fun newArray(size: Int): Array<LenderCompanyDO?> {
            return arrayOfNulls(size)
        }

        // Reads a size followed by that many items, without per-item null markers
        private inline fun <T> readList(parcel: Parcel, read: (Parcel) -> T): ArrayList<T> {
            // The count is always written by writeToParcel just before the items; for example, a
            // count of 2 reads exactly two items and leaves the parcel at the next field.
            val size = parcel.readInt()
            val list = ArrayList<T>(size)
            repeat(size) { list.add(read(parcel)) }
            return list
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * with(dest) sends every write below to dest; the block's result is Unit, which satisfies the
     * override.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        country.writeToParcel(dest, flags)
        // The size comes first so that readList on the reading side knows how many items follow.
        writeInt(currencies.size)
        for (currency in currencies) {
            currency.writeToParcel(dest, flags)
        }
        writeInt(loanTypes.size)
        for (loanType in loanTypes) {
            loanType.writeToParcel(dest, flags)
        }
        writeInt(buyback.size)
        for (option in buyback) {
            option.writeToParcel(dest, flags)
        }
        pritatecRiskScore.writeToParcel(dest, flags)
        // Booleans are stored as 1 or 0 and read back as readInt() != 0.
        writeInt(if (ltvFiltersAvailable) 1 else 0)
        writeInt(if (scheduleExtensionFiltersAvailable) 1 else 0)
        status.writeToParcel(dest, flags)
        writeInt(availableFinancialInstruments.size)
        for (instrument in availableFinancialInstruments) {
            instrument.writeToParcel(dest, flags)
        }
        writeDouble(diversificationRate)
    }
}

/**
 * Compares only currencyAbbreviation with an exact equals. For example, a list holding EUR and USD
 * returns true for "USD" and false for "usd". It takes a String, so it does not clash with the
 * list's own contains for LenderCurrency items.
 */
fun List<LenderCurrency>.contains(value: String): Boolean =
    this.map { it.currencyAbbreviation }.contains(value)

/**
 * True when CLAIMS is one of the instruments offered.
 */
val LenderCompanyDO.issuingClaims
    get() = availableFinancialInstruments.contains(FinancialInstrument.CLAIMS)

val LenderCompanyDO.issuingNotes
    get() = availableFinancialInstruments.contains(FinancialInstrument.NOTES)

/**
 * ONE through TEN and SW each map to their own star drawable; any other score falls to else and
 * yields 0, which is not a valid resource id.
 */
@get:DrawableRes
val PritatecScore.ratingDrawable: Int
    get() = when (this) {
        PritatecScore.ONE -> R.drawable.pritatec_star_1
        PritatecScore.TWO -> R.drawable.pritatec_star_2
        PritatecScore.THREE -> R.drawable.pritatec_star_3
        PritatecScore.FOUR -> R.drawable.pritatec_star_4
        PritatecScore.FIVE -> R.drawable.pritatec_star_5
        PritatecScore.SIX -> R.drawable.pritatec_star_6
        PritatecScore.SEVEN -> R.drawable.pritatec_star_7
        PritatecScore.EIGHT -> R.drawable.pritatec_star_8
        PritatecScore.NINE -> R.drawable.pritatec_star_9
        PritatecScore.TEN -> R.drawable.pritatec_star_10
        PritatecScore.SW -> R.drawable.pritatec_star_sw
        else -> 0
    }

/**
 * Returns the score as display text, from "1" to "10", or "sw".
 */
val PritatecScore.ratingRaw: String
    get() = when (this) {
        PritatecScore.ONE -> "1"
        PritatecScore.TWO -> "2"
        PritatecScore.THREE -> "3"
        PritatecScore.FOUR -> "4"
        PritatecScore.FIVE -> "5"
        PritatecScore.SIX -> "6"
        PritatecScore.SEVEN -> "7"
        PritatecScore.EIGHT -> "8"
        PritatecScore.NINE -> "9"
        PritatecScore.TEN -> "10"
        PritatecScore.SW -> "sw"
        // UNKNOWN logs an error and yields an empty string instead of throwing.
        PritatecScore.UNKNOWN -> {
            Logger.error("Can't find textRes for PritatecScore $this")
            ""
        }
    }
