/*
 * Shows multiple-choice options in a RecyclerView with two row layouts, one for Standard items and
 * one for Input items. getItemViewType returns the layout resource ID itself, so
 * onCreateViewHolder inflates by that ID and onBindViewHolder can cast the holder to the matching
 * subclass. Each row's click listener passes the item bound to that row to the constructor
 * callback. List updates are diffed by option code.
 */
package com.pritatec.dynamic.forms.ui.view.multiplechoice.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.pritatec.dynamic.forms.R
import com.pritatec.dynamic.forms.ui.view.multiplechoice.MultipleChoiceModel
import app.forms.ui.MultipleChoiceBinding
import app.forms.ui.MultipleChoiceStandardBinding

class MultipleChoiceAdapter(
    private val onItemSelected: (MultipleChoiceModel) -> Unit
) : ListAdapter<MultipleChoiceModel, MultipleChoiceViewHolder>(diffCallback) {

    companion object {
        /**
         * Rows with the same code count as the same option, and equals then decides whether that
         * row needs rebinding.
         */
        val diffCallback = object : DiffUtil.ItemCallback<MultipleChoiceModel>() {
            override fun areItemsTheSame(oldItem: MultipleChoiceModel, newItem: MultipleChoiceModel): Boolean {
                return oldItem.code == newItem.code
            }

            override fun areContentsTheSame(oldItem: MultipleChoiceModel, newItem: MultipleChoiceModel): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: MultipleChoiceViewHolder, position: Int) {
        // The cast holds because getItemViewType gave this position the layout that built this
        // holder type.
        when (val item = getItem(position)) {
            is MultipleChoiceModel.Standard -> (holder as StandardItemViewHolder).binding.item = item
            is MultipleChoiceModel.Input -> (holder as InputItemViewHolder).binding.item = item
        }
        // Applies the new item to the views right away instead of on the next frame, so a recycled
        // row does not briefly show its previous item.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultipleChoiceViewHolder {
        return when (viewType) {
            R.layout.multiple_choice_standard_item -> {
                val binding = DataBindingUtil.inflate<MultipleChoiceStandardBinding>(LayoutInflater.from(parent.context), R.layout.multiple_choice_standard_item, parent, false).apply {
                    rootLayout.setOnClickListener {
                        // The item is read when the click happens, so a recycled row reports what
                        // it shows now. A row clicked before it is ever bound has a null item and
                        // does nothing.
                        item?.let { onItemSelected(it) }
                    }
                }
                StandardItemViewHolder(binding)
            }

            R.layout.multiple_choice_input_item -> {
                val binding = DataBindingUtil.inflate<MultipleChoiceBinding>(LayoutInflater.from(parent.context), R.layout.multiple_choice_input_item, parent, false).apply {
                    rootLayout.setOnClickListener {
                        item?.let { onItemSelected(it) }
                    }
                }
                InputItemViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Unexpected view type: $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is MultipleChoiceModel.Standard -> R.layout.multiple_choice_standard_item
            is MultipleChoiceModel.Input -> R.layout.multiple_choice_input_item
            else -> throw IllegalArgumentException("Unexpected position: $position")
        }
    }
}
