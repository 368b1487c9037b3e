package Df

import kotlinx.coroutines.flow.MutableStateFlow

/** kotlinx.coroutines' StateFlowKt under its renamed name: b = MutableStateFlow(initial value). */
object V_2 {
    @JvmStatic
    fun <T> b(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}
