/*
 * Holds the binding of a custom priority row and exposes it through getBinding for generic
 * rebinding.
 */
package app.loans

import androidx.databinding.ViewDataBinding
import ui.binding.counter.ReturnsSummaryBinding

class CustomItemViewHolder(@JvmField val binding: ReturnsSummaryBinding) :
    BindingViewHolder(binding.root) {
    public override fun getBinding(): ViewDataBinding {
        return binding
    }
}
