/*
 * Gives ViewBindingAdapters.setVisible more holder and method names for callers to use; each of
 * the three methods passes its view and flag straight on to it unchanged.
 */
package app.ui.view

import android.view.View
import app.ui.binding.ViewBindingAdapters

/** Shown, or gone (taking no space). */
object ViewExtensions {
    @JvmStatic
    fun setVisibleOrGone(view: View, visible: Boolean) = ViewBindingAdapters.setVisible(view, visible)

    @JvmStatic
    fun bindVisibility(view: View, visible: Boolean) = ViewBindingAdapters.setVisible(view, visible)
}

/**
 * The same hand-off under the VisibilityUtils holder name.
 */
object VisibilityUtils {
    @JvmStatic
    fun setVisibleOrGone(view: View, visible: Boolean) = ViewBindingAdapters.setVisible(view, visible)
}
