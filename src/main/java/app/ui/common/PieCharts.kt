@file:JvmMultifileClass
@file:JvmName("InvestScreensKt")

package app.ui.common

import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

// The pie chart helpers of InvestScreensKt (moved here from InvestScreens.kt, which stays out), and the names the
// pie chart bindings call them by.

/** Styles [chart] as [setup] does; [type] "etf" gives the wider hole. */
fun stylePieChart(chart: PieChart, type: String) = chart.setup(type)

/** Shows [entries] (pie entries) in [pieColors] (colour resources), as [setPieEntries] does; null shows none. */
fun populatePieChart(chart: PieChart, entries: List<*>?, pieColors: List<Int>?, type: String) =
    chart.setPieEntries(entries.orEmpty().filterIsInstance<PieEntry>(), pieColors.orEmpty(), type)

fun PieChart.setup(type: String) {
    legend.isEnabled = false
    description.isEnabled = false
    isHighlightPerTapEnabled = false
    // "etf" charts use a wider hole, 70 versus 60.
    holeRadius = if (type == "etf") 70.0f else 60.0f
    setHoleColor(ContextCompat.getColor(context, 2131100666))
    // An alpha of 0 hides the translucent ring around the hole.
    setTransparentCircleAlpha(0)
    animateY(900)
    invalidate()
}

fun PieChart.setPieEntries(entries: List<PieEntry>, pieColors: List<Int>, type: String) {
    val set = PieDataSet(entries, "")
    // pieColors holds colour resource ids and is resolved here against the chart's context. The
    // colours are matched to entries by position.
    set.colors = pieColors.map { ContextCompat.getColor(context, it) }
    set.setDrawValues(false)
    // "etf" charts get wider gaps between slices.
    set.sliceSpace = if (type == "etf") 2.0f else 0.5f
    data = PieData(set)
    invalidate()
}
