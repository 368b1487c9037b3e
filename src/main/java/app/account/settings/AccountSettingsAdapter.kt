/*
 * Shows the account settings list of header, settings rows and footer, using each row's layout id
 * as its view type so that creation and binding agree. Click listeners are attached once, when a
 * holder is created, and read the bound item at click time, so a recycled holder reports the row
 * it currently shows. Header taps send the header id to onIdClicked, and all other taps send an
 * item type to onItemClicked.
 */
package app.account.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.CardItemBinding
import app.ui.binding2.LabelValueBinding
import app.ui.binding2.TextButtonBinding

class AccountSettingsAdapter(
    val onItemClicked: AccountSettingsClickHandler,
    val onIdClicked: AccountSettingsClickHandler
) : ListAdapter<DashboardModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = DashboardModelDiff
    }

    /**
     * The layout id doubles as the view type, and onCreateViewHolder matches on the same three
     * ids.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is HeaderItem -> R.layout.account_header_item
        is SettingsItem -> R.layout.account_general_item
        is FooterItem -> R.layout.account_footer_item
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as AccountSettingsViewHolder
        val item = getItem(position)
        when (item) {
            is HeaderItem -> (holder as HeaderViewHolder).binding.item = item
            is SettingsItem -> (holder as ItemViewHolder).binding.item = item
            is FooterItem -> (holder as FooterViewHolder).binding.item = item
        }
        // Runs the binding now, so the row shows the new item before the frame is drawn rather
        // than on a later frame.
        holder.currentBinding().executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            R.layout.account_header_item -> {
                val binding = DataBindingUtil.inflate<LabelValueBinding>(
                    LayoutInflater.from(parent.context), R.layout.account_header_item, parent, false
                )
                binding.labelView.setOnClickListener { binding.item?.let { onIdClicked(it.headerId) } }
                HeaderViewHolder(binding)
            }
            R.layout.account_general_item -> {
                val binding = DataBindingUtil.inflate<CardItemBinding>(
                    LayoutInflater.from(parent.context), R.layout.account_general_item, parent, false
                )
                // The !! throws if a row is tapped before any item was bound to it.
                binding.rootLayout.setOnClickListener { onItemClicked(binding.item!!.type) }
                ItemViewHolder(binding)
            }
            R.layout.account_footer_item -> {
                val binding = DataBindingUtil.inflate<TextButtonBinding>(
                    LayoutInflater.from(parent.context), R.layout.account_footer_item, parent, false
                )
                // The footer has no item type of its own, so its button always sends LOGOUT.
                binding.actionButton.setOnClickListener { onItemClicked(AccountItemType.LOGOUT) }
                FooterViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unexpected view type: $viewType")
        }
}
