package app.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import animation.keyframe.DradaNorInterestAndTermGraphMockedBinding
import app.res.XmlAttributes

internal data class AndroidVectorParser(val xmlParser: XmlResourceParser, var config: Int = 0) {

    val buffer: DradaNorInterestAndTermGraphMockedBinding = DradaNorInterestAndTermGraphMockedBinding().apply {
        values = FloatArray(16 * 4)
    }

    /**
     * When the parser has no attribute with this name, defaultValue is returned without reading
     * the array. Either way, the array's changing configurations are merged into config.
     */
    fun readFloat(array: TypedArray, name: String, index: Int, defaultValue: Float): Float {
        return (if (XmlAttributes.hasAttribute(xmlParser, name)) array.getFloat(index, defaultValue) else defaultValue)
            .also { addConfig(array.changingConfigurations) }
    }

    fun addConfig(flags: Int) {
        config = config or flags
    }
}
