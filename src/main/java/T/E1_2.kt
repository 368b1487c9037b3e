package T

import androidx.compose.material3.SliderDefaults
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path

/**
 * material3's SliderDefaults under its R8 name: b = TrackStopIndicatorSize and c = TickSize (in dp), and
 * c(scope, offset, size, color, startCorner, endCorner) = the track segment drawing (a rounded rectangle whose start
 * corners and end corners take their own radius), all on packed offsets and sizes.
 */
object E1_2 {
    @JvmField
    val b: Float = SliderDefaults.TrackStopIndicatorSize.value

    @JvmField
    val c: Float = SliderDefaults.TickSize.value

    @JvmStatic
    fun c(scope: r0.e_2, offset: Long, size: Long, color: Long, startCornerRadius: Float, endCornerRadius: Float) {
        val startCorner = CornerRadius(startCornerRadius, startCornerRadius)
        val endCorner = CornerRadius(endCornerRadius, endCornerRadius)
        val topLeft = Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits((offset and 0xffffffffL).toInt()))
        val trackSize = Size(Float.fromBits((size shr 32).toInt()), Float.fromBits((size and 0xffffffffL).toInt()))
        val track = RoundRect(
            left = topLeft.x,
            top = topLeft.y,
            right = topLeft.x + trackSize.width,
            bottom = topLeft.y + trackSize.height,
            topLeftCornerRadius = startCorner,
            topRightCornerRadius = endCorner,
            bottomRightCornerRadius = endCorner,
            bottomLeftCornerRadius = startCorner,
        )
        val path = Path()
        path.addRoundRect(track)
        scope.drawPath(path, Color(color.toULong()))
    }
}
