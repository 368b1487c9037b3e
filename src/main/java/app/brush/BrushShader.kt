package app.brush

import android.graphics.Matrix
import android.graphics.Shader
import com.patrykandpatrick.vico.core.context.DrawContext as ImageError
import androidx.compose.ui.graphics.Paint as k_2
import androidx.compose.ui.graphics.Brush as A_2
import p0.m_2
import androidx.compose.ui.geometry.Size
import kotlin.math.abs
import com.patrykandpatrick.vico.core.component.shape.shader.CacheableDynamicShader as ShaderBase

class BrushShader(val brush: A_2) : ShaderBase() {
    val matrix = Matrix()
    override fun createShader(context: ImageError, left: Float, top: Float, right: Float, bottom: Float): Shader {
        val paint: k_2 = m_2.h()
        // Absolute differences keep the size positive even when left/right or top/bottom are
        // passed in reverse order.
        val size = Size(abs(left - right), abs(top - bottom))
        brush.applyTo(size, paint, 1f)
        val shader = paint.shader ?: throw IllegalArgumentException("Required value was null.")
        matrix.apply {
            // The shared matrix only places the brush pattern at the shape's top-left corner. It
            // is reset afterwards so the next call starts again from identity.
            postTranslate(left, top)
            shader.setLocalMatrix(this)
            reset()
        }
        return shader
    }
}
