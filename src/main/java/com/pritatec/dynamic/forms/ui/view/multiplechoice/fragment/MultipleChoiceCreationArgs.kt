/*
 * Carries the subtitle, the options, the shared selection field and the selection cap into the
 * multiple-choice screen as a Parcelable. writeToParcel and Creator must handle the fields in the
 * same order: subtitle, item count, each item, selection field, cap.
 */
package com.pritatec.dynamic.forms.ui.view.multiplechoice.fragment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.pritatec.dynamic.forms.ui.view.multiplechoice.MultipleChoiceModel
import app.databinding.fields.NonNullObservableField

@Keep
data class MultipleChoiceCreationArgs(
    val subtitle: String,
    val items: List<MultipleChoiceModel>,
    val selectedItems: NonNullObservableField<List<MultipleChoiceModel>>,
    val maximumOptions: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subtitle)
        // The count is written first so the reader knows how many items follow. For two items this
        // writes the int 2, then two parcelables.
        parcel.writeInt(items.size)
        for (item in items) {
            parcel.writeParcelable(item, flags)
        }
        parcel.writeSerializable(selectedItems)
        parcel.writeInt(maximumOptions)
    }

    class Creator : Parcelable.Creator<MultipleChoiceCreationArgs> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): MultipleChoiceCreationArgs {
            // Throws if the subtitle was written as null, because the constructor needs a non-null
            // String.
            val subtitle = parcel.readString()!!
            val size = parcel.readInt()
            val items = ArrayList<MultipleChoiceModel?>(size)
            repeat(size) {
                // readParcelable can return null, so the list is built as nullable and cast to
                // non-null when it is returned.
                items.add(parcel.readParcelable(MultipleChoiceCreationArgs::class.java.classLoader))
            }
            val selectedItems = parcel.readSerializable() as NonNullObservableField<List<MultipleChoiceModel>>
            val maximumOptions = parcel.readInt()
            return MultipleChoiceCreationArgs(subtitle, items as List<MultipleChoiceModel>, selectedItems, maximumOptions)
        }

        override fun newArray(size: Int): Array<MultipleChoiceCreationArgs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultipleChoiceCreationArgs> = Creator()
    }
}
