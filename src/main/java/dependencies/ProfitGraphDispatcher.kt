/*
 * Turns the events of a profit chart's data stream into updates of the shared
 * PortfolioChartViewModel state, with actionId choosing one handler for each instance. Subscribing
 * raises the loading flag, a fetched MonthlyProfitDO clears the error and is cached, a failure
 * shows the error and logs it, and the default case rebuilds the whole ChartModel from the monthly
 * distribution. The index-selection handler reads the built model back, and the default handler
 * reads back the selected month it has just set, so index selection only works after a chart model
 * has been built. Every handler writes observable fields that bound views read.
 */
package dependencies

import io.reactivex.rxjava3.disposables.Disposable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.chart5.AverageItem
import app.chart5.ChartModel
import app.chart5.Label
import app.chart5.LabelAlignment
import app.chart5.LabelsHorizontal
import app.chart5.LabelsVertical
import app.chart6.ChartItem
import app.chart6.ChartMode
import app.chart6.CurrentItem
import app.chart6.FinishedItem
import app.chart6.GrayItem
import chart.ChartLine
import chart.ChartType
import extensions.monthCount as barCount
import com.pritatec.data.account.model.distribution.time.maxValue
import com.pritatec.data.account.model.distribution.time.percentChange
import com.pritatec.data.account.model.investment.MonthlyProfitDO
import com.pritatec.data.account.model.investment.maxValue
import logging.Logger
import account.ui.mapping.ProfitChartCalculator
import app.ui.common.requireValue
import app.ui.common.ceilToMultiple as roundTo
import app.pritatec.support.CurrencyFormatter
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

/**
 * Each instance serves one action; an argument of any type other than the one its actionId expects
 * throws ClassCastException at the cast.
 */
class ProfitGraphDispatcher(
    private val viewModel: PortfolioChartViewModel,
    private val actionId: Int
) : Function1<Any?, Unit> {

    override operator fun invoke(it: Any?) {
        when (actionId) {
            0 -> {
                // Raises the loading flag as soon as the fetch is subscribed.
                val request = it as Disposable

                viewModel.state.loading.set(true)
            }
            // The index is looked up in the current model's items, so a model must already be set
            // and the index must fall inside its items list.
            1 -> {
                val index = it as Int

                val item = viewModel.state.model.requireValue().items[index] as ChartItem

                viewModel.state.selectedMonth.set(item.date)

                // Marks only the tapped bar as selected and clears every other bar, comparing each
                // one with the item found above.
                viewModel.state.model.requireValue().items.forEach {
                    (it as ChartItem).selected.set(it == item)
                }
            }
            2 -> {
                // Hides the error before caching, so a successful retry clears an earlier failure.
                val data = it as MonthlyProfitDO

                viewModel.state.errorVisible.set(false)

                viewModel.state.cache.set(data)
            }
            3 -> {
                val error = it as Throwable
                viewModel.state.errorVisible.set(true)

                Logger.e(error, "Failed to fetch ProfitGraphViewModel")
            }
            // When no distribution entry has exactly this date, only the date text of the info
            // panel changes.
            4 -> {
                val event = it as Pair<Date, MonthlyProfitDO>

                val date = event.first
                val data = event.second

                val infoModel = viewModel.state.infoModel.r()

                viewModel.state.infoModel.r().date.set(viewModel.dateFormatter.format(date))

                val distribution = data.distribution.firstOrNull { it.date == date }

                if (distribution != null) {
                    val average = distribution.percentChange

                    viewModel.state.infoModel.r().apply {
                        value.set(viewModel.currencyFormatter.formatCurrencyAmount(distribution.amount))
                        // hidden on the first load and while there is no percent change
                        bubbleVisible.set(!viewModel.firstLoad.getAndSet(false) && average != null)

                        // When the percent change is null, diffRaw and diff keep their previous
                        // values; the first-load flag is still cleared, because getAndSet runs
                        // before the null check.
                        if (average != null) {
                            val change = average.toDouble()
                            // diffRaw keeps the sign while diff shows only the magnitude, so a
                            // change of -3.5 is stored as -3.5 and formatted from 3.5.
                            diffRaw.set(change)
                            diff.set(viewModel.currencyFormatter.formatPercent(abs(change)))
                        }
                    }
                }
            }
            else -> {
                // Rebuilds the chart from scratch; the selected month falls back to the current
                // time when the distribution is empty.
                val data = it as MonthlyProfitDO

                viewModel.state.selectedMonth.set(data.distribution.lastOrNull()?.date ?: Date())

                val listener = viewModel.listener
                val selectedDate = viewModel.state.selectedMonth.requireValue()
                val chartType = ChartType.PENDING_PAYMENT
                val chartMode = ChartMode.TWELVE
                val chartMapper = viewModel.chartMapper as ProfitChartCalculator

                val items = ArrayList<ChartItem>()
                // The ceiling comes from the data maximum passed through ceilToMultiple with 2,
                // and is never below 2.0; bars store chartMax minus their amount, so an amount of
                // 3.0 under a ceiling of 4.0 gives 1.0.
                val chartMax = data.maxValue().roundTo(2).coerceAtLeast(2.0)
                val distribution = data.distribution
                // gray placeholder bars fill the chart up to the bar count of the mode
                val emptyCount = chartMode.barCount() - distribution.size
                val lastDate = distribution.lastOrNull()?.date ?: selectedDate
                // If the mode had 12 bars and there were 5 entries, emptyCount is 7, gray bars
                // take indices 0 to 6 and index 0 is labelled 11 months before the last month,
                // while the entries follow at positions 7 to 11; with at least as many entries as
                // bars this loop adds nothing.
                for (index in 0 until emptyCount) {
                    // Only even gray bars get a month label, counted back from the last month by
                    // their distance from the last bar; odd ones get an empty end-aligned label.
                    val label = if (index % 2 == 0) {
                        // A fresh Calendar in the default time zone is used for each labelled gray
                        // bar.
                        val calendar = Calendar.getInstance()
                        calendar.time = lastDate
                        calendar.add(Calendar.MONTH, -(chartMode.barCount() - 1 - index))
                        Label(chartMapper.dateFormatter.format(calendar.time), LabelAlignment.CENTER)
                    } else {
                        Label.EMPTY.copy(alignment = LabelAlignment.END)
                    }
                    items.add(
                        GrayItem(
                            index,
                            chartMax,
                            label,
                            ObservableBoolean(selectedDate == lastDate),
                            lastDate,
                            ObservableField(chartMode),
                            2131099705 // bar color resource
                        )
                    )
                }
                // Stops before the last entry, which is added below as a CurrentItem or a
                // FinishedItem depending on withAverage; an empty distribution has lastIndex -1,
                // so neither this loop nor the last bar adds anything.
                for (index in 0 until distribution.lastIndex) {
                    val entry = distribution[index]
                    val position = index + emptyCount
                    items.add(
                        FinishedItem(
                            position,
                            chartMax - entry.amount.amount,
                            chartMapper.createAxisLabel(entry.date, position),
                            ObservableBoolean(selectedDate == entry.date),
                            entry.date,
                            ObservableField(chartMode),
                            2131099705,
                            chartMax
                        )
                    )
                }
                // The right-most slot is emptyCount plus the last index.
                val lastPosition = distribution.lastIndex + emptyCount
                val lastEntry = distribution.lastOrNull()
                if (lastEntry != null && viewModel.withAverage) {
                    items.add(
                        CurrentItem(
                            lastPosition,
                            chartMax - lastEntry.amount.amount,
                            chartMapper.createAxisLabel(lastEntry.date, lastPosition),
                            ObservableBoolean(selectedDate == lastEntry.date),
                            lastEntry.date,
                            ObservableField(chartMode),
                            2131099705,
                            chartMax
                        )
                    )
                } else if (lastEntry != null) {
                    items.add(
                        FinishedItem(
                            lastPosition,
                            chartMax - lastEntry.amount.amount,
                            chartMapper.createAxisLabel(lastEntry.date, lastPosition),
                            ObservableBoolean(selectedDate == lastEntry.date),
                            lastEntry.date,
                            ObservableField(chartMode),
                            2131099705,
                            chartMax
                        )
                    )
                }

                // Horizontal labels follow bar order and skip items that have no label.
                val labels = items.mapNotNull { item -> item.label }

                // The grid line values are computed from the distribution's maximum through the
                // chart mapper rather than from chartMax, and the vertical axis then reads from
                // bottom to top as zero, middle and top.
                val top = chartMapper.lineValue(data.distribution.maxValue(), chartType, ChartLine.TOP)
                val middle = chartMapper.lineValue(data.distribution.maxValue(), chartType, ChartLine.MIDDLE)
                val verticalLabels = listOf(
                    "0",
                    CurrencyFormatter.formatCompactCount(middle),
                    CurrencyFormatter.formatCompactCount(top)
                )

                // the average line is shown only for more than two months
                val average = data.average.takeIf { data.distribution.size > 2 }
                // With a null average the chart model gets no average line.
                val averageItem = average?.let { AverageItem(it.amount) }

                // Setting a new model replaces every bar, so a selection made earlier through
                // index events gives way to the selection flags the new items were built with.
                viewModel.state.model.set(
                    ChartModel(
                        items,
                        top,
                        listener,
                        averageItem,
                        LabelsHorizontal(labels.size, labels),
                        LabelsVertical(verticalLabels.size, verticalLabels)
                    )
                )
            }
        }
    }
}
