/*
 * Chart value formatter that gives at most two decimals, rounds half up and starts negatives with
 * the minus sign character.
 */
package app.chart2

import java.math.RoundingMode
import java.text.DecimalFormat

import com.patrykandpatrick.vico.core.formatter.DecimalFormatValueFormatter

class SignedDecimalFormatter : DecimalFormatValueFormatter(
    DecimalFormat("#.##;−#.##").apply {
        roundingMode = RoundingMode.HALF_UP
    }
), ChartFormatter
