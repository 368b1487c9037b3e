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
     * Writes type and then rating, the same order createFromParcel reads them back. Changing one
     * side breaks the other.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        type.writeToParcel(dest, flags)
        dest.writeString(rating)
    }

    class Creator : Parcelable.Creator<StrategyConfigType> {

        /**
         * The !! holds because writeToParcel always writes the non-null rating.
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
