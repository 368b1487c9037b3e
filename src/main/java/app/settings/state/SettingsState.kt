/*
 * Holds the settings screen's observable values for data binding; the theme field starts empty and
 * accepts any value.
 */
package app.settings.state

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.databinding.fields.NonNullObservableField

data class SettingsState(
    val language: NonNullObservableField<String>,
    val themeResourceStyle: ObservableField<Any?> = ObservableField(),
    val notificationsEnabled: ObservableBoolean
)
