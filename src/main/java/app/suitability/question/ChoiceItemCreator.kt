/*
 * Reads a ChoiceItem back from a Parcel in the order ChoiceItem writes it: id, two flags, name,
 * count-prefixed options, then a warning marker and the optional warning.
 */
package app.suitability.question

import android.os.Parcel
import android.os.Parcelable
import com.pritatec.suitability.network.model.SuitabilitySurvey.Question.Option
import com.pritatec.suitability.network.model.SuitabilitySurvey.Question.Warning
import java.util.ArrayList

class ChoiceItemCreator : Parcelable.Creator<ChoiceItem> {
    override fun createFromParcel(parcel: Parcel): ChoiceItem {
        // Both strings must be present in the parcel, because a null read makes the !! throw.
        return ChoiceItem(
            questionId = parcel.readString()!!,
            selectable = parcel.readInt() != 0,
            underline = parcel.readInt() != 0,
            name = parcel.readString()!!,
            options = run {
                // The count written by ChoiceItem sizes the list. For example, 3 reads exactly
                // three options before the warning marker.
                val size = parcel.readInt()
                val list = ArrayList<Option>(size)
                for (index in 0 until size) {
                    list.add(Option.CREATOR.createFromParcel(parcel))
                }
                list
            },
            warning = if (parcel.readInt() == 0) null else Warning.CREATOR.createFromParcel(parcel)
        )
    }

    override fun newArray(size: Int): Array<ChoiceItem?> = arrayOfNulls(size)
}
