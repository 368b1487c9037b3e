/*
 * Shows notification-setting rows in a RecyclerView from a submitted list, binding each row to one
 * NotificationsSettingsItem through data binding. A tap on a row's button sends the item bound at
 * that moment to the callback given in the constructor.
 */
package app.push.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import databinding.NotificationsSettingsItemBinding

class NotificationsSettingsAdapter(private val onItemClicked: (NotificationsSettingsItem) -> Unit) : ListAdapter<NotificationsSettingsItem, NotificationsSettingsViewHolder>(diffCallback) {

    /**
     * Every row uses the one layout, and its id also serves as the view type that
     * onCreateViewHolder checks.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.notifications_settings_item
    }

    override fun onBindViewHolder(holder: NotificationsSettingsViewHolder, position: Int) {
        val item = getItem(position) ?: throw NoWhenBranchMatchedException()
        holder.binding.item = item
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationsSettingsViewHolder = when (viewType) {
        R.layout.notifications_settings_item -> {
            val binding = NotificationsSettingsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                // Reads the binding's item at click time, not when the holder is created, so a
                // recycled holder reports its new item and an unbound row reports nothing.
                button.setOnClickListener { item?.let(onItemClicked) }
            }
            NotificationsSettingsViewHolder(binding)
        }
        else -> throw IllegalArgumentException("Unexpected view type: $viewType")
    }

    companion object {
        val diffCallback: DiffUtil.ItemCallback<NotificationsSettingsItem> = NotificationsSettingsDiffCallback()
    }
}
