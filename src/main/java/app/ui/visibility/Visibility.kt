package app.ui.visibility

import android.view.View
import app.ui.binding.ViewBindingAdapters

/** Shown, or gone (taking no space). */
fun setVisibleOrGone(view: View, visible: Boolean) = ViewBindingAdapters.setVisible(view, visible)

object VisibilityUtils {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = ViewBindingAdapters.setVisible(view, visible)
}

/** Shown, or hidden but keeping its space. */
fun setVisibleOrInvisible(view: View, visible: Boolean) = ViewBindingAdapters.setInvisible(view, !visible)
