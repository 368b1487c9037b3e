/*
 * Shows the investment status list, which has four row kinds: a pie chart header, investment rows,
 * disabled rows and a bad-debt row. Each item's layout resource id is also its view type, so
 * getItemViewType, onCreateViewHolder and onBindViewHolder all agree on the same keys. Click
 * handlers are attached once, when a holder is created, and submitted lists are compared by the
 * shared DiffCallback.
 */
package app.binding6

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding4.ImageTextsBinding
import app.binding4.PieChartBinding
import app.binding4.TwoTextBinding
import app.binding4.TwoTextLayoutBinding
import app.diff.DiffCallback
import app.realestate.DashboardScreenMapper

internal class InvestmentStatusAdapter(
    val onItemSelected: DashboardScreenMapper,
    val onBadDebtTapped: DeferredInvoker,
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * This when has no else branch, so it compiles only while these four cases cover every
     * ListItem subtype. A new subtype needs a case here, a layout branch in onCreateViewHolder and
     * a case in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is Header -> R.layout.item_pie_chart
            is InvestmentDetailsItem -> R.layout.item_investment
            is Disabled -> R.layout.item_two_text_layout
            is BadDebt -> R.layout.item_two_text
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when(viewType) {
            R.layout.item_pie_chart -> {
                val binding = PieChartBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HeaderViewHolder(binding)
            }
            R.layout.item_investment -> {
                val binding = ImageTextsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    .apply {
                        // The listener keeps the binding rather than an item, so a tap reaches
                        // onItemSelected with whichever investment is bound at that moment.
                        root.setOnClickListener(ClickListener(0, this@InvestmentStatusAdapter, this))
                    }
                InvestmentViewHolder(binding)
            }
            R.layout.item_two_text_layout -> {
                val binding = TwoTextLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DisabledViewHolder(binding)
            }
            R.layout.item_two_text -> {
                val binding = TwoTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    .apply {
                        // Only the subtitle view reacts to taps. A tap runs the injected invoker,
                        // which, as StatsFragment builds this adapter, shows the not-supported
                        // dialog.
                        subtitleView.setOnClickListener {
                            onBadDebtTapped()
                        }
                    }
                BadDebtViewHolder(binding)
            }
            else -> throw IllegalArgumentException("InvestmentStatusAdapter unexpected viewType: $viewType")
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is Header -> (holder as HeaderViewHolder).binding.item = item
            is InvestmentDetailsItem -> (holder as InvestmentViewHolder).binding.item = item
            is Disabled -> (holder as DisabledViewHolder).binding.item = item
            is BadDebt -> (holder as BadDebtViewHolder).binding.item = item
        }
        (holder as DataBindingViewHolder).binding.executePendingBindings()
    }

    companion object {

        private val DIFF_CALLBACK = DiffCallback(2)
    }
}
