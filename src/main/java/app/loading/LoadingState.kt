package app.loading

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt as j_2

/**
 * Defaults create new holders per instance; progress starts at 0 and error at false.
 */
data class LoadingState(
        val progress:j_2=j_2(0),
        val error:ObservableBoolean=ObservableBoolean(),
)
