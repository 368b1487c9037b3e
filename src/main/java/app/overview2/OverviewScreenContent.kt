package app.overview2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import com.pritatec.overview.ui.OverviewFragment
import common.OverviewRoute
import states.collectState

@Composable
fun OverviewScreenContent(fragment: OverviewFragment, view: ComposeView) {
    val viewModel: OverviewViewModel = fragment.viewModel
    val state = collectState(viewModel.state)

    // The screen view is only logged once content is available.
    val dataState = state.value as? BaseUiState
    // A null verificationStep logs the regular screen event, and any other value logs the welcome
    // event. This block runs on every recomposition that sees BaseUiState.
    if (dataState != null) {
        fragment.analyticsManager.logEvent(
            null,
            if (dataState.verificationStep == null) "overview_screen" else "overview_welcome_screen"
        )
    }
    val uiState = state.value
    val refreshRequests = viewModel.refreshRequests
    val analytics = fragment.analytics
    val campaignRequests = viewModel.campaignRequests
    // The handlers are positional and differ only by kind, so their order must match the
    // OverviewActions parameters. remember keeps instances across recompositions. State handlers
    // are rebuilt when state changes, and notification handlers when view changes.
    OverviewRoute(
        uiState,
        refreshRequests,
        analytics,
        OverviewActions(
            remember(fragment) { FragmentEventHandler(fragment, 1) },
            remember(fragment) { FragmentEventHandler(fragment, 7) },
            remember(fragment) { FragmentEventHandler(fragment, 2) },
            remember(fragment) { FragmentEventHandler(fragment, 3) },
            remember(fragment, state) { StateEventHandler(fragment, state, 0) },
            remember(fragment, state) { StateEventHandler(fragment, state, 1) },
            remember(fragment, state) { StateEventHandler(fragment, state, 2) },
            remember(fragment, state) { StateEventHandler(fragment, state, 3) },
            remember(fragment, state) { StateEventHandler(fragment, state, 4) },
            remember(fragment, state) { StateEventHandler(fragment, state, 5) },
            remember(fragment) { FragmentEventHandler(fragment, 4) },
            remember(fragment) { FragmentEventHandler(fragment, 5) },
            remember(fragment) { FragmentEventHandler(fragment, 6) },
            remember(fragment, view) { OverviewNotificationHandler(fragment, view, 0) },
            remember(fragment, view) { OverviewNotificationHandler(fragment, view, 1) },
            remember(fragment) { FragmentAction(fragment, 4) },
            remember(fragment) { FragmentAction(fragment, 5) },
            remember(fragment) { FragmentAction(fragment, 6) }
        ),
        campaignRequests
    )
}
