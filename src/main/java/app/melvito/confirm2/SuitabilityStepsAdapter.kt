/*
 * Shows survey rows in a RecyclerView, using each row's layout resource id as its view type, so
 * one value picks both the holder and the layout. Group rows get their model set on the binding,
 * while message rows are only inflated. Clicks on a group's header or action button read the
 * holder's model at click time, so a recycled holder reports the row it currently shows.
 */
package app.melvito.confirm2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter

class SuitabilityStepsAdapter(val onItemClicked: FragmentActionListener) :
    ListAdapter<SuitabilityItem, BindingViewHolder>(DIFF_CALLBACK) {

    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is AlwaysTrue -> R.layout.suitability_message_item
        is SuitabilityGroupModel -> R.layout.suitability_group_item
        else -> throw NoWhenBranchMatchedException()
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = getItem(position)
        when (item) {
            is SuitabilityGroupModel -> (holder as GroupViewHolder).binding.viewModel = item
        }
        // Runs pending bindings right away, so the row is measured with its current data rather
        // than a frame later.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder = when (viewType) {
        R.layout.suitability_message_item -> MessageViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.suitability_message_item,
                parent,
                false
            )
        )
        R.layout.suitability_group_item -> GroupViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.suitability_group_item,
                parent,
                false
            )
        ).also { holder ->
            holder.binding.actionButton.setOnClickListener { onItemClicked(holder.binding.viewModel) }
            holder.binding.headerView.setOnClickListener { onItemClicked(holder.binding.viewModel) }
        }
        else -> throw IllegalArgumentException("Unexpected view type: $viewType")
    }

    companion object {
        /**
         * A single diff callback instance shared by every adapter.
         */
        val DIFF_CALLBACK = SuitabilityStepsDiffCallback()
    }
}
