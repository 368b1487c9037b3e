/*
 * Reads float attributes of a vector resource and collects in config the changing configurations
 * of every TypedArray it reads from.
 */
package app.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import androidx.compose.ui.graphics.vector.PathParser
import androidx.core.content.res.TypedArrayUtils

internal data class AndroidVectorParser(val xmlParser: XmlResourceParser, var config: Int = 0) {

    /** Compose's path-data parser, which keeps its own node buffer (16 * 4 floats to start). */
    val buffer: PathParser = PathParser()

    /**
     * Falls back to defaultValue when the XML element lacks the attribute, and config is updated
     * in both cases.
     */
    fun readFloat(array: TypedArray, name: String, index: Int, defaultValue: Float): Float {
        return (if (TypedArrayUtils.hasAttribute(xmlParser, name)) array.getFloat(index, defaultValue) else defaultValue)
            .also { addConfig(array.changingConfigurations) }
    }

    fun addConfig(flags: Int) {
        config = config or flags
    }
}
