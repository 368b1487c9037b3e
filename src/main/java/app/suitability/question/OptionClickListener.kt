/*
 * Serves both click targets of an option card, chosen by index: 0 sends a copy of the option with
 * selected flipped, and any other index passes its learnMore value to onWhyWrongClicked.
 */
package app.suitability.question

import android.view.View
import app.databinding2.CardBindingBase

internal class OptionClickListener(
    private val binding: CardBindingBase,
    private val callbacks: SurveyAdapter,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(index) {
            0 -> {
                // The bound state is not changed here, and nothing happens if the card has no
                // state.
                binding.cardState?.let { item -> callbacks.onOptionClicked(item.option.copy(selected = !item.option.selected)) }
            }
            else -> {
                binding.cardState?.option?.learnMore?.let { callbacks.onWhyWrongClicked(it) }
            }
        }

    }
}
