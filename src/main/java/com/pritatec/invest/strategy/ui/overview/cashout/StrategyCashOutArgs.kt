/*
 * Carries a portfolio id and an optional Pritatec strategy portfolio between screens as a
 * Parcelable. The fields are written and read back in the same order: the id first, then the
 * portfolio.
 */
package com.pritatec.invest.strategy.ui.overview.cashout

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.pritatec.data.invest.model.StrategyPortfolioDO

@Keep
data class StrategyCashOutArgs(
    val portfolioId: String,
    val portfolio: StrategyPortfolioDO.Pritatec?,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(portfolioId)
        dest.writeParcelable(portfolio, flags)
    }

    class Creator : Parcelable.Creator<StrategyCashOutArgs> {
        /**
         * The id must be non-null, or the !! throws. The portfolio may come back null, which
         * matches its nullable type.
         */
        override fun createFromParcel(parcel: Parcel) = StrategyCashOutArgs(
            portfolioId = parcel.readString()!!,
            portfolio = parcel.readParcelable(StrategyCashOutArgs::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<StrategyCashOutArgs?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StrategyCashOutArgs> = Creator()
    }
}
