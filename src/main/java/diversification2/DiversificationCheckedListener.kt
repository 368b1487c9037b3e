package diversification2

import android.widget.CompoundButton

/**
 * The diversification switch of [fragment]'s screen: kind 0 turns the creation model's
 * diversification on or off as the switch is checked.
 */
class DiversificationCheckedListener(
    private val fragment: DiversificationFragment,
    private val kind: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val model = fragment.viewModel().state.model
        val current = model.get()
        if (current.diversification.enabled != isChecked) {
            model.set(current.copy(diversification = current.diversification.copy(enabled = isChecked)))
        }
    }
}
