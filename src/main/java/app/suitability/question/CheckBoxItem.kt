/*
 * A checkbox survey row holding one option plus selectable and underline flags. writeToParcel
 * flattens it, and CheckBoxItemCreator reads the fields back in the same order.
 */
package app.suitability.question

import android.os.Parcel
import android.os.Parcelable
import com.pritatec.suitability.network.model.SuitabilitySurvey.Question.Option

data class CheckBoxItem(
    val selectable: Boolean,
    val underline: Boolean,
    val option: Option
) : SurveyItem(), Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String =
        "CheckBox(selectable=$selectable, underline=$underline, option=$option)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are written as 1 or 0, and the creator reads any nonzero value as true.
        dest.writeInt(if (selectable) 1 else 0)
        dest.writeInt(if (underline) 1 else 0)
        option.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = CheckBoxItemCreator()
    }
}
