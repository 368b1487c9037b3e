/*
 * Rebuilds a CheckBoxItem from a Parcel by reading selectable, then underline, then the option,
 * which is the exact order CheckBoxItem.writeToParcel writes them.
 */
package app.suitability.question

import android.os.Parcel
import android.os.Parcelable
import com.pritatec.suitability.network.model.SuitabilitySurvey.Question.Option

class CheckBoxItemCreator : Parcelable.Creator<CheckBoxItem> {
    override fun createFromParcel(parcel: Parcel): CheckBoxItem {
        return CheckBoxItem(
            selectable = parcel.readInt() != 0,
            underline = parcel.readInt() != 0,
            option = Option.CREATOR.createFromParcel(parcel)
        )
    }

    /**
     * Each slot in the returned array starts as null.
     */
    override fun newArray(size: Int): Array<CheckBoxItem?> = arrayOfNulls(size)
}
