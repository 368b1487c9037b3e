/*
 * Carries the buy-confirmation screen's inputs across a Parcel through a hand-written
 * writeToParcel and a Creator. createFromParcel reads the fields back in exactly the order
 * writeToParcel wrote them, so any added field must take the same position on both sides.
 */
package com.pritatec.bonds.ui.invest.confirm

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.pritatec.bonds.network.model.BondDetailsDO
import com.pritatec.data.common.model.Currency
import com.pritatec.product.config.ZalviZa

@Keep
data class BondBuyConfirmationArgs(
    val accountId: String,
    val config: ZalviZa,
    val investAmount: Currency,
    val bondDetails: BondDetailsDO,
    val showSuitabilityWarning: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        parcel.writeSerializable(config)
        parcel.writeParcelable(investAmount, flags)
        parcel.writeSerializable(bondDetails)
        // true is stored as 1 and false as 0; createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (showSuitabilityWarning) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Parcelable unmarshalling looks up by
         * reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BondBuyConfirmationArgs> = Creator()
    }

    class Creator : Parcelable.Creator<BondBuyConfirmationArgs> {
        override fun createFromParcel(parcel: Parcel): BondBuyConfirmationArgs {
            return BondBuyConfirmationArgs(
                parcel.readString()!!,
                parcel.readSerializable() as ZalviZa,
                parcel.readParcelable<Currency>(BondBuyConfirmationArgs::class.java.classLoader)!!,
                parcel.readSerializable() as BondDetailsDO,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BondBuyConfirmationArgs?> {
            return arrayOfNulls(size)
        }
    }
}
