package runtime

import androidx.compose.runtime.MutableState

/** A Compose snapshot state whose value the callers set and read untyped (a flag, a slider value, a selection). */
typealias MutableBooleanState = MutableState<Any?>
