package app.ui.common

import android.content.Context

/** [dp] in whole pixels at the display density, truncated toward zero as UiComponents' Context.dpToPx does. */
fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).toInt()
