/*
 * Builds a shader for a rectangle by letting the brush fill a paint sized to it, then moving the
 * shader to the rectangle's top-left corner.
 */
package app.brush

import android.graphics.Matrix
import android.graphics.Shader
import app.input.keys.ImageError
import k2.k_2
import p0.A_2
import p0.m_2
import app.keyevent.c_2
import kotlin.math.abs
import shader.ShaderCache as ShaderBase

class BrushShader(val brush: A_2) : ShaderBase(1) {
    val matrix = Matrix()
    override fun createShader(context: ImageError, left: Float, top: Float, right: Float, bottom: Float): Shader {
        val paint: k_2 = m_2.h()
        // Because abs is used, swapping left with right or top with bottom gives the same size.
        val size = c_2.h(abs(left - right), abs(top - bottom))
        brush.k(1f, size, paint)
        // The brush must leave a Shader in the paint, or this throws IllegalArgumentException.
        val shader = paint.c as Shader? ?: throw IllegalArgumentException("Required value was null.")
        matrix.apply {
            postTranslate(left, top)
            shader.setLocalMatrix(this)
            // The shared matrix is reset after use, so the next call starts again from identity.
            reset()
        }
        return shader
    }
}
