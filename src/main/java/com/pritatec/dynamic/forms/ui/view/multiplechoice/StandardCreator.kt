/*
 * Rebuilds a MultipleChoiceModel.Standard from a parcel, reading name, code, checked and the two
 * line flags in the order that Standard.writeToParcel writes them.
 */
package com.pritatec.dynamic.forms.ui.view.multiplechoice

import android.os.Parcel
import android.os.Parcelable

internal class StandardCreator : Parcelable.Creator<MultipleChoiceModel.Standard> {
    override fun createFromParcel(parcel: Parcel): MultipleChoiceModel.Standard {
        // A null string or checked value throws here, and any nonzero int reads as true.
        return MultipleChoiceModel.Standard(
            name = parcel.readString()!!,
            code = parcel.readString()!!,
            checked = parcel.readParcelable(MultipleChoiceModel.Standard::class.java.classLoader)!!,
            upperLine = parcel.readInt() != 0,
            bottomLine = parcel.readInt() != 0,
        )
    }

    override fun newArray(size: Int): Array<MultipleChoiceModel.Standard?> {
        return arrayOfNulls(size)
    }
}
