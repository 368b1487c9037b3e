package app.ui.common

import android.view.View

/** Converts dp to pixels at the view's screen density, keeping the fraction. */
fun View.dpToPxFloat(dp: Float): Float = dp * resources.displayMetrics.density
