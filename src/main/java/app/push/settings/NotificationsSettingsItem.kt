/*
 * Row model whose ObservableBoolean flags notify bound views on change, without rebinding the row.
 */
package app.push.settings

import androidx.databinding.ObservableBoolean

data class NotificationsSettingsItem(
    val id: String,
    val title: String,
    val description: String,
    val enabled: ObservableBoolean,
    val loading: ObservableBoolean,
    val checked: ObservableBoolean
)
