package personalinfo

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff of the personal information rows: a row's identity is its title (each title shows once); a row is
 * unchanged when the item is equal.
 */
class PersonalInfoDiffCallback : DiffUtil.ItemCallback<PersonalInformationItem>() {
    override fun areItemsTheSame(oldItem: PersonalInformationItem, newItem: PersonalInformationItem): Boolean = oldItem.titleRes == newItem.titleRes

    override fun areContentsTheSame(oldItem: PersonalInformationItem, newItem: PersonalInformationItem): Boolean = oldItem == newItem
}
