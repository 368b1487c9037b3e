/*
 * Turns a chart axis value into label text, with kind choosing how source is used: for 0 and 1 it
 * is a Double formatter, and for any other kind it is an OverdueGraphUiModel.
 */
package app.ui.chart

import app.chart2.MarkdownExtension
import app.chart3.ChartRange
import overdue.OverdueGraphUiModel

class ValueFormatterAdapter(
    @JvmField val source: Any,
    @JvmField val kind: Int
) : MarkdownExtension {
    @Suppress("UNCHECKED_CAST")
    override fun format(value: Float, chartValues: ChartRange): CharSequence = when (kind) {
        0 -> (source as (Double) -> CharSequence).invoke(value.toDouble())
        1 -> (source as (Double) -> CharSequence).invoke(value.toDouble())
        else -> {
            // toInt truncates, so 3.7 gives 3 and a blank label, while 4.2 gives the date of
            // items[4].
            val index = value.toInt()
            // Only every second position gets a label.
            if (index % 2 == 0) (source as OverdueGraphUiModel).items[index].date else " "
        }
    }
}
