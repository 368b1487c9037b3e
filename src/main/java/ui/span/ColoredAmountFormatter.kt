/*
 * Appends the entry's y value, formatted to two decimals, to a span builder in the model's color.
 */
package ui.span

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

object ColoredAmountFormatter : (SpannableStringBuilder, EntryModel) -> Unit {
    override fun invoke(builder: SpannableStringBuilder, model: EntryModel) {
        // Uses the default locale, so the decimal separator follows it.
        val format = String.format("%.02f", model.entry.y)
        builder.append(format, ForegroundColorSpan(model.color), 33)
    }
}
