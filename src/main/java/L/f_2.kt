package L

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

/** Shapes: a (the circle) and b, RoundedCornerShape with one radius for every corner, given in dp as a float. */
object f_2 {
    /** The circle, as the icon badges' backgrounds take it. */
    @JvmField
    val a: RoundedCornerShape = CircleShape

    @JvmStatic
    fun b(radius: Float): RoundedCornerShape = RoundedCornerShape(Dp(radius))
}
