/*
 * Carries a dropdown's title, its items and two shared selection fields as Parcelable arguments.
 * writeToParcel writes the title, then the item count, then each item through its own
 * writeToParcel, then the two fields as serializables. createFromParcel must read back in that
 * same order. toCreationArgs builds these arguments from a Generic form field.
 */
package com.pritatec.dynamic.forms.ui.view.dropdown.generic.fragment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.databinding.ObservableField
import com.pritatec.dynamic.forms.ui.view.dropdown.generic.GenericDropDownModel
import app.form.Generic

@Keep
data class GenericDropDownCreationArgs(
    val title: String,
    val items: List<GenericDropDownModel>,
    val selectedItem: ObservableField<Any?>,
    val selectedItemId: ObservableField<Any?>
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenericDropDownCreationArgs> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(title)

            // The count goes first so the reader knows how many item records follow. For three
            // items it writes 3 and then three records.
            writeInt(items.size)
            val listIterator = items.iterator()
            while (listIterator.hasNext()) {
                listIterator
                        .next()
                        .writeToParcel(dest, flags)
            }

            writeSerializable(selectedItem)
            writeSerializable(selectedItemId)
        }
    }

    class Creator : Parcelable.Creator<GenericDropDownCreationArgs> {
        override fun createFromParcel(parcel: Parcel): GenericDropDownCreationArgs {
            val title = parcel.readString()!!
            val size = parcel.readInt()
            val list = ArrayList<GenericDropDownModel>(size)
            var i = 0
            // Each item is read through GenericDropDownModel.CREATOR. That creator must read
            // exactly what the model's writeToParcel wrote, or every later read shifts.
            while (i != size) {
                list.add(GenericDropDownModel.CREATOR.createFromParcel(parcel))
                i++
            }
            // These casts hold because both fields were written as ObservableField through writeSerializable.
            @Suppress("UNCHECKED_CAST")
            val selectedItem = parcel.readSerializable() as ObservableField<Any?>
            @Suppress("UNCHECKED_CAST")
            val selectedItemId = parcel.readSerializable() as ObservableField<Any?>
            return GenericDropDownCreationArgs(title, list, selectedItem, selectedItemId)
        }

        override fun newArray(size: Int): Array<GenericDropDownCreationArgs?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * As for a country: placeholder becomes the title, and value and code become the two selection
 * fields.
 */
@Suppress("UNCHECKED_CAST")
fun Generic.toCreationArgs(): GenericDropDownCreationArgs {
    // The list cast is unchecked. A list with another element type fails only when an element is
    // used as a GenericDropDownModel.
    return GenericDropDownCreationArgs(placeholder, valuesReference as List<GenericDropDownModel>, value as ObservableField<Any?>, code as ObservableField<Any?>)
}
