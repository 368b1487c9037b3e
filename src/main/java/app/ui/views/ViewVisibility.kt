package app.ui.views

import android.view.View
import app.ui.binding.ViewBindingAdapters

/** The visibility adapter under the holder name that the bindings call. */
object ViewVisibility {
    /** Shown when [visible], else gone (taking no space). */
    @JvmStatic
    fun setVisibleOrGone(view: View, visible: Boolean) = ViewBindingAdapters.setVisible(view, visible)
}
