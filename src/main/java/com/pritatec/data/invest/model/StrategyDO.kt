/*
 * Models one investment strategy that Jackson fills from JSON and that Android components pass
 * around as a Parcelable. Jackson supplies the constructor values. status and type are worked out
 * again on every read from enabled, market and strategyType. writeToParcel and the companion
 * CREATOR must handle the fields in one identical sequence. The nested Type and Market enums write
 * and restore themselves by constant name through their own creators.
 */
package com.pritatec.data.invest.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter
import com.fasterxml.jackson.annotation.Nulls
import com.pritatec.data.common.model.Currency

/**
 * The JSON "type" field fills market, and strategyType matters only for PRITATEC strategies (see
 * type).
 */
data class StrategyDO(
    val accountId: String,
    val id: String,
    val name: String?,
    val enabled: Boolean,
    val hasInvested: Boolean?,
    @JsonSetter(nulls = Nulls.SKIP) private val strategyType: Type = Type.UNKNOWN,
    @JsonProperty("type") private val market: Market,
    val totalInvestedAmount: Currency,
    val targetAmount: Currency,
    val priority: Int,
) : Parcelable {

    /**
     * Recomputed on every access, so it always follows enabled: true gives ACTIVE and false gives
     * STOPPED.
     */
    val status: InvestPortfolioStatus
        get() = when (enabled) {
            true -> InvestPortfolioStatus.ACTIVE
            else -> InvestPortfolioStatus.STOPPED
        }

    /**
     * A PRIMARY or SECONDARY market always yields the matching custom type, whatever strategyType
     * holds. Only PRITATEC uses strategyType, which stays UNKNOWN when the field is absent or null.
     */
    val type: Type
        get() = when (market) {
            Market.PRIMARY -> Type.CUSTOM_PRIMARY
            Market.SECONDARY -> Type.CUSTOM_SECONDARY
            Market.PRITATEC -> strategyType
        }

     /**
      * JSON uses the lowercase names in the annotations, while parcels carry the Kotlin constant
      * names, so renaming a constant changes what is written to a parcel but not the JSON.
      */
     enum class Type : Parcelable {
        @JsonProperty("diversified")
        DIVERSIFIED,

        @JsonProperty("conservative")
        CONSERVATIVE,

        @JsonProperty("high_yield")
        HIGH_YIELD,

        @JsonProperty("custom_primary")
        CUSTOM_PRIMARY,

        @JsonProperty("custom_secondary")
        CUSTOM_SECONDARY,

        /**
         * Marked as Jackson's enum default value, and also used as the constructor default for
         * strategyType.
         */
        @JsonEnumDefaultValue
        UNKNOWN;

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Type> =
                object : Parcelable.Creator<Type> {
                    // valueOf throws IllegalArgumentException when the stored name matches no
                    // constant, and the !! throws on a null string.
                    override fun createFromParcel(parcel: Parcel): Type = Type.valueOf(parcel.readString()!!)

                    override fun newArray(size: Int): Array<Type?> = arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(name)
    }

    enum class Market : Parcelable {
        @JsonProperty("pritatec")
        PRITATEC,

        /**
         * These reuse the JSON strings of Type's custom constants, so a JSON "custom_secondary" in
         * the type field becomes SECONDARY here, and type then reports CUSTOM_SECONDARY.
         */
        @JsonProperty("custom_secondary")
        SECONDARY,

        @JsonProperty("custom_primary")
        PRIMARY;

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Market> =
                object : Parcelable.Creator<Market> {
                    override fun createFromParcel(parcel: Parcel): Market = Market.valueOf(parcel.readString()!!)

                    override fun newArray(size: Int): Array<Market?> = arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StrategyDO> =
            object : Parcelable.Creator<StrategyDO> {
                // Reads values in exactly the order writeToParcel writes them, so adding or
                // reordering a field means changing both sides together.
                override fun createFromParcel(parcel: Parcel): StrategyDO =
                    StrategyDO(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        (parcel.readInt() != 0),
                        if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                        Type.CREATOR.createFromParcel(parcel),
                        Market.CREATOR.createFromParcel(parcel),
                        parcelableCreator<Currency>().createFromParcel(parcel),
                        parcelableCreator<Currency>().createFromParcel(parcel),
                        parcel.readInt(),
                    )

                override fun newArray(size: Int): Array<StrategyDO?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(
            when {
                enabled -> 1
                else -> 0
            }
        )
        // A null flag is written alone; a present value is preceded by a 1 marker.
        parcel.writeInt(
            when (hasInvested) {
                true -> {
                    parcel.writeInt(1)
                    1
                }

                // Example: a false hasInvested writes 1 and then 0. The reader sees the nonzero
                // marker, reads 0 and restores false. A null writes only 0 and restores null.
                false -> {
                    parcel.writeInt(1)
                    0
                }

                else -> 0
            }
        )
        // Writes the stored strategyType rather than the derived type, so a PRIMARY or SECONDARY
        // strategy keeps its original strategyType after a round trip.
        strategyType.writeToParcel(parcel, flags)
        market.writeToParcel(parcel, flags)
        // Each Currency writes itself and is read back with parcelableCreator<Currency> in the
        // same order, invested total first and target second.
        totalInvestedAmount.writeToParcel(parcel, flags)
        targetAmount.writeToParcel(parcel, flags)
        parcel.writeInt(priority)
    }
}
