package app.strategy2

import androidx.databinding.ObservableBoolean as g_2

data class Confirm(val loading: g_2, val message: String) {

    /**
     * Each call creates a new g_2, so confirmations never share loading state.
     */
    constructor(message: String) : this(g_2(), message)

}
