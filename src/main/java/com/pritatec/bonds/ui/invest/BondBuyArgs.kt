/*
 * Carries the account id, product config and bond details to the bond buy screen as a Parcelable,
 * writing the config and bond details as Serializable.
 */
package com.pritatec.bonds.ui.invest

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.pritatec.bonds.network.model.BondDetailsDO
import com.pritatec.product.config.ZalviZa

@Keep
data class BondBuyArgs(
    val accountId: String,
    val config: ZalviZa,
    val bondDetails: BondDetailsDO,
) : Parcelable {
    /**
     * createFromParcel reads the fields back in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        parcel.writeSerializable(config)
        parcel.writeSerializable(bondDetails)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BondBuyArgs> {
        override fun createFromParcel(parcel: Parcel) =
            BondBuyArgs(
                accountId = parcel.readString()!!,
                config = parcel.readSerializable() as ZalviZa,
                bondDetails = parcel.readSerializable() as BondDetailsDO,
            )

        override fun newArray(size: Int): Array<BondBuyArgs?> = arrayOfNulls(size)
    }
}
