/*
 * Rebuilds a MultipleChoiceModel.Input from a parcel by reading values in the exact order that
 * Input.writeToParcel writes them, so a change to the order on either side must be made on the
 * other too.
 */
package com.pritatec.dynamic.forms.ui.view.multiplechoice

import android.os.Parcel
import android.os.Parcelable
import app.databinding.fields.NonNullObservableField

internal class InputCreator : Parcelable.Creator<MultipleChoiceModel.Input> {
    override fun createFromParcel(parcel: Parcel): MultipleChoiceModel.Input {
        // The !! assertions throw if a string or parcelable reads back as null. The two booleans
        // come back true for any nonzero int, which matches the 1 or 0 that writeToParcel stores.
        return MultipleChoiceModel.Input(
            name = parcel.readString()!!,
            code = parcel.readString()!!,
            checked = parcel.readParcelable(MultipleChoiceModel.Input::class.java.classLoader)!!,
            error = parcel.readParcelable(MultipleChoiceModel.Input::class.java.classLoader)!!,
            text = parcel.readSerializable() as NonNullObservableField<String>,
            placeholder = parcel.readSerializable() as NonNullObservableField<String>,
            parentId = parcel.readString()!!,
            upperLine = parcel.readInt() != 0,
            bottomLine = parcel.readInt() != 0,
        )
    }

    override fun newArray(size: Int): Array<MultipleChoiceModel.Input?> {
        return arrayOfNulls(size)
    }
}
