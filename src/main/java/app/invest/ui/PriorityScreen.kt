/*
 * Draws the loans manage-portfolios screen in Compose from a PortfolioState and only reports user
 * actions outward: through onBackClick, the StrategyClicks callbacks, or Unit pushed into Rx
 * subjects. renderPriorityScreen chooses the body by the state's type. Content lists strategies
 * through StrategyRow and adds one CreateCards item, which uses CreateCard for the suitable and
 * assessment-required core cases. Refresh and retry only emit, so whoever subscribes to those
 * subjects must produce the next state. Apart from each row's open-menu flag, the screen keeps no
 * state of its own.
 */
package app.invest.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.strategy.nav.ContentState
import app.strategy.nav.DeferredCallback
import app.strategy.nav.ErrorState
import app.strategy.nav.PortfolioState
import app.strategy.nav.StrategyClicks
import app.strategy.nav.StrategyItem
import app.strategy.nav.Suitable
import app.strategy.nav.SuitabilityRequired
import app.suitability.state.NotSuitable
import app.suitability.state.SuitabilityRequired as CoreSuitabilityRequired
import app.suitability.state.Suitable as CoreSuitable
import app.ui.common.ScreenScaffold
import com.pritatec.loans.R
import com.pritatec.money.ui.deposit.manual.RetryError
import designsystem.AppTypography
import io.reactivex.rxjava3.subjects.PublishSubject
import testing.testId

/**
 * The loans manage-portfolios screen (what PortfoliosContentLambda draws): a back button and the title; a spinner while
 * loading; the error with its try-again button; or, under a pull to refresh (which pushes into [refreshes]), the
 * Pritatec and custom strategies and the create cards. Each tap goes to its callback in [clicks].
 */
@Composable
fun renderPriorityScreen(onBackClick: () -> Unit, refreshes: PublishSubject<Unit>, state: PortfolioState, clicks: StrategyClicks) {
    ScreenScaffold(false) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(modifier = Modifier.padding(8.dp)) {
                TextButton(onClick = onBackClick, modifier = Modifier.testId("backButton")) { Text("<") }
                Text(text = stringResource(R.string.manage_portfolios_title), style = AppTypography.title, modifier = Modifier.padding(8.dp))
            }
            // Only ContentState and ErrorState have their own branch. Every other value, such as a
            // loading state or any new PortfolioState subtype, falls through to the spinner.
            when (state) {
                is ContentState -> PullToRefreshBox(isRefreshing = state.isRefreshing, onRefresh = { refreshes.onNext(Unit) }) {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // Pritatec strategies come first, then custom ones, in one list. items
                        // gets no key, so each row's remembered menuOpen flag belongs to its
                        // position, not to its strategy, when the list changes.
                        items(state.pritatecStrategies + state.customStrategies) { StrategyRow(it, clicks) }
                        // The create cards form a single trailing item after all strategies, so
                        // they scroll with the list.
                        item { CreateCards(state, clicks) }
                    }
                }
                is ErrorState -> Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    // A tap only emits on the state's own tryAgainClicks subject. The retrying
                    // flag is passed to RetryError unchanged.
                    RetryError(state.retrying) { state.tryAgainClicks.onNext(Unit) }
                }
                else -> CircularProgressIndicator(modifier = Modifier.padding(16.dp))
            }
        }
    }
}

/** One strategy: tapping it opens its overview; its menu lists the item's destinations; a priority button if it has one. */
@Composable
private fun StrategyRow(item: StrategyItem, clicks: StrategyClicks) {
    // The flag lives in composition with remember, not rememberSaveable, so an open menu closes
    // again after a configuration change.
    var menuOpen by remember { mutableStateOf(false) }
    // clickable comes before padding, so the whole padded area opens the overview. The buttons
    // inside the row handle their own taps.
    Column(
        modifier = Modifier.fillMaxWidth().clickable { clicks.onStrategyClick(item.strategyOverviewArgs) }.padding(16.dp).testId("strategy"),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(text = item.priority, style = AppTypography.bodySmall)
        Text(text = item.name, style = AppTypography.title)
        // This shows the status enum constant's name as it is, not a localised label.
        Text(text = item.status.status.name, style = AppTypography.bodySmall)
        Text(text = "${item.invested} / ${item.target}", style = AppTypography.body)
        val target = item.progress.target.amount
        // Progress is total divided by target, clamped to 0..1. For example, total 250 with target
        // 1000 gives 0.25, and total 1500 gives 1. A target of 0 or below gives 0 without
        // dividing.
        LinearProgressIndicator(progress = { if (target > 0) (item.progress.total.amount / target).toFloat().coerceIn(0f, 1f) else 0f }, modifier = Modifier.fillMaxWidth())
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The priority button exists only when changePriorityArgs is non-null, and the
            // callback gets those same args.
            item.changePriorityArgs?.let { args ->
                OutlinedButton(onClick = { clicks.onStrategyPriorityClick(args) }, modifier = Modifier.testId("priorityButton")) {
                    Text(stringResource(R.string.manage_portfolios_change_priority))
                }
            }
            // With no menu entries, no menu button is drawn at all.
            if (item.menu.isNotEmpty()) {
                Box {
                    OutlinedButton(onClick = { menuOpen = true }, modifier = Modifier.testId("menuButton")) { Text("…") }
                    DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                        // Each entry resets menuOpen before it calls onStrategyMenuClick.
                        item.menu.forEach { entry ->
                            DropdownMenuItem(text = { Text(entry.label) }, onClick = { menuOpen = false; clicks.onStrategyMenuClick(entry) })
                        }
                    }
                }
            }
        }
    }
    // The divider is a sibling after the Column, so the row's padding does not inset it.
    HorizontalDivider()
}

/**
 * The create cards: the Pritatec strategy by its suitability state (create, assess first, or the unsuitable
 * warning), the automated strategy (a web tab when suitable, the assessment when required), and the manual one.
 */
@Composable
private fun CreateCards(content: ContentState, clicks: StrategyClicks) {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Only the three suitability types draw anything here. Suitable passes strategyName and
        // args to the create callback, SuitabilityRequired passes args to the suitability
        // callback, and any other value draws nothing.
        when (val core = content.createPritatecCore) {
            is CoreSuitable -> CreateCard(core.title, core.subtitle, core.button) { clicks.onCreatePritatecCoreClick(core.strategyName, core.args) }
            is CoreSuitabilityRequired -> CreateCard(core.title, core.subtitle, core.button) { clicks.onSuitabilityClick(core.args) }
            is NotSuitable -> {
                // NotSuitable draws only text, with no button, so it offers no action.
                Text(text = core.title, style = AppTypography.title)
                Text(text = core.subtitle, style = AppTypography.body)
                Text(text = core.warning, style = AppTypography.bodySmall)
            }
            else -> Unit
        }
        // Both suitability states draw the same labelled button and test tag. Only the
        // DeferredCallback kind differs (0 for Suitable, 1 for SuitabilityRequired), and the
        // callback is built anew on each tap.
        when (content.createDradaNor) {
            is Suitable -> Button(onClick = { DeferredCallback(clicks, content, 0).invoke() }, modifier = Modifier.fillMaxWidth().testId("createAutomated")) {
                Text(stringResource(R.string.manage_portfolios_create_automated))
            }
            is SuitabilityRequired -> Button(onClick = { DeferredCallback(clicks, content, 1).invoke() }, modifier = Modifier.fillMaxWidth().testId("createAutomated")) {
                Text(stringResource(R.string.manage_portfolios_create_automated))
            }
            else -> Unit
        }
        // The manual button is always drawn, whatever either suitability state is, and uses
        // DeferredCallback kind 2.
        OutlinedButton(onClick = { DeferredCallback(clicks, content, 2).invoke() }, modifier = Modifier.fillMaxWidth().testId("createManual")) {
            Text(stringResource(R.string.manage_portfolios_create_manual))
        }
    }
}

/**
 * Draws a title, subtitle and full-width button. The suitable and assessment-required cards both
 * use it, so both carry the createPritatec test tag.
 */
@Composable
private fun CreateCard(title: String, subtitle: String, button: String, onClick: () -> Unit) {
    Text(text = title, style = AppTypography.title)
    Text(text = subtitle, style = AppTypography.body)
    Button(onClick = onClick, modifier = Modifier.fillMaxWidth().testId("createPritatec")) { Text(button) }
}
