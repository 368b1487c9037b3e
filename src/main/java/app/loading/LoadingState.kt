package app.loading

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

/**
 * Defaults create new holders per instance; progress starts at 0 and error at false.
 */
data class LoadingState(
        val progress:ObservableInt=ObservableInt(0),
        val error:ObservableBoolean=ObservableBoolean(),
)
