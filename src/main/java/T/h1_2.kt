package T

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.material3.ripple
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** material3 ripple; a mask bit set takes that argument's default (1 bounded, 2 radius, 4 color). */
object h1_2 {
    @JvmStatic
    fun b(radius: Float, mask: Int, color: Long, bounded: Boolean): IndicationNodeFactory = ripple(
        bounded = mask and 1 != 0 || bounded,
        radius = if (mask and 2 != 0) Dp.Unspecified else Dp(radius),
        color = if (mask and 4 != 0) Color.Unspecified else Color(color.toULong()),
    )
}
