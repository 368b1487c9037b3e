package units

import android.view.View

/** [dp] in pixels at the view's display density, unrounded (UiComponents.dpToPxFloat under the name its importers use). */
fun View.dpToPxFloat(dp: Float): Float = dp * context.resources.displayMetrics.density
