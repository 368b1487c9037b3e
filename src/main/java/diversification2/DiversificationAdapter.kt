package diversification2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SliderBinding
import app.diffing.LambdaDiffCallback
import app.dispatch3.DualInputMapper

internal class DiversificationAdapter(diffCallback: DiffUtil.ItemCallback<DiversificationItem>) :
    ListAdapter<DiversificationItem, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<DiversificationItem> =
            LambdaDiffCallback(DualInputMapper(11), 2)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates DiversificationViewHolder.
        val viewHolder = holder as DiversificationViewHolder
        viewHolder.binding.apply {
            item = getItem(position)
            // Applies the new item right away, so a recycled row does not show the previous item's
            // values for a frame.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DiversificationViewHolder(
            SliderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
