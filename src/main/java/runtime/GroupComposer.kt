package runtime

import androidx.compose.runtime.Composer

/** Compose's Composer under the name the shrunk helpers use. */
typealias GroupComposer = Composer

/** Remembers [key] in the current slot (the composite key hash that a node setter then applies). */
fun GroupComposer.updateKey(key: Int) = updateRememberedValue(key)
