package app.settings.state

import androidx.databinding.ObservableBoolean as g_2
import androidx.databinding.ObservableField as h_2
import app.databinding.fields.NonNullObservableField

/**
 * The theme field may be left out; each state then gets its own fresh instance.
 */
data class SettingsState(
    val language: NonNullObservableField<String>,
    val themeResourceStyle: h_2<Any?> = h_2(),
    val notificationsEnabled: g_2
)
