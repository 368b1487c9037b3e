package app.visibility

import android.view.View
import app.ui.binding.ViewBindingAdapters

/** The visibility adapter of the generated bindings: shown, or gone. */
fun setVisible(view: View, visible: Boolean) = ViewBindingAdapters.setVisible(view, visible)
