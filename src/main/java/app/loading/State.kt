package app.loading

import androidx.databinding.ObservableField as g_2
import androidx.databinding.ObservableInt as j_2

/**
 * Defaults create new holders per instance, and progress starts at 0.
 */
data class State(
        val progress:j_2=j_2(0),
        val error:g_2<Throwable?> =g_2(),
)
