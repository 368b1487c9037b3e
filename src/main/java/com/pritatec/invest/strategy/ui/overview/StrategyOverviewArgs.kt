/*
 * Carries the data a strategy overview screen needs as navigation arguments, made Parcelable by
 * hand. A Parcel has no field names, so writeToParcel and createFromParcel must handle the fields
 * in exactly the same order; adding, removing or reordering a field in one without the other
 * shifts every later read.
 */
package com.pritatec.invest.strategy.ui.overview

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.pritatec.data.account.model.AccountDO
import com.pritatec.data.common.model.Currency
import com.pritatec.data.invest.model.InvestPortfolioStatus
import com.pritatec.data.invest.model.StrategyConfig
import com.pritatec.data.invest.model.StrategyDO

/**
 * Keep stops code shrinking from removing or renaming the class, whose CREATOR field Android finds
 * by reflection.
 */
@Keep
data class StrategyOverviewArgs(
    val totalInvestedAmount: String,
    val portfolioId: String,
    val portfolioStatus: InvestPortfolioStatus,
    val strategyConfig: StrategyConfig,
    val availableFunds: Currency,
    val strategyName: String,
    val strategyType: StrategyDO.Type,
    val accounts: List<AccountDO>
) : Parcelable {
    /**
     * 0 means no contents need special handling, such as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(totalInvestedAmount)
        parcel.writeString(portfolioId)
        // The enum is stored by name, so valueOf on the reading side throws
        // IllegalArgumentException if that name is no longer a constant.
        parcel.writeString(portfolioStatus.name)
        parcel.writeParcelable(strategyConfig, flags)
        parcel.writeParcelable(availableFunds, flags)
        parcel.writeString(strategyName)
        parcel.writeParcelable(strategyType, flags)
        // Size first, then each account
        parcel.writeInt(accounts.size)
        for (account in accounts) {
            parcel.writeParcelable(account, flags)
        }
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android looks
     * up to rebuild the object.
     */
    companion object CREATOR : Parcelable.Creator<StrategyOverviewArgs> {
        /**
         * Each !! turns a null read into a NullPointerException, so every field is required.
         */
        override fun createFromParcel(parcel: Parcel) = StrategyOverviewArgs(
            totalInvestedAmount = parcel.readString()!!,
            portfolioId = parcel.readString()!!,
            portfolioStatus = InvestPortfolioStatus.valueOf(parcel.readString()!!),
            strategyConfig = parcel.readParcelable(StrategyOverviewArgs::class.java.classLoader)!!,
            availableFunds = parcel.readParcelable(StrategyOverviewArgs::class.java.classLoader)!!,
            strategyName = parcel.readString()!!,
            strategyType = parcel.readParcelable(StrategyOverviewArgs::class.java.classLoader)!!,
            accounts = parcel.readInt().let { size ->
                ArrayList<AccountDO>(size).also { list ->
                    repeat(size) {
                        // Runs size times, matching the write loop; for example a written 3 reads
                        // exactly three accounts, and 0 gives an empty list.
                        list.add(parcel.readParcelable(StrategyOverviewArgs::class.java.classLoader)!!)
                    }
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<StrategyOverviewArgs>(size)
    }
}
