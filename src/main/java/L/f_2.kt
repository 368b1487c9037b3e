package L

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

/** RoundedCornerShape with one radius for every corner, given in dp as a float. */
object f_2 {
    @JvmStatic
    fun b(radius: Float): RoundedCornerShape = RoundedCornerShape(Dp(radius))
}
