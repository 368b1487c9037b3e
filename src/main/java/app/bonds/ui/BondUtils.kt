package app.bonds.ui

import android.view.View
import app.ui.binding.ViewBindingAdapters

/** Shown, or gone; the form the bindings import as a top-level function. */
fun setVisibleOrGone(view: View, visible: Boolean) = ViewBindingAdapters.setVisible(view, visible)

/** Shown, or gone, on the view itself. */
fun View.visibleOrGone(visible: Boolean) = ViewBindingAdapters.setVisible(this, visible)

/** Visibility helpers of the bindings and views, the version gate's comparison and saved-state errors. */
object BondUtils {
    @JvmStatic
    fun setVisibleOrGone(view: View, visible: Boolean) = ViewBindingAdapters.setVisible(view, visible)

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = ViewBindingAdapters.setVisible(view, visible)

    @JvmStatic
    fun visibleIf(view: View, visible: Boolean) = ViewBindingAdapters.setVisible(view, visible)

    @JvmStatic
    fun goneIf(view: View, gone: Boolean) = ViewBindingAdapters.setVisible(view, !gone)

    /** Shown, or invisible (keeping its space). */
    @JvmStatic
    fun setVisibleOrInvisible(view: View, visible: Boolean) = ViewBindingAdapters.setInvisible(view, !visible)

    @JvmName("setVisibleOrInvisibleOn")
    fun View.setVisibleOrInvisible(visible: Boolean) = setVisibleOrInvisible(this, visible)

    @JvmStatic
    fun setVisibleOrHide(view: View, visible: Boolean) = ViewBindingAdapters.setInvisible(view, !visible)

    /** Hidden keeps the view's space, so a grid of keys doesn't shift while a progress bar shows. */
    @JvmStatic
    fun setHidden(view: View, hidden: Boolean) = ViewBindingAdapters.setInvisible(view, hidden)

    @JvmStatic
    fun hide(view: View, hidden: Boolean) = ViewBindingAdapters.setInvisible(view, hidden)

    /** Fades the view in (shown first) or out (gone once faded). */
    @JvmStatic
    fun fade(view: View, visible: Boolean) {
        view.animate().cancel()
        if (visible) {
            view.visibility = View.VISIBLE
            view.animate().alpha(1f)
        } else {
            view.animate().alpha(0f).withEndAction { view.visibility = View.GONE }
        }
    }

    /** Compares major, then minor, then patch: negative when [a] is older than [b], 0 when equal. */
    @JvmStatic
    fun compareVersions(a: Triple<Int, Int, Int>, b: Triple<Int, Int, Int>): Int =
        compareValuesBy(a, b, { it.first }, { it.second }, { it.third })

    @JvmStatic
    fun throwMissingSavedState(key: String): Nothing =
        throw IllegalArgumentException("No saved state of the expected type under the key '$key'")
}
