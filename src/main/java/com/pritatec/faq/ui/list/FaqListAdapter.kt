/*
 * Shows a list of FAQ items in a RecyclerView, creating one data-bound row per item and passing
 * the tapped row's item to the dispatcher it was given.
 */
package com.pritatec.faq.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.functions2.CallbackDispatcher
import com.pritatec.faq.ui.AbstractParcelable
import faq.databinding.FaqFragmentBindingImpl

internal class FaqListAdapter(
    private val onItemClicked: CallbackDispatcher
): ListAdapter<AbstractParcelable, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The click listener reads viewModel only when tapped, so a recycled row reports whatever item
     * it was last bound to.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LayoutInflater
        .from(parent.context)
        .let { FaqFragmentBindingImpl.inflate(it, parent, false) }
        .apply { titleView.setOnClickListener { onItemClicked(viewModel) } }
            .let(::FaqViewHolder)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only builds FaqViewHolder;
        // executePendingBindings applies the new item now rather than on the next frame.
        with((holder as FaqViewHolder).binding) {
            viewModel = getItem(position)
            executePendingBindings()
        }
    }

    companion object {
        /**
         * Both checks use equals, so an edited item counts as a different item.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AbstractParcelable>() {
            override fun areItemsTheSame(oldItem: AbstractParcelable, newItem: AbstractParcelable) =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: AbstractParcelable, newItem: AbstractParcelable) =
                oldItem == newItem
        }
    }
}
