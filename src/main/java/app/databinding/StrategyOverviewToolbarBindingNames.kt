package app.databinding

import app.ui.binding.RefreshableListBinding

/** The content list's bottom inset under the name the strategy overview's toolbar binding sets it by. */
var RefreshableListBinding.dimension: Float?
    get() = bottomInset
    set(value) {
        bottomInset = value
    }
