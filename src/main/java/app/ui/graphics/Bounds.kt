package app.ui.graphics

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

/**
 * A loaded icon as the compiled toolbar variants hold it: a Painter that draws [painter] (the resource's
 * painter) at the size it is given.
 */
class Bounds(private val painter: Painter) : Painter() {
    override val intrinsicSize: Size
        get() = painter.intrinsicSize

    override fun DrawScope.onDraw() {
        with(painter) { draw(size) }
    }
}
