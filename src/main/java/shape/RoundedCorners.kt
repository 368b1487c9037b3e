package shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

/** Shapes with rounded corners, sized as a percentage of the shorter side. */
object RoundedCorners {
    fun rounded(percent: Int): Shape = RoundedCornerShape(percent)
}
