/*
 * Holds the observable name, drawable resource and checked flag for one checkable list item.
 */
package ui.state

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * Fields start unset: both ObservableFields hold null and checked is false.
 */
data class CheckableItemState(
    val name: ObservableField<String> = ObservableField(),
    val drawableRes: ObservableField<Int> = ObservableField(),
    val checked: ObservableBoolean = ObservableBoolean(),
) {
    override fun toString(): String = "State(name=$name, drawableRes=$drawableRes, checked=$checked)"
}
