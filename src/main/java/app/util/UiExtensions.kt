package app.util

import android.widget.CompoundButton
import androidx.databinding.InverseBindingListener
import app.ui.common.CompoundButtonBindings

/** The compound-button adapters of the generated bindings, under the name their callers use. */
object UiExtensions {
    @JvmStatic
    fun setChecked(button: CompoundButton, checked: Boolean) = CompoundButtonBindings.setCheckedIfChanged(button, checked)

    /** A null listener detaches any earlier one. */
    @JvmStatic
    fun setOnCheckedChange(button: CompoundButton, listener: InverseBindingListener?) {
        button.setOnCheckedChangeListener(listener?.let { N1.a_2(it) })
    }
}
