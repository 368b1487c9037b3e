/*
 * Shows a list of four kinds of row and sends row clicks to a ConfirmActionHandler.
 * getItemViewType maps each item class to a layout id, and onCreateViewHolder turns that id back
 * into an inflated binding and its holder. onBindViewHolder then casts the holder to the matching
 * kind and pushes the item into it. The three mappings must stay in step. An item class or layout
 * missing from one of them throws IllegalArgumentException, and a mismatched pair throws
 * ClassCastException.
 */
package app.di

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.R
import app.databinding.BaseFrameBinding
import app.databinding.DetailRowBinding
import app.databinding.FrameContainerBindingImpl
import app.databinding.ToggleRowBinding
import app.diffing.LambdaDiffCallback
import app.dispatch3.DualInputMapper
import app.di.DiversificationScoreUiState as StrategyListItem

class StrategyListAdapter(onItemClicked: ConfirmActionHandler) :
   ListAdapter<StrategyListItem, BindingViewHolder>(DIFF_CALLBACK) {

   val onItemClicked: ConfirmActionHandler = onItemClicked

   companion object {
      val DIFF_CALLBACK = LambdaDiffCallback<StrategyListItem>({ a, b -> DualInputMapper(10).invoke(a, b) as Boolean })
   }

   override fun getItemViewType(position: Int): Int {
      // The layout resource id doubles as the view type, so onCreateViewHolder can switch on it
      // directly without a separate table.
      return when (getItem(position)) {
         is DefaultSpec -> R.layout.base_frame
         is AlternateSpec -> R.layout.frame_container
         is DiversificationItem -> R.layout.toggle_row
         is InfoItem -> R.layout.detail_row
         else -> throw IllegalArgumentException("Unexpected position: $position")
      }
   }

   override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
      val item = getItem(position)
      when (item) {
         is DefaultSpec -> {
            // static row, nothing to bind
            (holder as HeaderItemViewHolder).binding
         }
         is AlternateSpec -> {
            // static row, nothing to bind
            (holder as FooterItemViewHolder).binding
         }
         is InfoItem -> {
            val binding = (holder as StrategyItemViewHolder).binding
            binding.model = item
         }
         is DiversificationItem -> {
            val binding = (holder as PaymentItemViewHolder).binding
            binding.toggleModel = item
            // invalidateAll marks every expression in the toggle row for re-evaluation, not only
            // those that depend on toggleModel.
            binding.invalidateAll()
         }
      }
      // executePendingBindings applies the new values at once rather than on the next frame, so a
      // recycled row does not briefly show the previous item.
      holder.getBinding().executePendingBindings()
   }

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
      when (viewType) {
         R.layout.detail_row -> {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = DetailRowBinding.inflate(layoutInflater, parent, false)
            // The model is read when the click happens, so the click reports the item bound at
            // that moment. Before any bind the model is null and the click is ignored.
            binding.dividerView.setOnClickListener { binding.model?.let { onItemClicked(it.type) } }
            return StrategyItemViewHolder(binding)
         }
         R.layout.base_frame -> {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = BaseFrameBinding.inflate(layoutInflater, parent, false)
            return HeaderItemViewHolder(binding)
         }
         R.layout.frame_container -> {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = FrameContainerBindingImpl.inflate(layoutInflater, parent, false)
            return FooterItemViewHolder(binding)
         }
         R.layout.toggle_row -> {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ToggleRowBinding.inflate(layoutInflater, parent, false)
            // The toggle row reports StrategyField.DIVERSIFICATION whatever item is bound to it.
            binding.dividerView.setOnClickListener { onItemClicked(StrategyField.DIVERSIFICATION) }
            return PaymentItemViewHolder(binding)
         }
         else -> throw IllegalArgumentException("Unexpected view type: $viewType")
      }
   }
}
