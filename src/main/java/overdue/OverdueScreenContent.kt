/*
 * Draws the overdue screen in Compose. The entry composable collects the view model's state and
 * hands it to a scaffold lambda invoked with the current composer, together with the refresh and
 * retry subjects and the navigation callbacks. OverdueList lays out a title, the recovery amounts,
 * then the ongoing and temporary case sections, passing each row to a list item renderer.
 * OverdueParts calls CaseRow and OverdueEmpty directly.
 */
package overdue

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.story.analytics.StoryScreenTracker
import com.pritatec.loans.ui.LoansComposableLambda
import com.pritatec.problem.payments.overdue.ui.cases.OverdueCaseArgs
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.findNavController
import app.ui.common.DetailRow
import app.ui.common.bodyTextStyle
import com.pritatec.problem.payments.R
import designsystem.AppTypography
import testing.testId

/**
 * The overdue screen over its view model, drawn by the loans module's overdue scaffold (`LoansComposableLambda`
 * kind 1: a back toolbar over `OverdueContentRenderer`): a spinner while loading, the error with try again, a note
 * when nothing is in recovery, or the amounts in recovery (total, principal, interest, current and finished
 * investments, recovered and bad debt) over the ongoing and temporary cases; a case opens its details, and pulling
 * down refreshes.
 */
@Composable
fun OverdueScreenContent(modelHolder: OverdueViewModel, tracker: StoryScreenTracker) {
    // collectAsState recomposes this screen each time the view model's flow emits a new LoadState.
    val state by modelHolder.initialValue.collectAsState()
    val view = LocalView.current
    // The nav controller is looked up from the hosting view at click time. Both the row callback
    // and the case callback end here; the row callback first takes the args out of its item.
    val openCase = { args: OverdueCaseArgs -> view.findNavController().navigate(OverdueToOverdueCaseDirections(args)) }
    // The argument order is back, state, refresh swipes, retry clicks, row click, case click,
    // tracker, retry, and a last callback that ignores its argument. The trailing 1 is the changed
    // flags passed to invoke.
    LoansComposableLambda({ view.findNavController().navigateUp() }, state, modelHolder.refreshSwipes, modelHolder.retryClicks,
        { item: OverdueListElementUiModel -> openCase(item.args) }, openCase, tracker, modelHolder::retry, { _: Any? -> })
        .invoke(currentComposer, 1)
}

/** The note shown when nothing is in recovery. */
@Composable
fun OverdueEmpty() {
    Text(text = stringResource(R.string.overdue_empty), style = bodyTextStyle(), modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp))
}

@Composable
fun OverdueList(content: OverdueContent, onItemClick: (OverdueListElementUiModel) -> Unit) {
    val style = bodyTextStyle()
    // Everything scrolls as one lazy list: the title and the amounts are single items before the
    // case rows.
    LazyColumn(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        item { Text(text = stringResource(R.string.loans_overdue_label), style = AppTypography.title) }
        item {
            Column(modifier = Modifier.padding(vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                DetailRow(stringResource(R.string.overdue_total), content.header.total, "total", style)
                DetailRow(stringResource(R.string.overdue_principal), content.header.principal, "principal", style)
                DetailRow(stringResource(R.string.overdue_interest), content.header.interest, "interest", style)
                DetailRow(stringResource(R.string.overdue_current_investments), content.header.currentInvest, "currentInvest", style)
                DetailRow(stringResource(R.string.overdue_finished_investments), content.header.finishedInvest, "finishedInvest", style)
                DetailRow(stringResource(R.string.overdue_ongoing), content.heading.totalOngoing, "totalOngoing", style)
                DetailRow(stringResource(R.string.overdue_recovered), content.heading.recoveredAmount, "recoveredAmount", style)
                // Bad debt is optional; when the heading has none, its row is left out instead of
                // being shown empty.
                content.heading.badDebtAmount?.let { DetailRow(stringResource(R.string.overdue_bad_debt), it, "badDebtAmount", style) }
            }
        }
        // A section's title appears only when it has cases, so an empty section leaves no stray
        // heading.
        if (content.itemsOngoing.isNotEmpty()) {
            item { Text(text = stringResource(R.string.overdue_ongoing_cases), style = AppTypography.title) }
            // The ongoing rows differ from the temporary ones below only in the renderer's third
            // argument, 0 here and 1 there.
            items(content.itemsOngoing) { OverdueListItemRenderer(it, onItemClick, 0)(this, currentComposer, 0) }
        }
        if (content.itemsTemporary.isNotEmpty()) {
            item { Text(text = stringResource(R.string.overdue_temporary_cases), style = AppTypography.title) }
            items(content.itemsTemporary) { OverdueListItemRenderer(it, onItemClick, 1)(this, currentComposer, 0) }
        }
    }
}

/** One lender company's case: its name and legal name over the amount in recovery. */
@Composable
fun CaseRow(item: OverdueListElementUiModel, onItemClick: (OverdueListElementUiModel) -> Unit, modifier: Modifier) {
    // clickable comes before padding, so the padded area responds to taps too. testId tags the row
    // with the lender company id.
    Column(
        modifier = modifier.fillMaxWidth().clickable { onItemClick(item) }.padding(vertical = 12.dp).testId(item.args.lenderCompanyId),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(text = item.companyTitle, style = AppTypography.title)
        Text(text = item.companyLegalName, style = bodyTextStyle())
        Text(text = item.moneyAmount, style = bodyTextStyle())
    }
    // The divider sits outside the column, so it follows each row without being part of its click
    // area.
    HorizontalDivider()
}
