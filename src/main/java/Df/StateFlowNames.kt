package Df

import kotlinx.coroutines.flow.MutableStateFlow

// MutableStateFlow's value updates under the renamed names the callers use (the compiled code called the
// state flow's implementation); callers import them.

/** StateFlowImpl.updateState(expected, new): with no expected state it sets the value, else compareAndSet. */
@Suppress("UNCHECKED_CAST")
fun <T> MutableStateFlow<T>.j(expected: Any?, value: T): Boolean =
    if (expected == null) {
        this.value = value
        true
    } else {
        compareAndSet(expected as T, value)
    }

/** Sets the value (tryEmit on a state flow). */
fun <T> MutableStateFlow<T>.i(value: T): Boolean = tryEmit(value)
