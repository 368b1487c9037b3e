package app.ui.common

import android.content.Context
import android.view.View

/** [dp] in whole pixels at the display density, truncated toward zero as UiComponents' Context.dpToPx does. */
fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).toInt()

/** UiComponents' static density helper, for the form bindings that import it under that name. */
object ViewDensity {
    /** [dp] in whole pixels at [view]'s display density, truncated as UiComponents.viewDpToPx does. */
    fun viewDpToPx(view: View, dp: Int): Int = dpToPx(view.context, dp)
}
