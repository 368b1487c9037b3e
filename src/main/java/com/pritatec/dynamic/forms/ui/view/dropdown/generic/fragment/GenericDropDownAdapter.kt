/*
 * Shows GenericDropDownModel rows in a ListAdapter diffed by EqualityDiffCallback. Every row uses
 * one layout. A row is created with the selected name and a click listener, and binding only swaps
 * in the row's model.
 */
package com.pritatec.dynamic.forms.ui.view.dropdown.generic.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.u
import androidx.recyclerview.widget.ListAdapter
import app.forms.ui.GenericDropDownItemBinding
import com.pritatec.dynamic.forms.ui.view.dropdown.generic.GenericDropDownModel
import app.adapter.diff.EqualityDiffCallback

class GenericDropDownAdapter(val selectedGeneric: String, val onGenericSelected: (GenericDropDownModel) -> Unit) : ListAdapter<GenericDropDownModel, GenericDropDownViewHolder>(ITEM_CALLBACK) {

    companion object {
        @JvmField
        val ITEM_CALLBACK = EqualityDiffCallback<GenericDropDownModel>()
    }

    /**
     * Every non-null item maps to the same view type that onCreateViewHolder accepts. A new type
     * needs changes in both methods.
     */
    override fun getItemViewType(position: Int) = getItem(position)?.let { 2131558563 } ?: throw IllegalArgumentException("Unexpected position: $position")

    override fun onBindViewHolder(holder: GenericDropDownViewHolder, position: Int) {
        holder.binding.run {
            model = getItem(position) ?: throw NoWhenBranchMatchedException()
            invalidateAll()
            u()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericDropDownViewHolder {
        return when (viewType) {
            2131558563 -> DataBindingUtil.inflate<GenericDropDownItemBinding>(LayoutInflater.from(parent.context), 2131558563, parent, false).let { binding ->
                binding.apply {
                    // The model is read at click time, so a recycled holder reports the item bound
                    // last. A click before any bind reports nothing.
                    container.setOnClickListener {
                        model?.let(onGenericSelected)
                    }

                    // selectedName comes from the constructor value and is set once per holder,
                    // not on each bind.
                    selectedName = selectedGeneric
                }
            }

            else -> throw IllegalArgumentException("Unexpected view type: $viewType")
        }.run(::GenericDropDownViewHolder)
    }
}
