package initializers

import androidx.compose.runtime.mutableStateOf

/** The initial value of a remembered state (kind 21: the selected tab of the loans tabs, the first one). */
class StateFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        21 -> mutableStateOf<Any>(0)
        else -> throw IllegalArgumentException("StateFactory kind $kind")
    }
}
