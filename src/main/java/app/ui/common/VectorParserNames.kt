package app.ui.common

import android.content.res.TypedArray
import app.vector.AndroidVectorParser

// The vector parser's members under the names that the vector loader in this package calls.

/** Merges a typed array's changing configurations into the parser's [AndroidVectorParser.config]. */
internal fun AndroidVectorParser.updateConfig(flags: Int) = addConfig(flags)

/** Reads a float attribute by its name, or [defaultValue] when the element has none. */
internal fun AndroidVectorParser.getNamedFloat(array: TypedArray, name: String, index: Int, defaultValue: Float): Float =
    readFloat(array, name, index, defaultValue)
