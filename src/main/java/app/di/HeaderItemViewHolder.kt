/*
 * Wraps a BaseFrameBinding row so StrategyListAdapter can reach it as a plain ViewDataBinding.
 */
package app.di

import androidx.databinding.ViewDataBinding
import app.databinding.BaseFrameBinding

class HeaderItemViewHolder(internal val binding: BaseFrameBinding) : BindingViewHolder(binding) {

   override fun getBinding(): ViewDataBinding {
      return binding
   }

}
