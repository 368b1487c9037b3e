/*
 * Holds a ListItemBinding2 and uses its root view as the row view.
 */
package personalinfo

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding2.ListItemBinding2

class PersonalInfoViewHolder(
    val binding: ListItemBinding2
) : RecyclerView.ViewHolder(binding.root)
