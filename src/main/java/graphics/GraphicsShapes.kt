package graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** The rectangle shape under the name the compiled composables read it by. */
object GraphicsShapes {

    @JvmField
    val RECTANGLE: Shape = RectangleShape
}
