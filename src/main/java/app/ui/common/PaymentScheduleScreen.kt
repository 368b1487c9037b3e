/*
 * Draws the payment schedule from one ResultModel value, which the caller supplies on each
 * recomposition. The screen keeps no state of its own. Its outputs are the two inputs it is
 * handed: the back tap calls onNavigationClick, and each retry tap is pushed as Unit into the
 * tryAgainClicks observer for the view model to act on.
 */
package app.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.estate.schedule.ErrorState
import app.estate.schedule.PaymentsContent
import app.estate.schedule.ResultModel
import io.reactivex.rxjava3.core.Observer
import testing.testId
import widgets.renderPaymentDetails

/**
 * The real-estate payment schedule screen that errorScreen draws (missing from the sources; written from its caller,
 * the schedule's view model and the list content of DispatchLambda kind 28): a top bar with the back button, then a
 * spinner while the schedule loads (EmptyState), the error with its try-again button (each tap pushes Unit into
 * [tryAgainClicks]; disabled while retrying), or the payments: the past ones and the next one with a divider between
 * rows, the count of further scheduled payments, then the last payment.
 */
@Composable
internal fun DetailsScreenContent(onNavigationClick: () -> Unit, uiState: ResultModel, tryAgainClicks: Observer<Unit>) {
    // The surface fills the whole screen and paints the theme's background colour behind the top
    // bar and the content.
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The test tag lets UI tests find the back button; the arrow icon has no content
                // description.
                IconButton(onClick = onNavigationClick, modifier = Modifier.testId("backButton")) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
                Text(text = stringResource(R.string.payment_schedule_title), style = MaterialTheme.typography.titleLarge)
            }
            // The branch follows the type of uiState. Any state that is neither PaymentsContent
            // nor ErrorState, such as the loading state, falls through to the centred spinner.
            when (uiState) {
                is PaymentsContent -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                    uiState.payments.forEachIndexed { index, payment ->
                        item { renderPaymentDetails(Modifier.fillMaxWidth(), payment) }
                        // A divider follows every row except the last. For example, three payments
                        // get dividers after index 0 and index 1; an empty list has a lastIndex of
                        // -1 and adds none.
                        if (index != uiState.payments.lastIndex) item { HorizontalDivider(Modifier.padding(horizontal = 16.dp)) }
                    }
                    val scheduled = uiState.scheduledInvestmentsCount
                    // The summary row appears only for a non-null count above zero, so both null
                    // and 0 hide it. The dividers above and below belong to the same item.
                    if (scheduled != null && scheduled > 0) item {
                        HorizontalDivider(Modifier.padding(horizontal = 16.dp))
                        Text(
                            text = stringResource(R.string.payment_schedule_more_scheduled, scheduled),
                            modifier = Modifier.fillMaxWidth().padding(16.dp),
                        )
                        HorizontalDivider(Modifier.padding(horizontal = 16.dp))
                    }
                    // A null lastPayment adds no row.
                    uiState.lastPayment?.let { last -> item { renderPaymentDetails(Modifier.fillMaxWidth(), last) } }
                    // The trailing spacer leaves 16dp below the final row.
                    item { Spacer(Modifier.height(16.dp)) }
                }
                is ErrorState -> Column(
                    modifier = Modifier.fillMaxSize().padding(16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(text = stringResource(R.string.common_something_went_wrong_try_again_later))
                    Spacer(Modifier.height(16.dp))
                    // Each tap calls onNext(Unit) on the observer. While uiState.retrying is true
                    // the button is disabled, so taps during a retry send nothing.
                    Button(
                        onClick = { tryAgainClicks.onNext(Unit) },
                        enabled = !uiState.retrying,
                        modifier = Modifier.testId("tryAgainButton"),
                    ) { Text(text = stringResource(R.string.error_view_retry)) }
                }
                else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            }
        }
    }
}
