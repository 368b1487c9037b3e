/*
 * Holder for the item_selection row, returning its ItemSelectionBinding from binding().
 */
package dradanor.creation

import androidx.databinding.ViewDataBinding
import app.databinding.ItemSelectionBinding

internal class MockedViewHolder(val binding: ItemSelectionBinding) : CashOutBindingBase(binding) {
    override fun binding(): ViewDataBinding = binding
}
