package app.ui.error

import errors.ErrorStyle

/** The error layouts under the names the screen contents pass them by: a full-screen error is the centred default. */
object ErrorStyles {
    @JvmField
    val fullScreen = ErrorStyle.DEFAULT
}
