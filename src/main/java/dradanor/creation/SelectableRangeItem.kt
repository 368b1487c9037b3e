/*
 * RangeItem drawn with the lender_company_rating layout, adding selected, fromVisible and
 * toVisible flags to the label, id, range and percent. As a data class, a change to any flag makes
 * two items unequal; id() and label() return the fields.
 */
package dradanor.creation

import app.chart5.Label
import com.pritatec.core.utils.ext.CloseOpenDoubleRange

internal data class SelectableRangeItem(
    val label: Label,
    val id: Int,
    val range: CloseOpenDoubleRange,
    val percent: Int,
    val selected: Boolean,
    val fromVisible: Boolean,
    val toVisible: Boolean,
) : RangeItem() {

    override fun id(): Int {
        return id
    }

    override fun label(): Label {
        return label
    }

    override fun toString(): String =
        "Item(label=$label, id=$id, range=$range, percent=$percent, selected=$selected, " +
            "fromVisible=$fromVisible, toVisible=$toVisible)"

}
