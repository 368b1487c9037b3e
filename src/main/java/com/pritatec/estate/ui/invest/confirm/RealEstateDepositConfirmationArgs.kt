/*
 * Carries the data the deposit confirmation screen needs and implements Parcelable by hand so it
 * can travel in navigation arguments. The config and details go through Java serialization, the
 * amount goes as a nested Parcelable, and the flag goes as an int.
 */
package com.pritatec.estate.ui.invest.confirm

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.pritatec.data.common.model.Currency
import com.pritatec.estate.network.model.RealSoldaNexDO
import com.pritatec.product.config.RealEstateConfig

@Keep
data class RealEstateDepositConfirmationArgs(
    val accountId: String,
    val config: RealEstateConfig,
    val investAmount: Currency,
    val details: RealSoldaNexDO,
    val showSuitabilityWarning: Boolean
) : Parcelable {

    /**
     * Fields are read in exactly the order writeToParcel writes them, so changing one side without
     * the other shifts every later read; the !! makes a null string or amount fail at once.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readSerializable() as RealEstateConfig,
        parcel.readParcelable(RealEstateDepositConfirmationArgs::class.java.classLoader)!!,
        parcel.readSerializable() as RealSoldaNexDO,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        parcel.writeSerializable(config)
        parcel.writeParcelable(investAmount, flags)
        parcel.writeSerializable(details)
        parcel.writeInt(if (showSuitabilityWarning) 1 else 0)
    }
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RealEstateDepositConfirmationArgs> {
        override fun createFromParcel(parcel: Parcel): RealEstateDepositConfirmationArgs {
            return RealEstateDepositConfirmationArgs(parcel)
        }

        override fun newArray(size: Int): Array<RealEstateDepositConfirmationArgs?> {
            return arrayOfNulls(size)
        }
    }
}
