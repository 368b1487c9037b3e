package app.adapters

import androidx.transition.ChangeBounds

/** The transition of ToolbarLayout's padding change: the toolbar's children move to their new bounds. */
class ToolbarTransition : ChangeBounds()
