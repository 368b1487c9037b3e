/*
 * Holds a settings-row binding so the adapter can rebind its item.
 */
package app.push.settings

import androidx.recyclerview.widget.RecyclerView
import databinding.NotificationsSettingsItemBinding

class NotificationsSettingsViewHolder(val binding: NotificationsSettingsItemBinding) : RecyclerView.ViewHolder(binding.root)
