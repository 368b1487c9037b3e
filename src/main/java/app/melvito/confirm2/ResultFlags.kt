/*
 * Pairs two observable flags, visible and loading, and prints itself as Button.
 */
package app.melvito.confirm2

import androidx.databinding.ObservableBoolean

data class ResultFlags(val visible: ObservableBoolean, val loading: ObservableBoolean) {
    override fun toString(): String = "Button(visible=$visible, loading=$loading)"
}
