package shader

import android.graphics.Shader
import dallerex.ChangeListener
import render.ImageError
import java.util.HashMap

/**
 * Keeps the most recently created shader, keyed by its bounds.
 *
 * Only a cache built with kind 1 holds the map that getShader() reads from.
 */
abstract class ShaderCache(kind: Int) {

    val cache: Any = when (kind) {
        1 -> HashMap<String, Shader>(1)
        else -> ChangeListener<String>(17)
    }


    open fun getShader(context: ImageError, left: Float, top: Float, right: Float, bottom: Float): Shader {
        // Keys read like "0.0,0.0,10.0,20.0" for bounds 0, 0, 10, 20.
        val key = "${left},${top},${right},${bottom}"
        // Throws ClassCastException unless this cache was built with kind 1.
        @Suppress("UNCHECKED_CAST")
        val map = cache as HashMap<String, Shader>
        var shader = map[key]
        if (shader == null) {
            shader = createShader(context, left, top, right, bottom)
            // Clearing first keeps a single entry, so new bounds replace the old shader.
            map.clear()
            map[key] = shader
        }
        return shader
    }

    abstract fun createShader(context: ImageError, left: Float, top: Float, right: Float, bottom: Float): Shader
    abstract fun draw(context: ImageError, left: Float, top: Float, right: Float, bottom: Float)

}
