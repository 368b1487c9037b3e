/*
 * Parcels an account id, an amount input kind, a minimum amount and an optional target amount, and
 * rebuilds them by reading in the same order.
 */
package com.product.invest.ui

import android.os.Parcel
import android.os.Parcelable
import app.compose.AmountInputKind
import com.pritatec.data.common.model.Currency

internal data class ProductInvestArgs(
    val accountId: String,
    val action: AmountInputKind,
    val minAmount: Currency,
    val targetAmount: Currency? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        parcel.writeParcelable(action, flags)
        parcel.writeParcelable(minAmount, flags)
        // A null targetAmount is written as a null marker, which readParcelable turns back into
        // null.
        parcel.writeParcelable(targetAmount, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductInvestArgs> = object : Parcelable.Creator<ProductInvestArgs> {
            // Reads must match the write order; the first three are forced non-null, and
            // ProductInvestArgs's class loader is used to instantiate the stored Parcelables.
            override fun createFromParcel(parcel: Parcel) = ProductInvestArgs(
                parcel.readString()!!,
                parcel.readParcelable(ProductInvestArgs::class.java.classLoader)!!,
                parcel.readParcelable(ProductInvestArgs::class.java.classLoader)!!,
                parcel.readParcelable(ProductInvestArgs::class.java.classLoader)
            )

            override fun newArray(size: Int) = arrayOfNulls<ProductInvestArgs?>(size)
        }
    }
}
