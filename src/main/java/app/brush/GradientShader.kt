/*
 * Turns the colors into a linear gradient for each rectangle it is asked for, clamping colors past
 * either end.
 */
package app.brush

import android.graphics.LinearGradient
import android.graphics.Shader
import com.patrykandpatrick.vico.core.context.DrawContext
import p0.m_2
import androidx.compose.ui.graphics.Color
import com.patrykandpatrick.vico.core.component.shape.shader.CacheableDynamicShader as ShaderBase

class GradientShader(val colors: Array<Color>) : ShaderBase() {
    /**
     * No positions array is passed, so the colors are spaced evenly along the gradient.
     */
    override fun createShader(context: DrawContext, left: Float, top: Float, right: Float, bottom: Float): Shader {
        // Vertical gradient from the top edge to the bottom edge.
        return LinearGradient(
            left, top,
            left, bottom,
            colors.map { m_2.A(it.value.toLong()) }.toIntArray(), null, Shader.TileMode.CLAMP,
        )
    }

}
