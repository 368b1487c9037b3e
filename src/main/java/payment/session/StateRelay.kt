package payment.session

import kotlinx.coroutines.flow.MutableStateFlow

/** The current state of a screen, which its composable collects and its view model replaces. */
typealias StateRelay<T> = MutableStateFlow<T>

/** A state holder that starts with [value]. */
fun <T> stateRelayOf(value: T): StateRelay<T> = MutableStateFlow(value)

/** Builds the state holders of the view models. */
object RelayFactory {
    fun <T> create(value: T): StateRelay<T> = stateRelayOf(value)

    fun <T> createMutableState(uiState: T): StateRelay<T> = stateRelayOf(uiState)
}
