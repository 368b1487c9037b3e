/*
 * Wraps a ToggleRowBinding row so StrategyListAdapter can reach it as a plain ViewDataBinding.
 */
package app.di

import androidx.databinding.ViewDataBinding
import app.databinding.ToggleRowBinding

class PaymentItemViewHolder(internal val binding: ToggleRowBinding) : BindingViewHolder(binding.root) {

   override fun getBinding(): ViewDataBinding {
      return binding
   }

}
