package com.pritatec.residence.ui.tax

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter

import databinding.ResidenceTaxItemFormBinding
import app.diffing.LambdaDiffCallback
import lambdas.ItemKeyLambda

/**
 * Row adapter for tax residences. Delete reports a row position, while add and learn-more take no
 * arguments.
 */
class ResidenceTaxAdapter(
    val onDeleteClicked: ResidenceTaxCallback,
    val onAddClicked: ResidenceTaxLambda,
    val onLearnMoreClicked: ResidenceTaxLambda,
) : ListAdapter<ResidenceTaxItem,
    ResidenceTaxViewHolder>((DIFF_CALLBACK)) {

    // Every row uses the same form layout.
    override fun getItemViewType(position: Int) = 2131558883

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResidenceTaxViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Listeners are attached once per created holder. Each is tagged 0, 1 or 2 so one listener
        // class can dispatch on the tag.
        val binding = DataBindingUtil.inflate<ResidenceTaxItemFormBinding>(inflater, 2131558883, parent, false).apply {
            countryLabel.setOnClickListener(ResidenceTaxClickListener(this, this@ResidenceTaxAdapter, 0))
            taxNumberLabel.setOnClickListener(ResidenceTaxClickListener(this, this@ResidenceTaxAdapter, 1))
            rootLayout.setOnClickListener(ResidenceTaxClickListener(this, this@ResidenceTaxAdapter, 2))
        }
        return ResidenceTaxViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ResidenceTaxViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.item = item
        // Applies the new item at once, so a recycled row never shows the previous item's values.
        holder.binding.executePendingBindings()
    }

    companion object {
        /**
         * Rows are matched by an Int key and compared with ResidenceTaxItemComparator.
         */
        @JvmField
        val DIFF_CALLBACK = LambdaDiffCallback<ResidenceTaxItem, Int>(ItemKeyLambda(29), ResidenceTaxItemComparator(0))
    }
}
