/*
 * Models investment strategy settings as a sealed pair of variants: one with a fixed target range,
 * and one that is user-defined with per-item minimums. Jackson builds them through
 * StrategyConfigDeserializer, and Android passes them between components as Parcelables. Each
 * subclass writes its fields by hand in writeToParcel, and its CREATOR reads them back in the same
 * order, so any added or reordered field must change both sides together. Lists go into the parcel
 * as a count followed by the items, and nullable values as a 0/1 flag followed by the value when
 * present.
 */
package com.pritatec.data.invest.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.pritatec.data.common.model.Currency
import kotlin.math.max

@JsonDeserialize(using = StrategyConfigDeserializer::class)
@Keep
sealed class StrategyConfig : Parcelable {
    /**
     * Both subclasses supply these. Pritatec stores targetMin directly, while Custom computes it
     * from its own minimums.
     */
    abstract val currencyCode: String
    abstract val currencyName: String
    abstract val targetMin: Currency

    @Keep
    data class Pritatec(
        override val currencyCode: String,
        override val currencyName: String,
        override val targetMin: Currency,
        val targetMax: Currency,
        val diversificationMin: Currency,
        val strategyTypes: List<StrategyConfigType>
    ) : StrategyConfig() {

        override fun describeContents(): Int = 0

        /**
         * Order written here is code, name, targetMin, targetMax, diversificationMin, then the
         * counted strategyTypes list, which is the order CREATOR reads.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.currencyCode)
            dest.writeString(this.currencyName)
            this.targetMin.writeToParcel(dest, flags)
            this.targetMax.writeToParcel(dest, flags)
            this.diversificationMin.writeToParcel(dest, flags)
            // Size-prefixed list
            dest.writeInt(this.strategyTypes.size)
            for (type in this.strategyTypes) {
                type.writeToParcel(dest, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Pritatec> {
                // The !! calls expect the two strings written first to be non-null, which the
                // non-null properties ensure on the writing side.
                override fun createFromParcel(source: Parcel): Pritatec = Pritatec(
                    source.readString()!!,
                    source.readString()!!,
                    parcelableCreator<Currency>().createFromParcel(source),
                    parcelableCreator<Currency>().createFromParcel(source),
                    parcelableCreator<Currency>().createFromParcel(source),
                    run {
                        // This count is the size written just before the items, so the loop
                        // consumes exactly the entries that writeToParcel produced.
                        val size = source.readInt()
                        val list = ArrayList<StrategyConfigType>(size)
                        repeat(size) { list.add(StrategyConfigType.CREATOR.createFromParcel(source)) }
                        list
                    }
                )

                override fun newArray(size: Int): Array<Pritatec?> = arrayOfNulls(size)
            }
        }
    }

    @Keep
    data class Custom(
        override val currencyCode: String,
        override val currencyName: String,
        val targetSuggestions: List<Currency>,
        val investmentInOneClaimMin: Currency,
        val investmentInOneNoteMin: Currency,
        val investmentInOneClaimDefault: Currency?,
        val investmentInOneNoteDefault: Currency?
    ) : StrategyConfig() {

        /**
         * Derived rather than parcelled, so it is recomputed whenever CREATOR rebuilds the object.
         * For example, a claim minimum of 10 and a note minimum of 25 give a targetMin of 25 in
         * currencyName.
         */
        override val targetMin: Currency = Currency(
            max(this.investmentInOneNoteMin.amount, this.investmentInOneClaimMin.amount),
            currencyName
        )

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.currencyCode)
            dest.writeString(this.currencyName)
            // Size-prefixed list
            dest.writeInt(this.targetSuggestions.size)
            for (suggestion in this.targetSuggestions) {
                suggestion.writeToParcel(dest, flags)
            }
            this.investmentInOneClaimMin.writeToParcel(dest, flags)
            this.investmentInOneNoteMin.writeToParcel(dest, flags)
            // A flag of 0 marks an absent default, and 1 marks a Currency that follows. CREATOR
            // treats any value other than 0 as present.
            if (investmentInOneClaimDefault == null)
                dest.writeInt(0)
            else {
                dest.writeInt(1)
                investmentInOneClaimDefault.writeToParcel(dest, flags)
            }
            if (investmentInOneNoteDefault == null)
                dest.writeInt(0)
            else {
                dest.writeInt(1)
                investmentInOneNoteDefault.writeToParcel(dest, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Custom> {

                override fun createFromParcel(source: Parcel): Custom = Custom(
                    source.readString()!!,
                    source.readString()!!,
                    run {
                        // The list comes third here because writeToParcel writes it right after
                        // the two strings and before the two minimums.
                        val size = source.readInt()
                        val list = ArrayList<Currency>(size)
                        repeat(size) { list.add(parcelableCreator<Currency>().createFromParcel(source)) }
                        list
                    },
                    parcelableCreator<Currency>().createFromParcel(source),
                    parcelableCreator<Currency>().createFromParcel(source),
                    if (source.readInt() == 0) null else parcelableCreator<Currency>().createFromParcel(source),
                    if (source.readInt() == 0) null else parcelableCreator<Currency>().createFromParcel(source)
                )

                override fun newArray(size: Int): Array<Custom?> = arrayOfNulls(size)
            }
        }
    }
}
