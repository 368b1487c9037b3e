/*
 * Rebuilds an OtherCheckBoxItem from a Parcel, reading selectable, underline and the option in the
 * order OtherCheckBoxItem.writeToParcel writes them. Any nonzero int is read as true.
 */
package app.suitability.question

import android.os.Parcel
import android.os.Parcelable
import com.pritatec.suitability.network.model.SuitabilitySurvey.Question.Option

class OtherCheckBoxItemCreator : Parcelable.Creator<OtherCheckBoxItem> {
    override fun createFromParcel(parcel: Parcel): OtherCheckBoxItem {
        return OtherCheckBoxItem(
            selectable = parcel.readInt() != 0,
            underline = parcel.readInt() != 0,
            option = Option.CREATOR.createFromParcel(parcel)
        )
    }

    override fun newArray(size: Int): Array<OtherCheckBoxItem?> = arrayOfNulls(size)
}
