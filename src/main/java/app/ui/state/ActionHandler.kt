/*
 * Shows ViewState rows in a RecyclerView: each UiEvent becomes a clickable document row and each
 * LoadingState a section row. getItemViewType returns a layout id, onCreateViewHolder inflates the
 * binding for that id, and onBindViewHolder hands the UiEvent to its row. A tap on a row's icon or
 * title passes its bound item to the click handler given at construction.
 */
package app.ui.state

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.diffing.LambdaDiffCallback
import docs.binding.DocsItemBinding
import docs.binding.DocsLoadingItemBinding as DocsSectionBinding

internal class ActionHandler(
    private val onItemClicked: (ViewState) -> Unit
) : ListAdapter<ViewState, BindingViewHolder>(diffCallback as DiffUtil.ItemCallback<ViewState>) {
    /** The item click handler, for the docs row's click listener ([ItemClickListener]). */
    @JvmField
    val callback: (ViewState) -> Unit = onItemClicked

    companion object {

        /**
         * Two items count as the same when their ids match; both sides are cast to ViewState, so
         * the list must hold only ViewState items.
         */
        private val diffCallback = LambdaDiffCallback<Any>(
            itemsTheSame = { a, b -> (a as ViewState).id == (b as ViewState).id }
        )
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            // Layout ids serve as view types, so onCreateViewHolder must switch on these same ids.
            item is LoadingState -> R.layout.docs_section
            item is UiEvent -> R.layout.docs_item
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is UiEvent -> (holder as DocItemViewHolder).binding.apply {
                uiState = item
            }
            is LoadingState -> Unit
        }

        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return when (viewType) {
            R.layout.docs_item -> DocItemViewHolder(
                DocsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                    icon.setOnClickListener {
                        // uiState is read at tap time, so the row must have been bound before it
                        // can be tapped.
                        onItemClicked(uiState!!)
                    }
                    title.setOnClickListener {
                        onItemClicked(uiState!!)
                    }
                }
            )
            R.layout.docs_section -> DocSectionViewHolder(
                DocsSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> throw IllegalArgumentException("Unexpected view type: $viewType")
        }
    }
}
