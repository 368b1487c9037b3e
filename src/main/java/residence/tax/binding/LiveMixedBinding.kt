/*
 * Each onChange call copies one view's current value into the bound view model's input state: id 0
 * copies the country, id 1 the phone text, and any other id the notes text.
 */
package residence.tax.binding

import androidx.databinding.InverseBindingListener
import app.ui.common.getTextString

// Pushes edits from the bound views back into the view model's input state; id selects the view.
class LiveMixedBinding(
    private val binding: ResidenceLiveBindingImpl,
    private val id: Int,
) : InverseBindingListener {
    override fun onChange() {
        when (id) {
            0 -> {
                val country = binding.countryInput.country
                // A missing view model or state drops the edit without error.
                binding.liveViewModel?.state?.let {
                    it.input.countryOfBirth.set(country)
                }
            }
            1 -> {
                val text = getTextString(binding.phoneInput)
                // Any null along this chain, down to the inner phoneNumber field, skips the write.
                binding.liveViewModel?.state?.input?.let { inputState ->
                    inputState.phoneNumber?.let { phoneState ->
                        phoneState.phoneNumber?.set(text)
                    }
                }
            }
            else -> {
                // Every id other than 0 and 1 lands here, so notes text goes into street.
                val text = getTextString(binding.notesInput)
                binding.liveViewModel?.state?.input?.street?.set(text)
            }
        }
    }
}
