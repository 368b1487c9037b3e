/*
 * Carries a portfolio id, its current value, a whole-number percent and a BuyActions choice into
 * the sell confirmation screen. The fields are flattened into a Parcel by hand and rebuilt by the
 * CREATOR companion.
 */
package com.pritatec.etfs.ui.invest.sell.confirm

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.pritatec.data.common.model.Currency
import com.pritatec.etfs.ui.invest.buy.BuyActions

@Keep
data class JalneVoConfirmationArgs(
    val portfolioId: String,
    val currentValue: Currency,
    val percent: Int,
    val dynamicRebalancing: BuyActions,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields are written in the same order that createFromParcel reads them back, so changing
        // the order on one side alone would misread the parcel.
        dest.writeString(portfolioId)
        dest.writeParcelable(currentValue, flags)
        dest.writeInt(percent)
        // The enum travels as its constant name, and BuyActions.valueOf throws if the stored name
        // matches no constant.
        dest.writeString(dynamicRebalancing.name)
    }

    companion object CREATOR : Parcelable.Creator<JalneVoConfirmationArgs> {
        override fun createFromParcel(parcel: Parcel): JalneVoConfirmationArgs {
            return JalneVoConfirmationArgs(
                portfolioId = parcel.readString()!!,
                currentValue = parcel.readParcelable(JalneVoConfirmationArgs::class.java.classLoader)!!,
                percent = parcel.readInt(),
                dynamicRebalancing = BuyActions.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<JalneVoConfirmationArgs?> {
            return arrayOfNulls(size)
        }
    }
}
