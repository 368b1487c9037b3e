/*
 * Chart value formatter that prints Float.toString output, writing negatives as the minus sign
 * character followed by the absolute value.
 */
package app.chart2

import com.patrykandpatrick.vico.core.chart.values.ChartValues
import com.patrykandpatrick.vico.core.formatter.ValueFormatter

class SignedValueFormatter : ChartFormatter, ValueFormatter {
    override fun formatValue(value: Float, chartValues: ChartValues): CharSequence {
        // A value of -0.0 is not below zero, so it takes the toString path and keeps a hyphen.
        return if (value < 0) "−${-value}" else value.toString()
    }
}
