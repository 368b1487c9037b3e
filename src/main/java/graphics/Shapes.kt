package graphics

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** Shapes: the rectangle, and rounded corners of one radius in dp. */
object Shapes {
    @JvmField
    val rectangle: Shape = RectangleShape

    @JvmStatic
    fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(Dp(radius))
}
