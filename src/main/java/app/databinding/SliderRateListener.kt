package app.databinding

import androidx.databinding.InverseBindingListener

/**
 * Two-way binding of a diversification slider row: writes the slider position back into the item's
 * diversificationRate, which executeBindings reads into the same slider. A missing item drops the change.
 */
class SliderRateListener(private val binding: SliderStatusBinding) : InverseBindingListener {
    override fun onChange() {
        val rate = binding.slider.value
        binding.mViewModel?.diversificationRate?.set(rate)
    }
}
