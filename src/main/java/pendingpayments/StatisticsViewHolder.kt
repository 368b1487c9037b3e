/*
 * Wraps a StatisticsItemBinding, passes it to the base holder, and returns it from getBinding.
 */
package pendingpayments

import androidx.databinding.ViewDataBinding
import bindings.StatisticsItemBinding

class StatisticsViewHolder(
    val statistics: StatisticsItemBinding
) : BaseBindingViewHolder(statistics) {
    override fun getBinding(): ViewDataBinding {
        return this.statistics
    }
}
