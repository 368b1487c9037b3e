package app.overview2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.pritatec.overview.R
import com.pritatec.overview.ui.OverviewFragment
import common.OverviewRoute

@Composable
fun OverviewScreenContent(fragment: OverviewFragment, view: ComposeView) {
    val viewModel: OverviewViewModel = fragment.overviewViewModel
    val state = viewModel.state.collectAsState()

    // The screen view is only logged once content is available.
    val dataState = state.value as? Content
    // A null welcome step logs the regular screen event, and any other value logs the welcome
    // event. The event is logged once per screen name while Content is shown.
    if (dataState != null) {
        val screenName =
            if (dataState.welcomeVerificationStep == null) "overview_screen" else "overview_welcome_screen"
        LaunchedEffect(screenName) {
            fragment.analyticsManager.logEvent(
                null,
                screenName
            )
        }
    }
    val uiState = state.value
    val refreshRequests = viewModel.refreshRequests
    val analytics = fragment.analytics
    val campaignRequests = viewModel.campaignRequests
    // The handlers are positional and differ only by kind, so their order must match the
    // Clicks parameters. remember keeps instances across recompositions. State handlers
    // are rebuilt when state changes, and notification handlers when view changes.
    OverviewRoute(
        uiState,
        refreshRequests,
        analytics,
        remember(fragment, state, view) {
            val click = { kind: Int -> OverviewClickHandler(fragment, kind) }
            val open = { kind: Int -> OverviewNavigationHandler(fragment, state, kind) }
            Clicks(
                { click(1)(it) },
                { click(7)(it) },
                { click(2)(it) },
                { click(3)(it) },
                { open(0)(it) },
                { open(1)(it) },
                { open(2)(it) },
                { open(3)(it) },
                { open(4)(it) },
                { open(5)(it) },
                { click(4)(it) },
                { click(5)(it) },
                { click(6)(it) },
                { item, user -> OverviewNotificationHandler(fragment, view, 0)(item, user) },
                { item, user -> OverviewNotificationHandler(fragment, view, 1)(item, user) },
                fragment.showWebVerification(),
                fragment.navigateDepositModal(),
                // Verifying the identity starts the ID-verification screen, as the notices'
                // VERIFICATION_START action does.
                { fragment.findNavController().navigate(R.id.actionOverviewFragmentToGarsavexFragment) },
            )
        },
        campaignRequests
    )
}
