/*
 * Rebuilds a ResidenceTaxRequestModel from a parcel. It reads the item count written first, then
 * decodes that many Items in turn with Item.CREATOR.
 */
package com.pritatec.residence.network.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

class ResidenceTaxRequestModelCreator : Parcelable.Creator<ResidenceTaxRequestModel> {
    override fun createFromParcel(source: Parcel): ResidenceTaxRequestModel {
        val size = source.readInt()
        // The list is presized to the count. A count of 0 yields an empty list, while a negative
        // count makes the ArrayList constructor throw.
        val list = ArrayList<ResidenceTaxRequestModel.Item>(size)
        for (i in 0 until size) {
            list.add(ResidenceTaxRequestModel.Item.CREATOR.createFromParcel(source))
        }
        return ResidenceTaxRequestModel(list)
    }

    override fun newArray(size: Int): Array<ResidenceTaxRequestModel?> = arrayOfNulls(size)
}
