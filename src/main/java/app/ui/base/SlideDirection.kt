package app.ui.base

/**
 * The side a dialog screen slides in from (BaseDialogFragment2.applyDialogStyle picks the window
 * style from it). FADE fades in with the default dialog style.
 */
enum class SlideDirection {
    START,
    END,
    TOP,
    BOTTOM,
    FADE;

    companion object {
        /** Callers name the end side RIGHT. */
        @JvmField
        val RIGHT = END
    }
}
