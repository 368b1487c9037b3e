package com.pritatec.invest.strategy.network.model.automated

import android.os.Parcel
import android.os.Parcelable

/**
 * The bounds the interest and term inputs of a strategy accept, taken from the custom strategy
 * params (interest rate and remaining loan term limits).
 */
data class InputLimitConfig(
    val investmentRateMin: Float,
    val investmentRateMax: Float,
    val termMin: Float,
    val termMax: Float
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeFloat(investmentRateMin)
        writeFloat(investmentRateMax)
        writeFloat(termMin)
        writeFloat(termMax)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InputLimitConfig> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                InputLimitConfig(
                    investmentRateMin = readFloat(),
                    investmentRateMax = readFloat(),
                    termMin = readFloat(),
                    termMax = readFloat()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<InputLimitConfig>(size)
        }
    }
}
