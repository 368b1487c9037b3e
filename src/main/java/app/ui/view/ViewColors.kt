package app.ui.view

import android.view.View
import androidx.core.content.ContextCompat

/** The colour resource [colorRes] resolved in the view's context (and so its theme). */
fun getViewDimension(view: View, colorRes: Int): Int = ContextCompat.getColor(view.context, colorRes)

/** The same for callers inside a view: the colour resource [colorRes] in this view's context. */
@JvmName("getViewColor")
fun View.getViewDimension(colorRes: Int): Int = getViewDimension(this, colorRes)
