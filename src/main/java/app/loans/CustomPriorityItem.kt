/*
 * Models one checkable custom priority row: a one-based priority, an observable checked flag
 * shared with the bound view, and whether the row draws an underline.
 */
package app.loans

import androidx.databinding.ObservableBoolean
import com.google.android.gms.internal.mlkit_vision_common.a_2

class CustomPriorityItem(
    val priority: Int,
    val checked: ObservableBoolean,
    val underline: Boolean,
) : PriorityItem() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CustomPriorityItem) {
            return false
        }
        // checked is compared as an ObservableBoolean object, not as its current boolean value.
        return priority == other.priority && checked == other.checked && underline == other.underline
    }

    override fun hashCode(): Int {
        // Mixes the fields as ((priority * 31) + checked) * 31 + underline, so items that are
        // equal by equals also have equal hashes.
        return underline.hashCode() + (checked.hashCode() + priority.hashCode() * 31) * 31
    }

    override fun toString(): String {
        val sb = StringBuilder("Custom(priority=")
        sb.append(priority)
        sb.append(", checked=")
        sb.append(checked)
        sb.append(", underline=")
        return a_2.p(sb, underline, ")")
    }
}
