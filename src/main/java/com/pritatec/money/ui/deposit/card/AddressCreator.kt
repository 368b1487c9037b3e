/*
 * Rebuilds an Address from a Parcel by reading city, street, postal code, country and then the
 * country list, in that order, so the writer must use the same order.
 */
package com.pritatec.money.ui.deposit.card

import android.os.Parcel
import android.os.Parcelable
import com.pritatec.data.common.model.CountryModel

class AddressCreator : Parcelable.Creator<Address> {

    override fun createFromParcel(parcel: Parcel) = Address(
        city = parcel.readString()!!,
        street = parcel.readString()!!,
        postalCode = parcel.readString()!!,
        country = parcel.readParcelable<CountryModel>(Address::class.java.classLoader)!!,
        countryList = List(parcel.readInt()) {
            parcel.readParcelable<CountryModel>(Address::class.java.classLoader)!!
        }
    )

    override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
}
