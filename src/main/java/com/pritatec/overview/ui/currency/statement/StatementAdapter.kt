/*
 * Feeds a statement list from a ListAdapter of ParcelItem values, with each class mapped to one
 * row layout that serves as its view type. onCreateViewHolder inflates the matching binding into
 * its holder, and onBindViewHolder casts the holder back by the item's class.
 */
package com.pritatec.overview.ui.currency.statement

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pritatec.overview.R
import app.binding.ShimmerCardBinding
import app.statement.binding.AccountStatementHeaderItemBinding
import databinding.AccountStatementSummaryBinding
import app.statement.binding.ViewBindingBase
import ui.details.EmptyItem
import ui.details.EmptyValue as FooterItem
import ui.details.ParcelItem
import ui.details.PeriodHeader
import ui.details.TitledValue
import java.lang.IllegalArgumentException

class StatementAdapter(private val onHeaderClicked: StatementActions) :
	ListAdapter<ParcelItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

	override fun getItemViewType(position: Int): Int {
		// The when has no else branch, so its four cases must cover every ParcelItem for this to
		// compile. Example: items [PeriodHeader, TitledValue, FooterItem] give the header_item,
		// chart and view_binding_base types.
		return when (getItem(position)) {
			is TitledValue -> R.layout.account_statement_chart
			is PeriodHeader -> R.layout.account_statement_header_item
			is EmptyItem -> R.layout.account_statement_summary
			is FooterItem -> R.layout.view_binding_base
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		when (viewType) {
            R.layout.account_statement_chart -> {
                val inflater = LayoutInflater.from(parent.context)
                return ChartViewHolder(ShimmerCardBinding.inflate(inflater, parent, false))
            }
            R.layout.account_statement_header_item -> {
                val binding = AccountStatementHeaderItemBinding.inflate(LayoutInflater.from(parent.context),
                        parent, false).apply {
                    // Set once when the holder is created, because the click does not depend on
                    // position. It runs StatementActions, which reads the state at click time.
                    clickable.setOnClickListener { onHeaderClicked() }
                }
                return ClickableItemViewHolder(binding)
            }
            R.layout.account_statement_summary -> {
                val inflater = LayoutInflater.from(parent.context)
                return SummaryViewHolder(AccountStatementSummaryBinding.inflate(inflater, parent, false))
            }
            R.layout.view_binding_base -> {
                val inflater = LayoutInflater.from(parent.context)
                return FooterViewHolder(ViewBindingBase.inflate(inflater, parent, false))
            }
            else -> throw IllegalArgumentException("Unexpected view type: $viewType")
        }
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		(holder as AccountStatementViewHolder).run {
			val item = getItem(position)
			// The casts hold because the view type came from the same item class. EmptyItem and
			// FooterItem rows get no item data.
			when (item) {
                is TitledValue -> (this as ChartViewHolder).binding.setData(item)
                is PeriodHeader -> (this as ClickableItemViewHolder).binding.item = item
                is EmptyItem -> (this as SummaryViewHolder).binding
                is FooterItem -> (this as FooterViewHolder).binding
            }
			// Applies the binding now, so the row shows the new item before it is laid out instead
			// of on a later frame.
			binding.executePendingBindings()
		}
	}

	companion object {
		private val DIFF_CALLBACK = StatementDiffCallback()
	}
}
