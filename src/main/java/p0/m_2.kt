package p0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb

/** Graphics top-level values and functions; colours travel as their packed Long. */
object m_2 {
    @JvmField
    val a: Shape = RectangleShape

    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic
    fun A(color: Long): Int = Color(color.toULong()).toArgb()

    @JvmStatic
    fun h(): Paint = Paint()

    /** TransformOrigin(pivotFractionX, pivotFractionY), packed as Compose packs it (x high, y low). */
    @JvmStatic
    fun i(pivotFractionX: Float, pivotFractionY: Float): Long =
        (pivotFractionX.toRawBits().toLong() shl 32) or (pivotFractionY.toRawBits().toLong() and 0xffffffffL)
}
