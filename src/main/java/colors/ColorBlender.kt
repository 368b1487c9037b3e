package colors

import androidx.core.graphics.ColorUtils

/** Blends a translucent foreground colour over a background colour (the pressed and focused tint of a button). */
object ColorBlender {
    @JvmStatic
    fun blend(foreground: Int, background: Int): Int = ColorUtils.compositeColors(foreground, background)
}
