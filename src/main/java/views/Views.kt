package views

import android.view.View
import app.ui.binding.ViewBindingAdapters

/** Shown, or gone (taking no space). */
fun View.visibleOrGone(visible: Boolean) = ViewBindingAdapters.setVisible(this, visible)
