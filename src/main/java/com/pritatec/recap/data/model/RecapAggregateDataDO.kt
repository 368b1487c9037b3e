/*
 * Holds one investor's recap figures and lets Android pass them between components as a
 * Parcelable. writeToParcel writes every property in constructor order, and
 * CREATOR.createFromParcel reads them back in exactly that order. The two sequences must therefore
 * change together: adding, removing or reordering a property on only one side shifts every later
 * read. Nullable strings go straight through writeString and readString. The one nullable Double
 * instead carries a presence flag.
 */
package com.pritatec.recap.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.pritatec.data.common.model.Currency
import com.pritatec.data.invest.model.LoanType

/**
 * Keep stops code shrinking from removing or renaming this class, because the Parcelable machinery
 * finds CREATOR by reflection.
 */
@Keep
data class RecapAggregateDataDO(
    val investorName: String,
    val countriesInvestedInCount: Int,
    val loginCount: Int,
    val topCountryInvestedIn: String,
    val loansInvestedInCount: Int,
    val topLoanTypeInvestedIn: LoanType,
    val depositCount: Int,
    val depositAmount: Currency,
    val topDepositCountPercentage: Double,
    val topDepositAmountPercentage: Double?,
    val topDepositAmountCountry: String?,
    val topInvestmentAmountStrategyType: String,
    val topInvestmentAmountStrategyName: String?,
    val cumulativeInvestedAmount: Currency,
    val monthlyInvestmentCountAverage: Double,
    val annualProfitAmount: Currency,
    val daysWithInterestCount: Int,
    val monthlyReturnAverage: Currency,
    val profitChangePercentage: Double,
    val withdrawalCount: Int,
    val portfolioValueAmount: Currency,
    val portfolioValueChangePercentage: Double,
    val investmentWeightedAverageInterestRate: Double,
    val monthlyReturnAverageTreeSeedsCount: Int,
) : Parcelable {

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(investorName)
        dest.writeInt(countriesInvestedInCount)
        dest.writeInt(loginCount)
        dest.writeString(topCountryInvestedIn)
        dest.writeInt(loansInvestedInCount)
        // writeParcelable records the object's class name before its contents, so the reader needs
        // a class loader to rebuild LoanType and Currency.
        dest.writeParcelable(topLoanTypeInvestedIn, flags)
        dest.writeInt(depositCount)
        dest.writeParcelable(depositAmount, flags)
        dest.writeDouble(topDepositCountPercentage)
        // A leading 0/1 marks whether the optional value follows.
        val topDepositAmountPercentage = topDepositAmountPercentage
        if (topDepositAmountPercentage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(topDepositAmountPercentage)
        }
        // writeString accepts null, so nullable strings need no flag, and readString hands the
        // null back.
        dest.writeString(topDepositAmountCountry)
        dest.writeString(topInvestmentAmountStrategyType)
        dest.writeString(topInvestmentAmountStrategyName)
        dest.writeParcelable(cumulativeInvestedAmount, flags)
        dest.writeDouble(monthlyInvestmentCountAverage)
        dest.writeParcelable(annualProfitAmount, flags)
        dest.writeInt(daysWithInterestCount)
        dest.writeParcelable(monthlyReturnAverage, flags)
        dest.writeDouble(profitChangePercentage)
        dest.writeInt(withdrawalCount)
        dest.writeParcelable(portfolioValueAmount, flags)
        dest.writeDouble(portfolioValueChangePercentage)
        dest.writeDouble(investmentWeightedAverageInterestRate)
        dest.writeInt(monthlyReturnAverageTreeSeedsCount)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field rather than a getter, which is the form
         * the framework looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RecapAggregateDataDO> = object : Parcelable.Creator<RecapAggregateDataDO> {
            override fun createFromParcel(parcel: Parcel): RecapAggregateDataDO {
                val classLoader = RecapAggregateDataDO::class.java.classLoader
                // Arguments follow the write order one by one. For a null
                // topDepositAmountPercentage, the writer wrote 0 and no double. The reader sees 0,
                // yields null and consumes nothing more, so the next readString lands on
                // topDepositAmountCountry. The !! on non-null properties throws if the parcel
                // holds null at that position.
                return RecapAggregateDataDO(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readParcelable<LoanType>(classLoader)!!,
                    parcel.readInt(),
                    parcel.readParcelable<Currency>(classLoader)!!,
                    parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readParcelable<Currency>(classLoader)!!,
                    parcel.readDouble(),
                    parcel.readParcelable<Currency>(classLoader)!!,
                    parcel.readInt(),
                    parcel.readParcelable<Currency>(classLoader)!!,
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readParcelable<Currency>(classLoader)!!,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readInt(),
                )
            }

            // Returns an array of the requested size filled with nulls, for the framework to
            // populate.
            override fun newArray(size: Int): Array<RecapAggregateDataDO?> = arrayOfNulls(size)
        }
    }
}
