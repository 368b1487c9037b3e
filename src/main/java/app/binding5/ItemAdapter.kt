/*
 * Shows a list of Label items in a RecyclerView, each row inflated as an AmountTextBinding. The
 * DiffUtil callback passed in decides which rows change when ListAdapter receives a new list, and
 * every position reports the same view type.
 */
package app.binding5

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.chart5.Label
import app.ui.binding.AmountTextBinding

class ItemAdapter(diffCallback: DiffUtil.ItemCallback<Label>) : ListAdapter<Label, RecyclerView.ViewHolder>(diffCallback) {

    // The item layout resource id is used as the view type.
    override fun getItemViewType(position: Int): Int = 2131558490

    /**
     * Inflates with the same constant returned as the view type, and does not attach to the parent
     * because RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return BindingViewHolder(DataBindingUtil.inflate<AmountTextBinding>(layoutInflater, 2131558490, parent, false))
    }

    /**
     * The cast assumes every holder came from onCreateViewHolder above. executePendingBindings
     * applies the new Label at once instead of on the next frame.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindingViewHolder).apply {
            binding.setItem(getItem(position) as Label)
            binding.executePendingBindings()
        }
    }
}
