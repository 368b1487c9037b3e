/*
 * Wraps a FrameContainerBindingImpl row so StrategyListAdapter can reach it as a plain
 * ViewDataBinding.
 */
package app.di

import androidx.databinding.ViewDataBinding
import app.databinding.FrameContainerBindingImpl

class FooterItemViewHolder(internal val binding: FrameContainerBindingImpl) : BindingViewHolder(binding) {

   override fun getBinding(): ViewDataBinding {
      return binding
   }

}
