package app.ui.views

import android.view.View
import app.ui.binding.ViewBindingAdapters

/** Shown, or gone (taking no space). */
object VisibilityUtils {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = ViewBindingAdapters.setVisible(view, visible)
}
