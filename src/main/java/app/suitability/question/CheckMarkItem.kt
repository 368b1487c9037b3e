/*
 * A check-mark survey row made of one option, selectable, underline and validate flags, and an
 * optional warning. It writes itself as three 1/0 ints, a warning-presence marker and the warning
 * if present, then the option. CheckMarkItemCreator must read these in that same order.
 */
package app.suitability.question

import android.os.Parcel
import android.os.Parcelable
import com.pritatec.suitability.network.model.SuitabilitySurvey.Question.Option
import com.pritatec.suitability.network.model.SuitabilitySurvey.Question.Warning

data class CheckMarkItem(
    val selectable: Boolean,
    val underline: Boolean,
    val validate: Boolean,
    val warning: Warning?,
    val option: Option
) : SurveyItem(), Parcelable {
    /** The explanation that the "why wrong" banner and button open: the option's learn-more text. */
    val learnMoreMessage: String get() = option.learnMore.orEmpty()

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "CheckMark(selectable=$selectable, underline=$underline, validate=$validate, warning=$warning, option=$option)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (selectable) 1 else 0)
        dest.writeInt(if (underline) 1 else 0)
        dest.writeInt(if (validate) 1 else 0)

        // A leading 0 or 1 tells the reader whether a warning follows. For example, a null warning
        // writes only 0, and the option comes next.
        if (warning == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            warning.writeToParcel(dest, flags)
        }

        option.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = CheckMarkItemCreator()
    }
}
