package app.ui.binding

import android.view.View

/** Visibility adapters of the generated bindings. */
object ViewBindingAdapters {
    /** Shown, or gone (taking no space). */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Hidden but keeping its space, e.g. a title while its loading bar shows. */
    @JvmStatic
    fun setInvisible(view: View, invisible: Boolean) {
        view.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
    }
}

object VisibilityBindings {
    @JvmStatic
    fun setVisibleOrGone(view: View, visible: Boolean) = ViewBindingAdapters.setVisible(view, visible)

    @JvmStatic
    fun setVisibleOrInvisible(view: View, visible: Boolean) = ViewBindingAdapters.setInvisible(view, !visible)
}
