package r0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/**
 * Compose's DrawScope under its R8 name: every call hands on to [scope]. The members that the callers use under
 * their shrunk names: U(dp) = Dp.toPx, L(px) / K(px) = toDp of a Float / Int (Dp as its Float value),
 * e0() = center and d() = size (packed as Compose packs them); the companion holds drawCircle$default (q) and
 * drawRect$default (t), whose mask marks the defaulted parameters.
 */
class e_2(val scope: DrawScope) : DrawScope by scope {
    fun U(dp: Float): Float = Dp(dp).toPx()

    fun L(px: Float): Float = px.toDp().value

    fun K(px: Int): Float = px.toDp().value

    fun e0(): Long = pack(center.x, center.y)

    fun d(): Long = pack(size.width, size.height)

    companion object {
        private fun pack(first: Float, second: Float): Long =
            (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)

        private fun offset(packed: Long): Offset =
            Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits((packed and 0xffffffffL).toInt()))

        /** drawCircle(color, radius, center); mask bits 2 (radius) and 4 (center) take the defaults. */
        @JvmStatic
        fun q(radius: Float, mask: Int, color: Long, center: Long, scope: e_2) {
            val r = if (mask and 2 != 0) scope.size.minDimension / 2.0f else radius
            val c = if (mask and 4 != 0) scope.center else offset(center)
            scope.drawCircle(Color(color.toULong()), r, c)
        }

        /** drawRect(color) over the whole scope; mask bits 2 (topLeft) and 4 (size) take the defaults, 8 alpha. */
        @JvmStatic
        fun t(alpha: Float, mask: Int, color: Long, topLeft: Long, scope: e_2) {
            val origin = if (mask and 2 != 0) Offset.Zero else offset(topLeft)
            val a = if (mask and 8 != 0) 1.0f else alpha
            scope.drawRect(color = Color(color.toULong()), topLeft = origin, alpha = a)
        }
    }
}
