/*
 * Holds the menu status in Compose state and bases equality, hashing and the string form on the
 * current status, so the hash changes whenever the status does.
 */
package app.ui3

import androidx.compose.runtime.mutableStateOf

class ContextMenuState {
    val state = mutableStateOf<MenuStatus>(InitialMenuStatus)

    override fun equals(other: Any?) = when {
        other === this -> true
        other is ContextMenuState -> other.state.value == state.value
        else -> false
    }

    override fun hashCode() = state.value.hashCode()

    override fun toString(): String {
        return "ContextMenuState(status=${state.value})"
    }
}
