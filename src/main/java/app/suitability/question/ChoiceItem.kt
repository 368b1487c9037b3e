/*
 * A single-choice survey question with its id, name, flags, full option list and optional warning.
 * The selected option is derived once from the options when the item is built. writeToParcel
 * writes a count-prefixed option list so that ChoiceItemCreator can rebuild the item in the same
 * order.
 */
package app.suitability.question

import android.os.Parcel
import android.os.Parcelable
import com.pritatec.suitability.network.model.SuitabilitySurvey.Question.Option
import com.pritatec.suitability.network.model.SuitabilitySurvey.Question.Warning

data class ChoiceItem(
    val questionId: String,
    val selectable: Boolean,
    val underline: Boolean,
    val name: String,
    val options: List<Option>,
    val warning: Warning?
) : SurveyItem(), Parcelable {

    // First option marked as selected, or null when none is.
    val selectedOption = options.firstOrNull { it.selected == true }

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "Choice(questionId=$questionId, selectable=$selectable, underline=$underline, name=$name, options=$options, warning=$warning)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(questionId)
        dest.writeInt(if (selectable) 1 else 0)
        dest.writeInt(if (underline) 1 else 0)
        dest.writeString(name)

        // The size goes first so the reader knows how many options to parse. An empty list writes
        // 0 and no options, and the warning marker follows directly.
        dest.writeInt(options.size)
        for (option in options) {
            option.writeToParcel(dest, flags)
        }

        if (warning == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            warning.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ChoiceItemCreator()
    }
}
