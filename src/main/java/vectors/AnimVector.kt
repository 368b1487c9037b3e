package vectors

import androidx.compose.animation.core.AnimationVector

/** Compose's AnimationVector. Its get, set and size are internal to Compose; the extensions below reach them through [Vectors]. */
typealias AnimVector = AnimationVector

/** The number of components. */
fun AnimationVector.size(): Int = Vectors.size(this)

/** The component at index. */
fun AnimationVector.get(index: Int): Float = Vectors.get(this, index)

/** Sets the component at index to value. */
fun AnimationVector.set(value: Float, index: Int) = Vectors.set(this, value, index)
