package adapters

import android.widget.CompoundButton
import app.ui.common.CompoundButtonBindings

/** The checked adapter that the suitability option bindings call. */
object BindingAdaptersKt {
    @JvmStatic
    fun setChecked(view: CompoundButton, checked: Boolean) = CompoundButtonBindings.setCheckedIfChanged(view, checked)
}
