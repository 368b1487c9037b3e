package app.ui.visibility

import android.view.View
import app.ui.binding.ViewBindingAdapters

/** Shown, or gone (taking no space). */
fun setVisibleOrGone(view: View, visible: Boolean) = ViewBindingAdapters.setVisible(view, visible)

object VisibilityUtils {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = ViewBindingAdapters.setVisible(view, visible)
}

/** Hidden but keeping its space (a switch while its progress bar shows, a row's divider that isn't asked for), or shown. */
fun setVisibleOrInvisible(view: View, invisible: Boolean) = ViewBindingAdapters.setInvisible(view, invisible)
