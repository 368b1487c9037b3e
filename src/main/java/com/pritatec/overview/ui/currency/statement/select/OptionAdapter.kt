/*
 * Shows date-range options as a list with a single row type, each row bound to its
 * SelectDateModel. A click on a row passes that model's DateRangeType to the callback given at
 * construction. Updated lists are compared through the shared EqualityDiffCallback.
 */
package com.pritatec.overview.ui.currency.statement.select

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import app.adapter.diff.EqualityDiffCallback
import com.pritatec.overview.R
import app.statement.binding.CurrencyStatementItemBinding
import ui.details.DateRangeType

internal class OptionAdapter(private val onItemClicked: (DateRangeType) -> Unit): ListAdapter<SelectDateModel, OptionViewHolder>(
    DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = EqualityDiffCallback<SelectDateModel>()
    }

    /**
     * Every non-null item maps to the one layout id, and onCreateViewHolder accepts only that id.
     * Any other view type throws there.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            null -> throw IllegalArgumentException("Unexpected view position: $position")
            else -> R.layout.currency_statement_item
        }
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        when (val parent = getItem(position)) {
            null -> throw NoWhenBranchMatchedException()
            else -> holder.binding.apply {
                viewData = parent
                executePendingBindings()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        return when (viewType) {
            R.layout.currency_statement_item -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = CurrencyStatementItemBinding.inflate(inflater, parent, false)
                // The listener is set once per inflated binding and reads viewData only when
                // clicked, so a recycled holder reports the model it was bound to last.
                binding.rootLayout.setOnClickListener {
                    onItemClicked.invoke(binding.viewData!!.type)
                }
                OptionViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unexpected view type: $viewType")
        }
    }
}
