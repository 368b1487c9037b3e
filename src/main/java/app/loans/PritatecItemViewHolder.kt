/*
 * Holds the binding of a Pritatec strategy row and exposes it through getBinding for generic
 * rebinding.
 */
package app.loans

import androidx.databinding.ViewDataBinding
import ui.binding.counter.CountBinding

class PritatecItemViewHolder(@JvmField val binding: CountBinding) :
    BindingViewHolder(binding.root) {
    public override fun getBinding(): ViewDataBinding {
        return binding
    }
}
