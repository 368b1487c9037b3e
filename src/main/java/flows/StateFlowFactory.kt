package flows

import kotlinx.coroutines.flow.MutableStateFlow

/** kotlinx.coroutines' MutableStateFlow(value), under the name the view models call. */
fun <T> createStateFlow(value: T): MutableStateFlow<T> = MutableStateFlow(value)
