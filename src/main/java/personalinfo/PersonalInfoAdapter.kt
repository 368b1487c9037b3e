/*
 * Shows PersonalInformationItem rows in a RecyclerView. Each row inflates ListItemBinding2, gets
 * the item for its position on bind, and passes the bound item's value to copyClicked when tapped;
 * PersonalInfoDiffCallback compares list updates.
 */
package personalinfo

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import app.ui.binding2.ListItemBinding2

class PersonalInfoAdapter(
    val copyClicked: (String) -> Unit,
) : ListAdapter<PersonalInformationItem, PersonalInfoViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PersonalInfoViewHolder {
        val binding = ListItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)

        // Reads the item from the binding at click time, so a recycled row reports the item it now
        // shows; a tap before any bind does nothing.
        binding.rootLayout.setOnClickListener {
            binding.item?.let { copyClicked(it.value) }
        }

        return PersonalInfoViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: PersonalInfoViewHolder,
        position: Int
    ) {
        holder.binding.item = getItem(position)
        // Applies the new item's bindings now rather than on the next frame.
        holder.binding.executePendingBindings()
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK = PersonalInfoDiffCallback()
    }
}
