/*
 * Renders a tab's section on the loans screen as a restartable function of the composer. The
 * constructor takes an untyped state and clicks, and kind decides which types they are cast to.
 * Both sections switch on the type of the state to show content, an error with try-again, or a
 * loading indicator. The investments section can also show a not-invested message. Every label and
 * value pair goes through StatRow, whose test tags derive from one base name.
 */
package sections

import account.portfolio.Content
import account.portfolio.DividerItem
import account.portfolio.LoansSortValue
import account.portfolio.StatsClicks
import account.portfolio.Tab
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.analytics.CompositeAnalytics
import app.account.distribution.ChartClicks
import app.account.distribution.LoansFilterValue
import app.account.distribution.LoansReturnContent
import app.account.distribution.LoansReturnError
import app.ui.common.InvestUiUtils
import app.ui.common.LoadingIndicator
import app.ui.common.MonthSelectedInfo
import com.finance.investing.pritatec.R
import designsystem.AppColors
import designsystem.AppTypography
import errors.ErrorStyle
import testing.testId

/**
 * A tab's content on the loans screen: kind 14 the investments section (the portfolio state with its stats
 * clicks), kind 15 the returns section (the returns state with its chart clicks). A tapped stat logs its
 * analytics name before its click runs.
 */
class SectionContent(
    private val uiState: Any,
    private val analytics: CompositeAnalytics,
    private val clicks: Any,
    private val kind: Int,
) : (Composer, Int) -> Unit {

    /**
     * The changed argument is not used. The content always runs with 0 flags, so it has no
     * information about which inputs changed.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // An unknown kind throws before anything is composed.
        val content: @Composable () -> Unit = when (kind) {
            // If uiState or clicks do not match the kind, the casts throw ClassCastException when
            // the lambda runs, not when the class is built.
            14 -> { { InvestmentsSection(uiState as LoansSortValue, analytics, clicks as StatsClicks) } }
            15 -> { { ReturnsSection(uiState as LoansFilterValue, clicks as ChartClicks) } }
            else -> throw IllegalArgumentException("SectionContent kind $kind")
        }
        (content as Any as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

@Composable
private fun InvestmentsSection(state: LoansSortValue, analytics: CompositeAnalytics, clicks: StatsClicks) {
    // Any state that is not Content, ErrorState or DividerItem shows the loading indicator.
    when (state) {
        is Content -> Column(Modifier.fillMaxWidth()) {
            // The rows of all tabs are stacked, tab after tab, in a single column.
            state.tabs.forEach { tab -> InvestmentsTab(tab, analytics, clicks) }
        }
        is account.portfolio.ErrorState -> InvestUiUtils.ErrorState(
            ErrorStyle.DEFAULT, Modifier.fillMaxWidth().padding(16.dp), state.tryAgainClicks, state.retrying
        )
        is DividerItem -> Text(
            text = stringResource(R.string.loans_section_not_invested),
            modifier = Modifier.padding(16.dp).testId("loansNotInvested"),
            color = AppColors.textSecondary,
            style = AppTypography.body,
        )
        // SpacerItem: still loading.
        else -> SectionLoading()
    }
}

/**
 * Shows the tab's title and then up to nine rows in a fixed order. Total, count and buyback cannot
 * be tapped. The four stats rows open onSeeStatsClick with their own args, and status opens
 * onSeeLoanStatusClick. Diversification is shown only when the tab has one.
 */
@Composable
private fun InvestmentsTab(tab: Tab, analytics: CompositeAnalytics, clicks: StatsClicks) {
    Text(
        text = tab.title,
        modifier = Modifier.padding(16.dp).testId("investmentsTabTitle"),
        color = AppColors.textPrimary,
        style = AppTypography.title,
    )
    // A null onClick makes this row a plain row that cannot be tapped.
    StatRow(stringResource(R.string.loans_section_total), tab.total, "investmentsTotal", null)
    StatRow(stringResource(R.string.loans_section_investments_count), tab.investmentsCount, "investmentsCount", null)
    // The analytics name is logged before the click handler runs, so the event is recorded even if
    // the click navigates away.
    StatRow(tab.interestRate.title, tab.interestRate.value, "interestRate") {
        analytics.onTextEntered(tab.interestRate.analyticsName)
        clicks.onSeeStatsClick(tab.interestRate.args)
    }
    StatRow(tab.remainingTerm.title, tab.remainingTerm.value, "remainingTerm") {
        analytics.onTextEntered(tab.remainingTerm.analyticsName)
        clicks.onSeeStatsClick(tab.remainingTerm.args)
    }
    StatRow(tab.lendingCompanies.title, tab.lendingCompanies.value, "lendingCompanies") {
        analytics.onTextEntered(tab.lendingCompanies.analyticsName)
        clicks.onSeeStatsClick(tab.lendingCompanies.args)
    }
    // Status is the only stats row that goes to the loan status handler instead of
    // onSeeStatsClick.
    StatRow(tab.status.title, tab.status.value, "loanStatus") {
        analytics.onTextEntered(tab.status.analyticsName)
        clicks.onSeeLoanStatusClick(tab.status.args)
    }
    StatRow(tab.countries.title, tab.countries.value, "countries") {
        analytics.onTextEntered(tab.countries.analyticsName)
        clicks.onSeeStatsClick(tab.countries.args)
    }
    StatRow(stringResource(R.string.loans_section_buyback), tab.buyback, "buyback", null)
    // Copied to a local so that the null check smart-casts it and the click lambda uses the same
    // value.
    val diversification = tab.diversification
    if (diversification != null) {
        // The value is not a String, so it is turned into text with toString.
        StatRow(stringResource(R.string.loans_section_diversification), diversification.value.toString(), "diversification") {
            analytics.onTextEntered(diversification.analyticsName)
            clicks.onDiversificationClick(diversification.args)
        }
    }
}

/**
 * Unlike the investments section, tapping here logs no analytics. Net annual return opens its
 * info, and the month block opens its details.
 */
@Composable
private fun ReturnsSection(state: LoansFilterValue, clicks: ChartClicks) {
    when (state) {
        is LoansReturnContent -> Column(Modifier.fillMaxWidth()) {
            StatRow(stringResource(R.string.loans_section_total), state.total, "returnsTotal", null)
            StatRow(stringResource(R.string.loans_section_net_annual_return), state.netAnnualReturn.value, "netAnnualReturn") {
                clicks.onInfoClick(state.netAnnualReturn.info)
            }
            // clickable comes before padding, so the tap area also covers the vertical padding.
            MonthSelectedInfo(
                Modifier.fillMaxWidth().clickable { clicks.onSeeDetailsClick(state.monthSelected.detailsArgs) }.padding(vertical = 16.dp),
                state.monthSelected,
            )
        }
        is LoansReturnError -> InvestUiUtils.ErrorState(
            ErrorStyle.DEFAULT, Modifier.fillMaxWidth().padding(16.dp), state.tryAgainClicks, state.retrying
        )
        // LoadingState: still loading.
        else -> SectionLoading()
    }
}

/** A label and its value in one row; tappable when [onClick] is given. */
@Composable
private fun StatRow(label: String, value: String, testTag: String, onClick: (() -> Unit)?) {
    // The same ordering applies here: clickable goes before fillMaxWidth and padding, so the whole
    // padded row responds to taps.
    val modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    Row(modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // The test tags come from the base name; for example, "interestRate" gives
        // "interestRateLabel" and "interestRateValue".
        Text(text = label, modifier = Modifier.testId(testTag + "Label"), color = AppColors.textSecondary, style = AppTypography.body)
        // The weighted spacer takes up the remaining width, which pushes the value to the far end
        // of the row.
        Spacer(Modifier.weight(1f))
        Text(text = value, modifier = Modifier.testId(testTag + "Value"), color = AppColors.textPrimary, style = AppTypography.body)
    }
}

@Composable
private fun SectionLoading() {
    // The indicator is centered in a full-width box with 24 dp of padding on every side.
    Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
        LoadingIndicator()
    }
}
