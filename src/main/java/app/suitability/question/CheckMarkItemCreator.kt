/*
 * Restores a CheckMarkItem from a Parcel by reading into locals one field at a time. The order
 * matches CheckMarkItem.writeToParcel: three flags, the warning marker, the optional warning, then
 * the option.
 */
package app.suitability.question

import android.os.Parcel
import android.os.Parcelable
import com.pritatec.suitability.network.model.SuitabilitySurvey.Question.Option
import com.pritatec.suitability.network.model.SuitabilitySurvey.Question.Warning

class CheckMarkItemCreator : Parcelable.Creator<CheckMarkItem> {
    override fun createFromParcel(parcel: Parcel): CheckMarkItem {
        val selectable = parcel.readInt() != 0
        val underline = parcel.readInt() != 0
        val validate = parcel.readInt() != 0
        // A 0 marker means no warning was written, so nothing more is read before the option.
        val warning = if (parcel.readInt() == 0) null else Warning.CREATOR.createFromParcel(parcel)
        val option = Option.CREATOR.createFromParcel(parcel)
        return CheckMarkItem(selectable, underline, validate, warning, option)
    }

    override fun newArray(size: Int): Array<CheckMarkItem?> = arrayOfNulls(size)
}
