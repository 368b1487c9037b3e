/*
 * Holds the account, portfolio, ETF config and balance that the buy screen starts from, written to
 * and read back from a Parcel by hand.
 */
package com.pritatec.etfs.ui.invest.buy

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.pritatec.data.common.model.Currency
import com.pritatec.product.config.EtfConfig

@Keep
data class LanviLioArgs(
    val accountId: String,
    val portfolioId: String,
    val config: EtfConfig,
    val balanceAmount: Currency
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Fields go out in a fixed order (two strings, a Serializable, then a Parcelable), and
     * createFromParcel must read them back in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(accountId)
            writeString(portfolioId)
            writeSerializable(config)
            writeParcelable(balanceAmount, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<LanviLioArgs> {
        /**
         * The non-null assertions throw if a string or the balance comes back null.
         */
        override fun createFromParcel(parcel: Parcel) = LanviLioArgs(
            accountId = parcel.readString()!!,
            portfolioId = parcel.readString()!!,
            config = parcel.readSerializable() as EtfConfig,
            balanceAmount = parcel.readParcelable(LanviLioArgs::class.java.classLoader)!!
        )

        override fun newArray(size: Int) = arrayOfNulls<LanviLioArgs>(size)
    }
}
