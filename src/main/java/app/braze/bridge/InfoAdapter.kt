/*
 * Binds each InfoModel of a diff-managed list to a row: onCreateViewHolder inflates a
 * LinkTextDataBinding into an InfoViewHolder, and onBindViewHolder sets the item as that binding's
 * data.
 */
package app.braze.bridge

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.DiffUtil.ItemCallback
import app.ui.databinding.LinkTextDataBinding
import ui.info.InfoModel

internal class InfoAdapter(diffCallback: ItemCallback<InfoModel>) : ListAdapter<InfoModel, InfoViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: InfoViewHolder, position: Int) {
        holder.binding.data = getItem(position)
        // Runs the binding now, so the row shows the new item in this layout pass rather than on a
        // later frame.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoViewHolder {
        // attachToParent is false because RecyclerView adds the row itself; the parent only
        // supplies layout params.
        return InfoViewHolder(LinkTextDataBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
