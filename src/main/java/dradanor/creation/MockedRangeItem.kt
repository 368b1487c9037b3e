/*
 * RangeItem shown with the item_selection layout. Unlike SelectableRangeItem, it has no selected,
 * fromVisible or toVisible flags, and id() and label() simply return its fields.
 */
package dradanor.creation

import app.chart5.Label
import com.pritatec.core.utils.ext.CloseOpenDoubleRange

internal data class MockedRangeItem(
    val label: Label,
    val id: Int,
    val range: CloseOpenDoubleRange,
    val percent: Int,
) : RangeItem() {

    override fun id(): Int {
        return id
    }

    override fun label(): Label {
        return label
    }

    override fun toString(): String = "Mocked(label=$label, id=$id, range=$range, percent=$percent)"

}
