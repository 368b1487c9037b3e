package common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.story.analytics.StoryScreenTracker
import app.theme.secondaryTextColor
import app.ui.common.ScreenScaffold
import app.ui.common.bodyTextStyle
import com.pritatec.money.ui.deposit.manual.RetryError
import com.pritatec.problem.payments.R
import com.pritatec.problem.payments.overdue.ui.cases.CaseErrorState
import com.pritatec.problem.payments.overdue.ui.cases.CaseState
import com.pritatec.problem.payments.overdue.ui.cases.OverdueCaseContent
import com.pritatec.problem.payments.overdue.ui.cases.OverdueCaseItemRenderer
import com.pritatec.problem.payments.overdue.ui.updates.CaseUpdatesArgs
import designsystem.AppTypography
import io.reactivex.rxjava3.subjects.PublishSubject
import testing.testId

/**
 * The overdue case screen: the lender company (toolbar title and subtitle) with a close button, then
 * a spinner while loading, the error with try again ([actionSubject]), or the case's figures (total,
 * recovered, in recovery, recovered and expected percent, time in recovery, last update) with a
 * "see updates" button when the case has updates; pulling down refreshes ([alertMessages]).
 * [analytics] is the screen tracker the injector sets; the fragment tracks the screen itself.
 */
@Composable
fun DependentView(
    state: CaseState,
    actionSubject: PublishSubject<Unit>,
    analytics: StoryScreenTracker,
    toolbarTitle: String,
    toolbarSubtitle: String,
    alertMessages: PublishSubject<Unit>,
    onClose: () -> Unit,
    seeNameAction: (CaseUpdatesArgs) -> Unit,
) {
    ScreenScaffold(false) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = toolbarTitle, style = AppTypography.title)
                    Text(text = toolbarSubtitle, color = secondaryTextColor(), style = bodyTextStyle())
                }
                TextButton(onClick = onClose, modifier = Modifier.testId("overdueCaseClose")) {
                    Text(text = stringResource(R.string.recap_welcome_close))
                }
            }
            when (state) {
                is OverdueCaseContent -> PullToRefreshBox(isRefreshing = state.isRefreshing, onRefresh = { alertMessages.onNext(Unit) }) {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // Rows 0 to 5 are the figures, 6 the last-update footer (OverdueCaseItemRenderer's positions).
                        for (index in 0..6) {
                            item { OverdueCaseItemRenderer(index, state)(this) }
                            if (index in 1..4) item { HorizontalDivider() }
                        }
                        state.args?.let { args ->
                            item {
                                TextButton(onClick = { seeNameAction(args) }, modifier = Modifier.padding(16.dp).testId("overdueCaseSeeUpdates")) {
                                    Text(text = stringResource(R.string.pending_payment_details_see_updates))
                                }
                            }
                        }
                    }
                }
                is CaseErrorState -> Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    RetryError(state.retrying) { actionSubject.onNext(Unit) }
                }
                else -> CircularProgressIndicator(modifier = Modifier.padding(24.dp))
            }
        }
    }
}
