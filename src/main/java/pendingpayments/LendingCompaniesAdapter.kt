/*
 * Shows pending-payments rows in a RecyclerView ListAdapter whose items come from six classes.
 * getItemViewType maps each item class to a number. onCreateViewHolder inflates a binding for that
 * number, wraps it in a holder and attaches click listeners. onBindViewHolder casts the holder
 * back to the matching type, sets the item on the binding and applies it at once. The three
 * methods must agree on the pairing of item, number and holder, or the casts in binding throw
 * ClassCastException.
 */
package pendingpayments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import bindings.CompanyItemBinding
import bindings.FooterItemBinding
import bindings.HeaderItemBinding
import bindings.HeaderItemBindingImpl
import bindings.SeeAllItemBinding
import bindings.SeparatorItemBinding
import bindings.StatisticsItemBinding
import bindings.StatisticsItemBindingImpl
import bindings.UpdatesItemBinding
import com.pritatec.problem.payments.pending.details.PendingPaymentDetailsArgs
import kotlin.NoWhenBranchMatchedException

/**
 * Of these callbacks, only lendingCompanyClicked is called in this class. The button listeners are
 * ToolbarAdapters built over the adapter itself.
 */
class LendingCompaniesAdapter(
    val lendingCompanyClicked: PendingPaymentsCallback,
    @JvmField val seeAllCompaniesClicked: PendingPaymentsActions,
    @JvmField val seeUpdatesClicked: PendingPaymentsActions,
    @JvmField val seeStatisticsClicked: PendingPaymentsActions,
    @JvmField val faqClicked: PendingPaymentsActions
) : ListAdapter<PendingPaymentsItem, BaseBindingViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * One diff callback in the companion is shared by every adapter instance and handed to
         * ListAdapter to compare old and new lists.
         */
        @JvmField
        val DIFF_CALLBACK = PendingPaymentsDiffCallback()
    }

    /**
     * Each item class gets a fixed number, which onCreateViewHolder also passes to
     * DataBindingUtil.inflate. An item of any other class throws NoWhenBranchMatchedException.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is PendingPaymentsHeader -> 2131558712
            is PendingPaymentsEmptyItem -> 2131558709
            is ActionPayload -> 2131558714
            is LendingCompanyItem -> 2131558715
            is PendingPaymentsPlaceholderItem -> 2131558713
            is PendingPaymentsFooterItem -> 2131558710
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder, position: Int) {
        val item = getItem(position)
        when (item) {
            is PendingPaymentsHeader -> {
                val binding = (holder as StatisticsViewHolder).statistics as StatisticsItemBindingImpl
                binding.item = item
                // dirtyFlags is changed under the binding's lock. This branch sets bit 2 and the
                // others set bit 1, before each notifies property 13 and requests a rebind.
                synchronized(binding) {
                    binding.dirtyFlags = binding.dirtyFlags or 2L
                }
                binding.notifyPropertyChanged(13)
                binding.requestRebind()
            }
            is PendingPaymentsEmptyItem -> {
                val binding = (holder as CompanyViewHolder).company
                binding.item = item
                synchronized(binding) {
                    binding.dirtyFlags = 1L or binding.dirtyFlags
                }
                binding.notifyPropertyChanged(13)
                binding.requestRebind()
            }
            is ActionPayload -> (holder as SeeAllViewHolder).seeAllButton
            is LendingCompanyItem -> {
                val binding = (holder as SeparatorViewHolder).separator
                binding.item = item
                synchronized(binding) {
                    binding.dirtyFlags = 1L or binding.dirtyFlags
                }
                binding.notifyPropertyChanged(13)
                binding.requestRebind()
            }
            is PendingPaymentsPlaceholderItem -> (holder as FooterViewHolder).footerItems
            is PendingPaymentsFooterItem -> {
                val binding = (holder as HeaderViewHolder).binding as HeaderItemBindingImpl
                binding.item = item
                synchronized(binding) {
                    binding.dirtyFlags = 1L or binding.dirtyFlags
                }
                binding.notifyPropertyChanged(13)
                binding.requestRebind()
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // Runs after every branch so bound values reach the views now rather than on the next
        // frame, before the row is measured.
        holder.getBinding().executePendingBindings()
    }

    /**
     * Listeners are attached here, once per created holder, so binding a recycled holder again
     * adds none.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder {
        if (viewType == 2131558712) {
            val inflater = LayoutInflater.from(parent.context)
            val binding: StatisticsItemBinding = DataBindingUtil.inflate(inflater, 2131558712, parent, false, DataBindingUtil.getDefaultComponent())
            return StatisticsViewHolder(binding)
        }
        if (viewType == 2131558709) {
            val inflater = LayoutInflater.from(parent.context)
            val binding: CompanyItemBinding = DataBindingUtil.inflate(inflater, 2131558709, parent, false, DataBindingUtil.getDefaultComponent())
            return CompanyViewHolder(binding)
        }
        if (viewType == 2131558702) {
            val inflater = LayoutInflater.from(parent.context)
            val binding: UpdatesItemBinding = DataBindingUtil.inflate(inflater, 2131558702, parent, false, DataBindingUtil.getDefaultComponent())
            return UpdatesViewHolder(binding)
        }
        if (viewType == 2131558714) {
            val inflater = LayoutInflater.from(parent.context)
            val binding: SeeAllItemBinding = DataBindingUtil.inflate(inflater, 2131558714, parent, false, DataBindingUtil.getDefaultComponent())
            return SeeAllViewHolder(binding)
        }
        if (viewType == 2131558715) {
            val inflater = LayoutInflater.from(parent.context)
            val binding: SeparatorItemBinding = DataBindingUtil.inflate(inflater, 2131558715, parent, false, DataBindingUtil.getDefaultComponent())
            // The listener reads binding.item at click time, so a recycled row reports the item
            // bound last, and a null or non-company item does nothing. The item becomes
            // PendingPaymentDetailsArgs for lendingCompanyClicked.
            binding.itemLayout.setOnClickListener {
                (binding.item as? LendingCompanyItem)?.let {
                    lendingCompanyClicked(PendingPaymentDetailsArgs.from(it))
                }
            }
            return SeparatorViewHolder(binding)
        }
        if (viewType == 2131558713) {
            val inflater = LayoutInflater.from(parent.context)
            val binding: FooterItemBinding = DataBindingUtil.inflate(inflater, 2131558713, parent, false, DataBindingUtil.getDefaultComponent())
            // This button, like the three header buttons below, gets a ToolbarAdapter over this
            // adapter, and kinds 0 to 3 tell the four apart.
            binding.seeAllButton.setOnClickListener(ToolbarAdapter(this, 0))
            return FooterViewHolder(binding)
        }
        // Any number not matched above and not the last layout's throws, with a message built from
        // viewType and the prefix text.
        if (viewType != 2131558710) {
            val message = io.realm.internal.p_2.k(viewType, "Unexpected view type: ")
            throw IllegalArgumentException(message)
        }
        val inflater = LayoutInflater.from(parent.context)
        val binding: HeaderItemBinding = DataBindingUtil.inflate(inflater, 2131558710, parent, false, DataBindingUtil.getDefaultComponent())
        binding.seeUpdatesButton.setOnClickListener(ToolbarAdapter(this, 1))
        binding.seeStatisticsButton.setOnClickListener(ToolbarAdapter(this, 2))
        binding.faqButton.setOnClickListener(ToolbarAdapter(this, 3))
        return HeaderViewHolder(binding)
    }

}
