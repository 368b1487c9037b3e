package app.chart2

import com.patrykandpatrick.vico.core.chart.values.ChartValues as b_2
import com.patrykandpatrick.vico.core.formatter.ValueFormatter as a_2

class SignedValueFormatter : ChartFormatter, a_2 {
    /**
     * Negatives print a minus sign before the absolute value, e.g. −2.5.
     */
    override fun formatValue(value: Float, chartValues: b_2): CharSequence {
        return if (value < 0) "−${-value}" else value.toString()
    }
}
