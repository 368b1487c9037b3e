package app.ui.view

import android.view.View
import androidx.core.content.ContextCompat

/** The colour resource [colorRes] resolved in the view's context (and so its theme). */
fun getViewDimension(view: View, colorRes: Int): Int = ContextCompat.getColor(view.context, colorRes)
