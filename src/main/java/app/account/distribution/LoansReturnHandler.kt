/*
 * Produces screen data for distribution views from kind-selected branches that share one
 * constructor, whose four untyped arguments each branch casts to its own types. For loans return,
 * kind 0 resolves the distribution for a chart mode, from cache or network, and hands it to a new
 * kind 1 handler that turns each selected month into content, so a mode change fetches at most
 * once while a month change only rebuilds. The default branch runs synchronously and turns a
 * portfolio distribution by status into rows: a pie chart header, then one row per status.
 */
package app.account.distribution

import app.binding6.DisabledItem
import app.binding6.Header as HeaderItem
import app.binding6.InvestmentDetailsItem
import bonds.invest.model.DistributionOrder as SortComparator
import app.invest.breakdown.InvestmentRepository
import app.invest.breakdown2.StatsType
import image.ImageInfo
import app.account.api.HistoryRequest
import app.chart6.ChartMode
import app.ui.common.observeValue
import com.pritatec.data.account.model.distribution.time.ProfitTimeDistributionDO
import com.pritatec.data.session.SessionManager
import com.pritatec.data.user.model.UserDO
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.Calendar
import java.util.Date
import com.pritatec.core.ui.recycler.textfield.percent.TextFieldPercentModel
import com.pritatec.data.account.model.investment.InvestmentStatus
import com.pritatec.data.account.model.investment.PortfolioDistributionDO
import com.pritatec.data.common.model.Currency
import com.pritatec.data.model.InvestmentsDetailsType

// Shared handler for several flows; kind selects the one to run (kinds 2 and 3 stand in LoansReturnHandlerOutlines.kt)
class LoansReturnHandler(
    val kind: Int,
    val owner: Any?,
    val context: Any?,
    val selection: Any?,
    val extra: Any?
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        return when (kind) {
            // Kind 0 takes a chart mode and returns the screen content for it: the mode's stored
            // distribution, else the account's profit history from the later of 12 / 24 months ago
            // and the user's sign-up (stored for the next switch), then kind 1.
            0 -> {
                val chartMode = input as ChartMode
                val viewModel = owner as DistributionViewModel
                val localState = viewModel.localState
                // Each mode has its own cache field on localState, filled by the request below, so
                // switching back to a mode already loaded skips the network.
                val stored = if (chartMode == ChartMode.TWELVE) localState.distribution12 else localState.distribution24
                val distribution = if (stored != null) Single.just(stored) else {
                    val dates = viewModel.dateFormatter
                    val calendar = dates.newCalendar()
                    calendar.time = Date()
                    // Example: with TWELVE and a user who signed up five months ago, the date
                    // twelve months back is before createdAt, so the history starts at the sign-up
                    // date; for a two-year-old account it starts twelve months back.
                    calendar.add(Calendar.MONTH, if (chartMode == ChartMode.TWELVE) -12 else -24)
                    val createdAt = (context as UserDO).createdAt
                    val from = dates.format(if (calendar.time.before(createdAt)) createdAt else calendar.time)
                    // The request waits for an access token from the session and runs on the IO
                    // scheduler; a failure reaches the subscriber as an error and, since the cache
                    // is written only on success, the next try requests again.
                    val repository = viewModel.accountRepository
                    (repository.session as SessionManager).accessTokenSingle
                        .flatMap { HistoryRequest(repository, viewModel.account.id, from, dates.formatToday(), 2).invoke(it) as Single<ProfitTimeDistributionDO> }
                        .doOnSuccess { if (chartMode == ChartMode.TWELVE) localState.distribution12 = it else localState.distribution24 = it }
                        .subscribeOn(viewModel.schedulers.ioScheduler())
                }
                // The kind 1 handler gets the chart mode in place of the user and passes selection
                // and extra on to ActionFunction.
                distribution.flatMapObservable { LoansReturnHandler(1, viewModel, chartMode, selection, extra).invoke(it) as Observable<*> }
            }
            // Kind 1 builds the content from one distribution on every month selection (the last
            // month when the selection is not in it), so a month change makes no new request.
            1 -> {
                val distribution = input as ProfitTimeDistributionDO
                val viewModel = owner as DistributionViewModel
                val monthSelected = viewModel.localState.monthSelected
                // A month not in this distribution, for example one picked on the 24-month chart
                // that lies outside the 12 months, is replaced by the list's last month; the list
                // must not be empty, since last() throws on an empty list.
                if (distribution.distribution.none { it.date == monthSelected.get() }) {
                    monthSelected.set(distribution.distribution.last().date)
                }
                // startWithItem builds content for the current month at once; each later set on
                // the field emits again and maps through ActionFunction with the same
                // distribution.
                observeValue(monthSelected as androidx.databinding.ObservableField<out Any>).startWithItem(monthSelected.get()!!).map {
                    ActionFunction(viewModel, context, selection, extra, distribution, 0).invoke(it)!!
                }
            }
            else -> {
                val distributionDO = input as PortfolioDistributionDO
                // In the default branch the owner is the repository whose loanStatusMapper holds
                // the formatters, colors and running totals.
                val helper = (owner as InvestmentRepository).loanStatusMapper
                val type = context as StatsType
                val tabType = selection as TextFieldPercentModel.Type
                val defaultCurrency = extra as String
                val list = ArrayList<Any>()
                // Totals are written to the shared mapper before any row, so each row's percentage
                // uses this distribution's sums.
                helper.totalCount = distributionDO.distribution.sumOf { it.count }
                helper.totalAmount = distributionDO.distribution.sumOf { it.total.amount }
                // Chart values and colors both come from the full list in its given order, so they
                // line up by position; the legend drops statuses with no investments.
                val chartValues = if (tabType == TextFieldPercentModel.Type.COUNT) helper.pieChartMapper.toCountEntries(distributionDO.distribution) else helper.pieChartMapper.toAmountEntries(distributionDO.distribution)
                val chartColors = helper.pieChartMapper.toStatusColorIds(distributionDO.distribution)
                val legend = distributionDO.distribution
                    .filter { it.count > 0 }
                    .map { ImageInfo(it.name, helper.colorOf(it.status)) }
                // The header is always the first row, followed by one row per status in
                // SortComparator order.
                list.add(HeaderItem(ArrayList(chartValues), ArrayList(chartColors), ArrayList(legend)))
                for (item in distributionDO.distribution.sortedWith(SortComparator(27))) {
                    val formatter = helper.currencyFormatter
                    // A status with no investments becomes a disabled row showing zero in the
                    // tab's unit, with no percentage division.
                    if (item.count == 0) {
                        val text = when (tabType) {
                            TextFieldPercentModel.Type.AMOUNT ->
                                "${formatter.formatCurrencyAmount(Currency(0.0, defaultCurrency))} (${formatter.formatPercent(0.0)})"
                            TextFieldPercentModel.Type.COUNT ->
                                "0 (${formatter.formatPercent(0.0)})"
                        }
                        list.add(DisabledItem(item.name, text))
                    } else {
                        val text = when (tabType) {
                            // Example: amounts 600 and 400 give totalAmount 1000, so the first row
                            // passes 60.0 to formatPercent.
                            TextFieldPercentModel.Type.AMOUNT -> {
                                val amount = item.total.amount
                                val currency = item.total.currency
                                "${formatter.formatCurrencyAmount(Currency(amount, currency))} (${formatter.formatPercent(amount / helper.totalAmount * 100.0)})"
                            }
                            // Example: counts 3, 0 and 1 give totalCount 4, so the row with 3
                            // passes 75.0 to formatPercent.
                            TextFieldPercentModel.Type.COUNT -> {
                                val count = item.count
                                val totalCount = helper.totalCount
                                "$count (${formatter.formatPercent(count.toDouble() / totalCount * 100.0)})"
                            }
                        }
                        val color = helper.colorOf(item.status)
                        val id = item.id
                        // Statuses outside the seven listed open the current-investments details
                        // type.
                        val detailsType = when (item.status) {
                            InvestmentStatus.CURRENT -> InvestmentsDetailsType.INVESTMENT_STATUS_CURRENT
                            InvestmentStatus.GRACE -> InvestmentsDetailsType.INVESTMENT_STATUS_GRACE
                            InvestmentStatus.LATE_1_15 -> InvestmentsDetailsType.INVESTMENT_STATUS_15_LATE
                            InvestmentStatus.LATE_15_30 -> InvestmentsDetailsType.INVESTMENT_STATUS_30_LATE
                            InvestmentStatus.LATE_30_60 -> InvestmentsDetailsType.INVESTMENT_STATUS_60_LATE
                            InvestmentStatus.RECOVERY -> InvestmentsDetailsType.INVESTMENT_STATUS_RECOVERY
                            InvestmentStatus.DEFAULT -> InvestmentsDetailsType.INVESTMENT_STATUS_DEFAULT
                            else -> InvestmentsDetailsType.INVESTMENT_STATUS_CURRENT
                        }
                        list.add(InvestmentDetailsItem(item.name, text, color, id, detailsType))
                    }
                    // Only the first stats type reports the status rows to analytics
                    when (type.ordinal) {
                        0 -> {
                            // Each listed status maps to its own user property name; any other
                            // status uses an empty name.
                            val name = when (item.status) {
                                InvestmentStatus.CURRENT -> "investment_in_current"
                                InvestmentStatus.GRACE -> "investment_in_grace"
                                InvestmentStatus.LATE_1_15 -> "investment_in_15_late"
                                InvestmentStatus.LATE_15_30 -> "investment_in_30_late"
                                InvestmentStatus.LATE_30_60 -> "investment_in_60_late"
                                InvestmentStatus.RECOVERY -> "investment_in_recovery"
                                InvestmentStatus.DEFAULT -> "investment_in_default"
                                else -> ""
                            }
                            val status = if (item.count == 0) {
                                "yes"
                            } else {
                                "no"
                            }
                            helper.analytics.analyticsManager.setUserProperty(name, status)
                        }
                        1 -> Unit
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // The caller gets one list that mixes the header, disabled rows and details rows.
                list
            }
        }
    }
}
