package residence.tax.binding

import androidx.databinding.InverseBindingListener
import app.ui.common.getTextString

// Pushes edits from the bound views back into the view model's input state; id selects the view.
class LiveTextBinding(
    private val binding: ResidenceLiveBindingImpl,
    private val id: Int,
) : InverseBindingListener {
    /**
     * Any id other than 0 or 1 falls through to the address field.
     */
    override fun onChange() {
        when (id) {
            0 -> {
                val text = getTextString(binding.emailInput)
                // If the view model, state, input or city is null, the edit is dropped.
                binding.liveViewModel?.state?.input?.let {
                    it.city?.set(text)
                }
            }
            // countryOfLive is set without a null check, unlike the nullable text fields.
            1 -> {
                val country = binding.citizenshipInput.country
                binding.liveViewModel?.state?.let {
                    it.input.countryOfLive.set(country)
                }
            }
            else -> {
                val text = getTextString(binding.addressInput)
                binding.liveViewModel?.state?.input?.let {
                    it.postCode.set(text)
                }
            }
        }
    }
}
