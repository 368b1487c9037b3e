/*
 * Wraps a DetailRowBinding row so StrategyListAdapter can reach it as a plain ViewDataBinding.
 */
package app.di

import androidx.databinding.ViewDataBinding
import app.databinding.DetailRowBinding

class StrategyItemViewHolder(internal val binding: DetailRowBinding) : BindingViewHolder(binding.root) {

   override fun getBinding(): ViewDataBinding {
      return binding
   }

}
