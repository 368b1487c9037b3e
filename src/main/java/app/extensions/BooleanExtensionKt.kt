package app.extensions

import android.view.View
import app.ui.binding.ViewBindingAdapters

/** The visibility binding adapter under the holder name the PIN bindings call: shown, or gone. */
object BooleanExtensionKt {
    @JvmStatic
    fun visible(view: View, visible: Boolean) = ViewBindingAdapters.setVisible(view, visible)
}
