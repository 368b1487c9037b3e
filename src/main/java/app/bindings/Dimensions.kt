package app.bindings

import android.view.View

/** Dimension values that generated bindings pick by a bound flag. */
object Dimensions {
    /** A docs title leaves more room below it when its divider shows ([enabled] != 0). */
    @JvmStatic
    fun bottomMarginFor(view: View, enabled: Int): Float = view.resources.getDimension(
        if (enabled != 0) app.R.dimen.docs_title_bottom_margin_divider else app.R.dimen.docs_title_bottom_margin
    )
}
