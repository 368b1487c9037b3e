package app.databinding

import androidx.databinding.InverseBindingListener

/**
 * Two-way binding of one advanced-options row: writes the check box state back into the item's checked field.
 * A missing item drops the change.
 */
class AdvancedOptionCheckedListener(private val binding: AdvancedOptionsItemBinding) : InverseBindingListener {
    override fun onChange() {
        val checked = binding.checkBox.isChecked
        binding.localItem?.checked?.set(checked)
    }
}
