/*
 * Pairs the recap's page list with the selected index, which starts at -1 before any page is
 * chosen. equals and hashCode compare and hash the two holder objects through their own equals and
 * hashCode, and toString prints both.
 */
package recap.story

import androidx.databinding.ObservableInt

import com.pritatec.recap.ui.recap.story.StoryArgs

import app.databinding.fields.NonNullObservableField

class StoryState(
    val items: NonNullObservableField<List<StoryArgs>>
) {
    val currentPosition = ObservableInt(-1)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoryState) return false

        if (items != other.items) return false
        if (currentPosition != other.currentPosition) return false

        return true
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + currentPosition.hashCode()
        return result
    }

    override fun toString(): String {
        return "State(items=$items, currentPosition=$currentPosition)"
    }
}
