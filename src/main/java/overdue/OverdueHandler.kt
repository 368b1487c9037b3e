/*
 * Handles each step of loading the overdue screen for OverdueViewModel, chosen by kind, and writes
 * the results into its initialValue state. Kind 1 is the only one that returns a value: it maps a
 * Triple of graph, table and case data into either an empty state or OverdueContent with a
 * formatted header, heading, case lists and chart. Kind 2 publishes that result, and kind 0 flags
 * the current content on a retry click. Kind 3 logs a Throwable and sets a non-retrying error, and
 * any other kind sets a retrying error.
 */
package overdue

import com.pritatec.data.model.OverdueCaseDO
import com.pritatec.data.model.OverdueGraphDO
import com.pritatec.data.model.OverdueTableDO
import account.ui.mapping.ProfitChartCalculator
import app.ui.common.NumberUtils
import chart.ChartLine
import chart.ChartType
import logging.Logger
import kotlin.math.max

class OverdueHandler(
    private val viewModel: OverdueViewModel,
    private val kind: Int
): Function1<Any?, Any?> {

    /**
     * Each kind expects one input type: Unit for 0 and for 4 or above, a Triple for 1, a LoadState
     * for 2 and a Throwable for 3. A mismatch throws ClassCastException.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> invokeSourceRetryLoadState(input)
            1 -> invokeSourceDataSource(input)
            2 -> invokeSourceDataInternal(input)
            3 -> invokeFailsSource(input)
            else -> invokeRetryingError(input)
        }
    }

    private fun invokeSourceRetryLoadState(t: Any?) {
        invokeSourceRetryLoadState(t as Unit)
    }

    /**
     * Uses a when without else, so an ErrorState or any other current value is left as is. Only
     * OverdueContent, copied with its five data fields, and EmptyState are rebuilt with true.
     */
    private fun invokeSourceRetryLoadState(@Suppress("UNUSED_PARAMETER") t: Unit) {
        // On retry mark the current content as retrying
        when (val content = viewModel.initialValue.value) {
            is OverdueContent -> viewModel.initialValue.value =
                OverdueContent(
                    content.header,
                    content.heading,
                    content.itemsOngoing,
                    content.itemsTemporary,
                    content.graph,
                    true
                )
            is EmptyState -> viewModel.initialValue.value = EmptyState(true)
        }
    }

    private fun invokeFailsSource(input: Any?) {
        invokeFailsSource(input as Throwable)
    }

    private fun invokeFailsSource(fails: Throwable) {
        Logger.e(fails, "OverdueViewModel failed")
        // Replaces whatever state was shown, including loaded content.
        viewModel.initialValue.value = ErrorState(false)
    }

    private fun invokeSourceDataInternal(item: Any?) {
        invokeSourceDataInternal(item as LoadState)
    }

    private fun invokeSourceDataInternal(item: LoadState) {
        // Writes the state as given, with no check against the current value.
        viewModel.initialValue.value = item
    }

    private fun invokeSourceDataSource(input: Any?): LoadState {
        // Generic type arguments are erased, so this cast only checks for Triple. Wrong element
        // types fail later, when an element is used.
        return invokeSourceDataSource(input as Triple<OverdueGraphDO, OverdueTableDO, OverdueCaseDO>)
    }

    private fun invokeSourceDataSource(data: Triple<OverdueGraphDO, OverdueTableDO, OverdueCaseDO>): LoadState {
        // The destructuring order is graph, then table, then the case data passed to every row
        // mapping.
        val (overdueGraph, overdueTable, overdueDetails) = data
        // We don't show any containers when data not contained
        return if (overdueGraph.graph.data.isEmpty() && overdueTable.ongoingCases.isEmpty() && overdueTable.temporaryCases.isEmpty()) {
            // The state is empty only when the chart has no points and both case lists are empty.
            // A chart with one point and no cases still builds OverdueContent.
            EmptyState(false)
        } else {
            // The mapper supplies, through run, the currency, amount and month formatters used by
            // every field below.
            viewModel.caseMapper.let { mapper ->
                OverdueContent(
                    header = mapper.run {
                        // Five recovery amounts from the graph data, each formatted as currency.
                        OverdueHeaderUiModel(
                            total = currencyFormatter.formatCurrencyAmount(overdueGraph.totalInRecoveryAmount),
                            principal = currencyFormatter.formatCurrencyAmount(overdueGraph.inRecoveryPrincipalAmount),
                            interest = currencyFormatter.formatCurrencyAmount(overdueGraph.inRecoveryInterestAmount),
                            currentInvest = currencyFormatter.formatCurrencyAmount(overdueGraph.currentInRecoveryAmount),
                            finishedInvest = currencyFormatter.formatCurrencyAmount(overdueGraph.finishedInRecoveryAmount)
                        )
                    },
                    heading = mapper.run {
                        // Bad debt stays null unless NumberUtils.isNonZero accepts its amount, so
                        // a zero bad debt leaves the field empty.
                        OverdueHeadingUiModel(
                            totalOngoing = currencyFormatter.formatCurrencyAmount(overdueGraph.inRecoveryAmount),
                            recoveredAmount = currencyFormatter.formatCurrencyAmount(overdueGraph.recoveredAmount),
                            badDebtAmount = overdueGraph.badDebtAmount.takeIf { NumberUtils.isNonZero(it.amount) }?.let { badDebtAmount ->
                                currencyFormatter.formatCurrencyAmount(badDebtAmount)
                            }
                        )
                    },
                    itemsOngoing = overdueTable.ongoingCases.map {
                        // Each ongoing case is mapped with the same overdueDetails.
                        mapper.toUiModel(it, overdueDetails)
                    },
                    itemsTemporary = overdueTable.temporaryCases.map {
                        // Temporary cases use the same mapping and details as the ongoing ones.
                        mapper.toUiModel(it, overdueDetails)
                    },
                    graph = mapper.run {
                        overdueGraph.graph.data.let { dataItems ->
                            // Compute for line heights
                            val ongoingRatio = ProfitChartCalculator.computeLineRatio(
                                value = dataItems.map { data ->
                                    data.inRecoveryAmount.amount
                                }.maxOrNull() ?: 0.0,
                                type = ChartType.OVERDUE,
                                line = ChartLine.TOP
                            ).toFloat()

                            // The two peaks differ: the ongoing line uses the largest
                            // inRecoveryAmount, while this one uses the largest sum of bad debt
                            // and recovered amount per point. An empty list gives 0.0 to both.
                            val overdueRatio = ProfitChartCalculator.computeLineRatio(
                                value = dataItems.map { data ->
                                    data.badDebtAmount.amount + data.recoveredAmount.amount
                                }.maxOrNull() ?: 0.0,
                                type = ChartType.OVERDUE,
                                line = ChartLine.TOP
                            ).toFloat()

                            val ongoingGradientPosition = ongoingRatio
                            val overdueGradientPosition = overdueRatio

                            // Lines within a factor of ten of each other get the same height
                            val lowHeightNormalizeFactor = 10
                            val normalizedOngoingRation = ongoingGradientPosition.div(lowHeightNormalizeFactor)
                            val normalizedOverdueRatio = overdueGradientPosition.div(lowHeightNormalizeFactor)
                            // Example: ongoing 50 and overdue 8 give 5 < 8 and 0.8 < 50, so both
                            // become 50. Ongoing 100 and overdue 8 fail 10 < 8 and keep 100 and 8.
                            // Two zeros fail 0 < 0 and stay 0.
                            val normalizedHeight = normalizedOngoingRation < overdueGradientPosition && normalizedOverdueRatio < ongoingGradientPosition
                            val normalized = if (normalizedHeight) {
                                // Both axes take the larger ratio.
                                val normalizedContentOnGoingHeight = max(overdueGradientPosition, ongoingGradientPosition)
                                val normalizedContentOverdueHeight = max(overdueGradientPosition, ongoingGradientPosition)
                                normalizedContentOnGoingHeight to normalizedContentOverdueHeight
                            } else {
                                ongoingGradientPosition to overdueGradientPosition
                            }

                            // items holds raw amounts and uiItems holds formatted text, both built
                            // from dataItems in the same order, so index i in each describes the
                            // same point. maxLineAxis takes the ongoing value and maxColumnAxis
                            // the overdue one.
                            OverdueGraphUiModel(
                                items = ArrayList(dataItems.map { data ->
                                    OverdueGraphBarUiModel(
                                        date = amountFormatter.formatLocalDate(data.date),
                                        inRecoveryAmount = data.inRecoveryAmount.amount,
                                        recoveredAmount = data.recoveredAmount.amount,
                                        badDebtAmount = data.badDebtAmount.amount
                                    )
                                }),
                                uiItems = ArrayList(dataItems.map { data ->
                                    OverdueItemGraphUiModel(
                                        monthShort = monthShortFormatter.formatLocalDate(data.date),
                                        monthYear = monthYearFormatter.formatLocalDate(data.date),
                                        inRecoveryAmount = currencyFormatter.formatCurrencyAmount(data.inRecoveryAmount),
                                        recoveredAmount = currencyFormatter.formatCurrencyAmount(data.recoveredAmount),
                                        badDebtAmount = currencyFormatter.formatCurrencyAmount(data.badDebtAmount)
                                    )
                                }),
                                maxLineAxis = normalized.first,
                                maxColumnAxis = normalized.second
                            )
                        }
                    },
                    isRefreshing = false
                )
            }
        }
    }

    private fun invokeRetryingError(input: Any?) {
        invokeRetryingError(input as Unit)
    }

    private fun invokeRetryingError(@Suppress("UNUSED_PARAMETER") t: Unit) {
        // Replaces any current state, even loaded content, unlike kind 0, which only updates
        // content or the empty state.
        viewModel.initialValue.value = ErrorState(true)
    }
}
