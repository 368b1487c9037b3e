package app.chart2

import Yc.b_2
import pd.a_2

class SignedValueFormatter : ChartFormatter, a_2 {
    /**
     * Negatives print a minus sign before the absolute value, e.g. −2.5.
     */
    override fun b(value: Float, chartValues: b_2): CharSequence {
        return if (value < 0) "−${-value}" else value.toString()
    }
}
