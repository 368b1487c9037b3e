/*
 * Rebuilds a CheckBoxItem from a parcel in a fixed order. It reads two ints as booleans, where any
 * nonzero value is true, and then reads an option through that option's own creator.
 */
package app.suitability.question

import android.os.Parcel
import android.os.Parcelable
import com.pritatec.suitability.network.model.SuitabilitySurvey

class OptionItemCreator : Parcelable.Creator<CheckBoxItem> {

    override fun createFromParcel(parcel: Parcel) = CheckBoxItem(
        parcel.readInt() != 0, parcel.readInt() != 0, SuitabilitySurvey.Question.Option.CREATOR.createFromParcel(parcel)
    )

    override fun newArray(size: Int) = arrayOfNulls<CheckBoxItem>(size)
}
