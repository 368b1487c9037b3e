package runtime

/** A Compose mutable state read and written as a plain value. */
typealias MutableValueState = androidx.compose.runtime.MutableState<Any?>
