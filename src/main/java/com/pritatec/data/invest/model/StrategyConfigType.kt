/*
 * Pairs a strategy type with its rating string. The pair is read from JSON and passed on as an
 * Android Parcelable. Extension properties classify StrategyDO.Type values for display labels and
 * custom-strategy checks.
 */
package com.pritatec.data.invest.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class StrategyConfigType(
    @JsonProperty("strategyType")
    val type: StrategyDO.Type,
    @JsonProperty("pritatecRatings")
    val rating: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes type first and then rating. createFromParcel must read them in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        type.writeToParcel(dest, flags)
        dest.writeString(rating)
    }

    class Creator : Parcelable.Creator<StrategyConfigType> {

        /**
         * Reads type and then rating, matching writeToParcel. A null rating string makes the !!
         * throw.
         */
        override fun createFromParcel(parcel: Parcel): StrategyConfigType =
            StrategyConfigType(
                type = StrategyDO.Type.CREATOR.createFromParcel(parcel),
                rating = parcel.readString()!!
            )

        override fun newArray(size: Int): Array<StrategyConfigType?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StrategyConfigType> = Creator()
    }
}

val StrategyDO.Type.nameRes: Int
    get() = when (this) {
        StrategyDO.Type.DIVERSIFIED -> R.string.invest_strategy_type_diversified
        StrategyDO.Type.CONSERVATIVE -> R.string.invest_strategy_type_conservative
        StrategyDO.Type.HIGH_YIELD -> R.string.invest_strategy_type_high_yield
        // CUSTOM_PRIMARY, CUSTOM_SECONDARY and UNKNOWN all share one label.
        StrategyDO.Type.CUSTOM_PRIMARY,
        StrategyDO.Type.CUSTOM_SECONDARY,
        StrategyDO.Type.UNKNOWN,
        -> R.string.invest_custom_strategy_type
    }

val StrategyDO.Type.primaryMarket: Boolean
    get() = this == StrategyDO.Type.CUSTOM_PRIMARY

/**
 * UNKNOWN counts as not custom here, even though nameRes gives it the custom label.
 */
val StrategyDO.Type.isCustom: Boolean
    get() = when (this) {
        StrategyDO.Type.CUSTOM_PRIMARY, StrategyDO.Type.CUSTOM_SECONDARY -> true
        else -> false
    }
