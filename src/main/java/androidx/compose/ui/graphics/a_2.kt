package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

/**
 * Modifier.graphicsLayer in the shortened form its compiled callers use: scale, alpha, vertical
 * translation, rotation about Z, transform origin, shape and clip. A set bit of [mask] (the
 * graphicsLayer parameter's own bit: 0 scaleX, 1 scaleY, 2 alpha, 4 translationY, 8 rotationZ,
 * 10 transformOrigin, 11 shape, 12 clip) takes that parameter's default.
 */
object a_2 {
    @JvmStatic
    fun b(
        modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, translationY: Float, rotationZ: Float,
        transformOrigin: Long, shape: Shape?, clip: Boolean, mask: Int,
    ): Modifier {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        return modifier.graphicsLayer(
            scaleX = if (given(0)) scaleX else 1f,
            scaleY = if (given(1)) scaleY else 1f,
            alpha = if (given(2)) alpha else 1f,
            translationY = if (given(4)) translationY else 0f,
            rotationZ = if (given(8)) rotationZ else 0f,
            transformOrigin = if (given(10)) TransformOrigin(Float.fromBits((transformOrigin shr 32).toInt()), Float.fromBits(transformOrigin.toInt())) else TransformOrigin.Center,
            shape = if (given(11) && shape != null) shape else RectangleShape,
            clip = given(12) && clip,
        )
    }
}
