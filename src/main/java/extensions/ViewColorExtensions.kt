package extensions

import android.view.View
import androidx.core.content.ContextCompat

/** The colour of the resource [colorRes] in this view's context. */
fun View.getColor(colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
