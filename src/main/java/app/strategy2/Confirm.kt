package app.strategy2

import androidx.databinding.ObservableBoolean

data class Confirm(val loading: ObservableBoolean, val message: String) {

    /**
     * Each call creates a new ObservableBoolean, so confirmations never share loading state.
     */
    constructor(message: String) : this(ObservableBoolean(), message)

}
