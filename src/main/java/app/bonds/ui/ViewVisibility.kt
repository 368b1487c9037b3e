package app.bonds.ui

import android.view.View

/** Shows the view when [visible], else hides it without keeping its space (the bindings' extension form). */
fun View.setVisibleOrGone(visible: Boolean) = setVisibleOrGone(this, visible)
