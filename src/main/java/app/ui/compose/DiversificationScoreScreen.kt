/*
 * Renders the screen from an untyped state. The header row with back and info buttons is always
 * shown, and the body below it is chosen by the state's runtime type. Any state that is neither a
 * summary nor a load state falls through to the spinner.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.ui.common.ScreenScaffold
import com.pritatec.money.ui.deposit.manual.RetryError
import designsystem.AppTypography
import testing.testId

/**
 * The diversification score screen: back and info buttons, then a spinner (nothing loaded yet or a reload), the
 * error with a retry, or the overall score and one row per part of it ([DiversificationItemContent] kinds 0-4).
 */
@Composable
fun DiversificationScoreScreen(state: Any, onBack: () -> Unit, onInfo: () -> Unit, onRetry: () -> Unit) {
    ScreenScaffold(false) {
        // The 16dp horizontal padding and the 8dp gaps apply to both the header and the body,
        // because both sit in this one column.
        Column(modifier = Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack, modifier = Modifier.testId("backButton")) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
                // Weight 1f makes the title fill the space between the two buttons, which pushes
                // the info button to the row's end.
                Text(text = stringResource(R.string.diversification_score_title), style = AppTypography.title, modifier = Modifier.weight(1f))
                IconButton(onClick = onInfo, modifier = Modifier.testId("infoButton")) {
                    Icon(imageVector = Icons.Filled.Info, contentDescription = null)
                }
            }
            // The branches read fields only after their is checks. ActionPayload, or any other
            // state, takes the else branch.
            when (state) {
                is PortfolioContentSummary -> LazyColumn {
                    item {
                        Text(
                            text = stringResource(R.string.diversification_score_value, state.diversificationScore),
                            style = AppTypography.headline,
                            modifier = Modifier.padding(vertical = 16.dp).testId("score"),
                        )
                    }
                    // Each kind from 0 to 4 becomes its own lazy item, so a summary always gives
                    // six items once the score item is counted.
                    for (kind in 0..4) {
                        // Each item builds DiversificationItemContent from the whole summary and
                        // its kind, then invokes it inside the item's scope.
                        item { with(DiversificationItemContent(state, kind)) { invoke() } }
                    }
                }
                is LoadState -> if (state.isLoading) CircularProgressIndicator() else RetryError(false, onRetry)
                else -> CircularProgressIndicator()
            }
        }
    }
}
