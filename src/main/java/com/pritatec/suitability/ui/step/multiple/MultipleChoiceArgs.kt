/*
 * Parcels a question title and its option list as screen arguments, with the writer and reader
 * walking the list in the same order so the options come back in their original order.
 */
package com.pritatec.suitability.ui.step.multiple

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.pritatec.suitability.network.model.SuitabilitySurvey

@Keep
data class MultipleChoiceArgs(
    val title: String,
    val options: List<SuitabilitySurvey.Question.Option>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MultipleChoiceArgs> {
        override fun createFromParcel(parcel: Parcel): MultipleChoiceArgs {
            val title = parcel.readString()!!
            // Options are stored as a count followed by each option's own parcel data
            val size = parcel.readInt()
            // Presizing to the read count avoids regrowth; with a count of zero the loop never
            // runs and the list stays empty.
            val options = ArrayList<SuitabilitySurvey.Question.Option>(size)
            repeat(size) {
                options.add(SuitabilitySurvey.Question.Option.CREATOR.createFromParcel(parcel))
            }

            return MultipleChoiceArgs(title, options)
        }

        override fun newArray(size: Int) =
            arrayOfNulls<MultipleChoiceArgs>(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            // Options carry no class tag, so the reader must use the Option CREATOR directly;
            // three options, for example, write 3 and then three option blocks.
            writeInt(options.size)
            for (option in options) {
                option.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents() = 0

}
