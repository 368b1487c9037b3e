/*
 * Shows the tax residence rows in a RecyclerView, one data-bound form per ResidenceTaxItem.
 * Submitted lists are diffed through DIFF_CALLBACK. Each new view holder inflates the form once
 * and attaches click listeners to its country label, tax number label and root layout. Binding
 * then only swaps the item the form points at. The delete, add and learn-more callbacks are public
 * JVM fields, so code outside the adapter can call them.
 */
package com.pritatec.residence.ui.tax

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter

import residence.tax.binding.ResidenceTaxBinding as ResidenceTaxItemFormBinding
import app.diffing.LambdaDiffCallback

class ResidenceTaxAdapter(
    @JvmField val onDeleteClicked: (Int) -> Unit,
    @JvmField val onAddClicked: () -> Any,
    @JvmField val onLearnMoreClicked: () -> Any,
) : ListAdapter<ResidenceTaxItem,
    ResidenceTaxViewHolder>((DIFF_CALLBACK)) {

    // Every row uses the same form layout.
    override fun getItemViewType(position: Int) = 2131558883

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResidenceTaxViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ResidenceTaxItemFormBinding>(inflater, 2131558883, parent, false).apply {
            // Listeners are attached once per holder, not per bind, so they get the binding and
            // this adapter rather than a fixed item. The index 0, 1 or 2 tells the three views
            // apart.
            countryLabel.setOnClickListener(ResidenceTaxClickListener(this, this@ResidenceTaxAdapter, 0))
            taxNumberLabel.setOnClickListener(ResidenceTaxClickListener(this, this@ResidenceTaxAdapter, 1))
            rootLayout.setOnClickListener(ResidenceTaxClickListener(this, this@ResidenceTaxAdapter, 2))
        }
        return ResidenceTaxViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ResidenceTaxViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.taxViewModel = item
        // Runs the binding now rather than on the next frame, so a recycled row never draws the
        // previous item's values.
        holder.binding.executePendingBindings()
    }

    companion object {
        /**
         * Rows are matched by their id and compared by content.
         */
        @JvmField
        val DIFF_CALLBACK = LambdaDiffCallback<ResidenceTaxItem>({ a, b -> a.id == b.id }, CONTENTS_THE_SAME)
    }
}
