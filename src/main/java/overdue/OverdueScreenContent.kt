package overdue

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.findNavController
import app.ui.common.DetailRow
import app.ui.common.ScreenScaffold
import app.ui.common.bodyTextStyle
import com.pritatec.money.ui.deposit.manual.RetryError
import com.pritatec.problem.payments.R
import designsystem.AppTypography
import testing.testId

/**
 * The overdue screen over its view model: a spinner while loading, the error with try again, a note
 * when nothing is in recovery, or the amounts in recovery (total, principal, interest, current and
 * finished investments, recovered and bad debt) over the ongoing and temporary cases; a case opens
 * its details, and pulling down refreshes.
 */
@Composable
fun OverdueScreenContent(modelHolder: OverdueViewModel) {
    val state by modelHolder.initialValue.collectAsState()
    val view = LocalView.current
    ScreenScaffold(false) {
        Column(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
            Text(text = stringResource(R.string.loans_overdue_label), style = AppTypography.title)
            when (val content = state) {
                is OverdueContent -> PullToRefreshBox(isRefreshing = content.isRefreshing, onRefresh = modelHolder::refresh) {
                    OverdueList(content) { item -> view.findNavController().navigate(OverdueToOverdueCaseDirections(item.args)) }
                }
                is EmptyState -> PullToRefreshBox(isRefreshing = content.isRefreshing, onRefresh = modelHolder::refresh) {
                    Text(text = stringResource(R.string.overdue_empty), style = bodyTextStyle(), modifier = Modifier.fillMaxSize())
                }
                is ErrorState -> Column(
                    modifier = Modifier.padding(vertical = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    RetryError(content.retrying, modelHolder::retry)
                }
                else -> CircularProgressIndicator(modifier = Modifier.padding(vertical = 24.dp))
            }
        }
    }
}

@Composable
private fun OverdueList(content: OverdueContent, onItemClick: (OverdueListElementUiModel) -> Unit) {
    val style = bodyTextStyle()
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item {
            Column(modifier = Modifier.padding(vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                DetailRow(stringResource(R.string.overdue_total), content.header.total, "total", style)
                DetailRow(stringResource(R.string.overdue_principal), content.header.principal, "principal", style)
                DetailRow(stringResource(R.string.overdue_interest), content.header.interest, "interest", style)
                DetailRow(stringResource(R.string.overdue_current_investments), content.header.currentInvest, "currentInvest", style)
                DetailRow(stringResource(R.string.overdue_finished_investments), content.header.finishedInvest, "finishedInvest", style)
                DetailRow(stringResource(R.string.overdue_ongoing), content.heading.totalOngoing, "totalOngoing", style)
                DetailRow(stringResource(R.string.overdue_recovered), content.heading.recoveredAmount, "recoveredAmount", style)
                content.heading.badDebtAmount?.let { DetailRow(stringResource(R.string.overdue_bad_debt), it, "badDebtAmount", style) }
            }
        }
        if (content.itemsOngoing.isNotEmpty()) {
            item { Text(text = stringResource(R.string.overdue_ongoing_cases), style = AppTypography.title) }
            items(content.itemsOngoing) { CaseRow(it, onItemClick) }
        }
        if (content.itemsTemporary.isNotEmpty()) {
            item { Text(text = stringResource(R.string.overdue_temporary_cases), style = AppTypography.title) }
            items(content.itemsTemporary) { CaseRow(it, onItemClick) }
        }
    }
}

/** One lender company's case: its name and legal name over the amount in recovery. */
@Composable
private fun CaseRow(item: OverdueListElementUiModel, onItemClick: (OverdueListElementUiModel) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().clickable { onItemClick(item) }.padding(vertical = 12.dp).testId(item.args.lenderCompanyId),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(text = item.companyTitle, style = AppTypography.title)
        Text(text = item.companyLegalName, style = bodyTextStyle())
        Text(text = item.moneyAmount, style = bodyTextStyle())
    }
    HorizontalDivider()
}
