package app.databinding

import androidx.databinding.InverseBindingListener

/**
 * Two-way binding of LenderScoreBinding's "show more" check box: writes its checked state back into the
 * filter's swSelected field, which executeBindings reads into the same box. A missing viewModel drops the change.
 */
class LenderScoreCheckedListener(private val binding: LenderScoreBinding) : InverseBindingListener {
    override fun onChange() {
        val checked = binding.checkBoxShowMore.isChecked
        binding.viewModel?.let { it.state.swSelected.set(checked) }
    }
}
