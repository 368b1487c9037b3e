package app.ui.common

import android.widget.CompoundButton

/** The checked adapter of the generated bindings. */
object CompoundButtonBindings {
    /** Sets the checked state only when it differs, so no change listener fires for the same value. */
    @JvmStatic
    fun setCheckedIfChanged(view: CompoundButton, checked: Boolean) {
        if (view.isChecked != checked) view.isChecked = checked
    }
}
