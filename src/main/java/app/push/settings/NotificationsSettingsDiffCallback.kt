package app.push.settings

import androidx.recyclerview.widget.DiffUtil

/** Diff of the notification settings: a row's identity is its id; a row is unchanged when the item is equal. */
class NotificationsSettingsDiffCallback : DiffUtil.ItemCallback<NotificationsSettingsItem>() {
    override fun areItemsTheSame(oldItem: NotificationsSettingsItem, newItem: NotificationsSettingsItem): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: NotificationsSettingsItem, newItem: NotificationsSettingsItem): Boolean = oldItem == newItem
}
