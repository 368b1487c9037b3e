/*
 * Form model that pairs an id and a value string with an observable valuesReference; its toString
 * labels it ToggleSwitch.
 */
package app.form

import androidx.databinding.ObservableField

data class ToggleSwitchItem(
    override val id: String,
    val value: String,
    val valuesReference: ObservableField<Any?>
) : ObservableModel() {

    override fun toString(): String {
        return "ToggleSwitch(id=$id, value=$value, valuesReference=$valuesReference)"
    }
}
