/*
 * Shows a list of SwitcherBase rows: percent, switcher and title items. getItemViewType maps each
 * item's class to a layout id, onCreateViewHolder inflates that layout into a matching holder, and
 * onBindViewHolder hands the item to the holder's binding and applies it at once. Every switcher
 * row's button calls the one refresh action given at construction, and list diffing goes through a
 * shared PortfolioDiffCallback.
 */
package app.switcher

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ButtonBinding
import app.binding.ProgressItemBinding
import app.binding.ShimmerCardBinding
import app.binding3.BindingViewHolder
import app.returns.details.DetailsRefreshAction
import app.ui.model.TextFieldModel
import rows.TitleRowItem
import titlerow.TitleViewHolder

class PortfolioAdapter(val onSwitcherClicked: DetailsRefreshAction) :
    ListAdapter<SwitcherBase, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The layout id is also the view type, so onCreateViewHolder must accept these same three ids;
     * any other SwitcherBase subclass fails here with IllegalArgumentException.
     */
    override fun getItemViewType(position: Int) = when (val item = getItem(position)) {
        is PercentItem -> R.layout.text_field_percent_item
        is Switcher -> R.layout.text_field_amount_expandable_switcher_item
        is TitleItem -> R.layout.text_field_amount_item
        else -> throw IllegalArgumentException("Unexpected row: $item")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any other holder class throws ClassCastException; the cast also lets the binding be
        // flushed after the when below.
        holder as BindingViewHolder

        // Branch order counts: an item that is both a TitleRowItem and a TextFieldModel takes the
        // title branch, and a holder of an unexpected class gets no data but is still flushed.
        when (val item = getItem(position)) {
            is TitleRowItem -> when (holder) {
                is TitleViewHolder -> {
                    with(holder.binding) {
                        data = item

                        // Both shimmers start only for loading rows.
                        if (item.isLoading) {
                            titleShimmer.startShimmerAnimation()
                            valueShimmer.startShimmerAnimation()
                        }
                    }
                }
            }
            is TextFieldModel -> when (holder) {
                is app.ui.model.ProgressItemViewHolder -> holder.binding.data = item
            }
            is Switcher -> when (holder) {
                is HoldingsViewHolder -> holder.binding.state = item
            }
        }
        // The row bindings take their item as a plain field, so the rebind is asked for here.
        holder.binding.invalidateAll()
        // Applies the bindings now rather than on the next frame, so a recycled row is not drawn
        // with the previous item's values.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, @LayoutRes type: Int) =
        when (type) {
            R.layout.text_field_amount_item -> TitleViewHolder(
                DataBindingUtil.inflate<ShimmerCardBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.text_field_amount_item,
                    parent,
                    false,
                    DataBindingUtil.getDefaultComponent()
                )
            ).apply {
                // Title rows in this list drop the root layout's padding, done once per inflated
                // holder.
                with(binding.rootLayout) {
                    setPadding(0, 0, 0, 0)
                }
            }
            R.layout.text_field_percent_item -> app.ui.model.ProgressItemViewHolder(
                DataBindingUtil.inflate<ProgressItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.text_field_percent_item,
                    parent,
                    false,
                    DataBindingUtil.getDefaultComponent()
                )
            )
            R.layout.text_field_amount_expandable_switcher_item -> HoldingsViewHolder(
                DataBindingUtil.inflate<ButtonBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.text_field_amount_expandable_switcher_item,
                    parent,
                    false,
                    DataBindingUtil.getDefaultComponent()
                )
            ).apply {
                // Set once at creation and takes no item, so every switcher row fires the same
                // refresh action.
                binding.button.setOnClickListener { this@PortfolioAdapter.onSwitcherClicked() }
            }
            else -> throw IllegalArgumentException("Unexpected view type: $type")
        }

    companion object {
        val DIFF_CALLBACK = PortfolioDiffCallback()
    }
}
