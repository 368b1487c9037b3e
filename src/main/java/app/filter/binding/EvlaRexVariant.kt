/*
 * A parcelable pair of a filter option and its observable selection flag, with equality and
 * hashing over both fields.
 */
package app.filter.binding

import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import com.pritatec.data.invest.model.FilterOptionDO
import kotlinx.parcelize.Parcelize

@Parcelize
class EvlaRexVariant(val option: FilterOptionDO, val selected: ObservableBoolean): Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is EvlaRexVariant) {
            return false
        }

        return if (option != other.option) {
            false
        } else selected == other.selected
    }

    /**
     * The two field hashes combine as 31 × option hash + selected hash, so variants that are equal
     * hash alike.
     */
    override fun hashCode(): Int {
        return 31 * option.hashCode() + selected.hashCode()
    }

    override fun toString(): String {
        return "EvlaRexVariant(option=$option, selected=$selected)"
    }
}
