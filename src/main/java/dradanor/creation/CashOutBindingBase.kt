package dradanor.creation

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A row holder of the strategy-creation range list (LabelRangeViewHolder, MockedViewHolder): it
 * holds the row's binding, which the adapter runs after each bind.
 */
internal abstract class CashOutBindingBase(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    abstract fun binding(): ViewDataBinding
}
