/*
 * RecyclerView adapter for the header, spacer, country and footer rows. Each row's layout resource
 * id is its view type, so getItemViewType and onCreateViewHolder must agree on the same four ids.
 * List updates are diffed by item equality, and the footer button sends its URL to the supplied
 * action.
 */
package Fa

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import app.ui.binding3.CountryItemBinding
import databinding.FooterItemBinding
import databinding.HeaderItemBinding
import databinding.SpacerItemBinding
import app.adapter.diff.EqualityDiffCallback

class PendingPaymentDetailsAdapter(
    private val seeUpdatesClicked: DetailsFragmentAction
) : ListAdapter<DetailsListItem, DetailsViewHolder>(DIFF_CALLBACK) {

    /**
     * An item of any other type would need a new branch here and in both methods below.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is HeaderItem -> R.layout.header_item
            is SpacerItem -> R.layout.spacer_item
            is CountryItem -> R.layout.country_item
            is FooterItem -> R.layout.footer_item
        }
    }

    /**
     * Each cast holds because onCreateViewHolder built the holder from this item's layout id;
     * spacers get no data.
     */
    override fun onBindViewHolder(holder: DetailsViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is HeaderItem -> (holder as HeaderViewHolder).binding?.apply {
                this.item = item
            }
            is SpacerItem -> (holder as SpacerViewHolder).binding
            is CountryItem -> (holder as CountryViewHolder).binding?.apply {
                this.item = item
            }
            is FooterItem -> (holder as FooterViewHolder).binding?.apply {
                this.item = item
            }
        }
        // Applies the new item now rather than on the next frame.
        holder.viewBinding().executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.header_item -> {
                val binding = HeaderItemBinding.inflate(inflater, parent, false)
                HeaderViewHolder(binding)
            }
            R.layout.spacer_item -> {
                val binding = SpacerItemBinding.inflate(inflater, parent, false)
                SpacerViewHolder(binding)
            }
            R.layout.country_item -> {
                val binding = CountryItemBinding.inflate(inflater, parent, false)
                CountryViewHolder(binding)
            }
            R.layout.footer_item -> {
                // The listener is set once per inflated footer and reads the bound item at click
                // time, so it follows rebinding; it sends nothing while no item is bound.
                val binding = FooterItemBinding.inflate(inflater, parent, false).apply {
                    seeUpdates.setOnClickListener {
                        item?.let { seeUpdatesClicked(it.url) }
                    }
                }
                FooterViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unexpected view type: $viewType")
        }
    }

    companion object {
        val DIFF_CALLBACK = EqualityDiffCallback<DetailsListItem>()
    }
}
