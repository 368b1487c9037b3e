package app.form

import androidx.databinding.ObservableField as h_2

data class ToggleSwitchItem(
    override val id: String,
    val value: String,
    val valuesReference: h_2<Any?>
) : ObservableModel() {

    /**
     * The label reads ToggleSwitch rather than the class name that the data-class default would
     * print.
     */
    override fun toString(): String {
        return "ToggleSwitch(id=$id, value=$value, valuesReference=$valuesReference)"
    }
}
