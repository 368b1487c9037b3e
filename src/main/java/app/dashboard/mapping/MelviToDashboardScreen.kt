/*
 * Renders the smart-cash dashboard in Compose from the fragment's view model state.
 * MelviToDashboardContent collects uiState, builds the click handlers once per fragment and
 * chooses between content, error and loading. MelviToDashboardScreen lays the content out top to
 * bottom in one scrolling column, and NoticeCard draws each notice. Clicks go back out through
 * MelviToDashboardClicks: the screen's buttons go through CallbackInvoker along with the content,
 * and notice cards call the notification callbacks directly.
 */
package app.dashboard.mapping

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.common.ErrorView
import app.ui.common.LoadingIndicator
import app.ui.components.PrimaryButton
import com.pritatec.cash.ui.dashboard.MelviToDashboardFragment
import designsystem.AppColors
import designsystem.AppTypography
import errorview.ErrorViewStyle
import infoicon.InfoIcon
import notification.Notice
import notification.ParcelableItem

/**
 * The smart-cash dashboard of [fragment]: its view model's state, with the fragment's navigation
 * and notification actions as the clicks.
 */
@Composable
fun MelviToDashboardContent(fragment: MelviToDashboardFragment) {
    // Each new uiState value recomposes this function and hands the fresh state to the `when`
    // below.
    val state by fragment.dashboardViewModel.uiState.collectAsState()
    // Keyed on the fragment, so the click set is built once and survives every state-driven
    // recomposition. A different fragment instance builds a new set.
    val clicks = remember(fragment) {
        // The dismiss and expand handlers cast their argument to ParcelableItem. Any notice passed
        // to them must be one, or the cast throws. Expand hands on only the item's id.
        MelviToDashboardClicks(
            onDepositClick = MelviToDashboardAction(fragment, 1),
            onWithdrawClick = MelviToDashboardAction(fragment, 4),
            onAddFundsClick = MelviToDashboardAction(fragment, 5),
            onDepositBlockedClick = MelviToDashboardAction(fragment, 7),
            onTransactionsClick = MelviToDashboardAction(fragment, 6),
            onFaqClick = MelviToDashboardCallback(fragment, 3),
            onInfoClick = MelviToDashboardAction(fragment, 7),
            // A dismissed notice is left out of the next load (the view model drops dismissed ids).
            onNotificationDismissClicked = { fragment.cashViewModel.value.addDismissedId((it as ParcelableItem).id) },
            onNotificationCollapseClicked = MelviToDashboardAction(fragment, 3),
            onNotificationExpandClicked = { MelviToDashboardAction(fragment, 8).invoke((it as ParcelableItem).id) },
            onNotificationClicked = MelviToDashboardAction(fragment, 8),
        )
    }
    // Copying the delegated state into a local lets the branches smart-cast it. Any state other
    // than content or error, such as MelviToLoading, falls to the centred loading indicator.
    when (val current = state) {
        is MelviToContent -> MelviToDashboardScreen(current, clicks)
        is MelviToError -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // While a retry runs, the error view gives way to the indicator. The error view's
            // retry button calls fragment::retry.
            if (current.retrying) LoadingIndicator()
            else ErrorView(ErrorViewStyle.COMPACT, stringResource(current.error.messageRes), fragment::retry, Modifier)
        }
        else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { LoadingIndicator() }
    }
}

/** Balance, earnings, the deposit and withdraw actions, notices, transactions and the FAQ link. */
@Composable
fun MelviToDashboardScreen(content: MelviToContent, clicks: MelviToDashboardClicks) {
    // The padding comes after verticalScroll, so it scrolls with the content. Children are spaced
    // 12dp apart.
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(stringResource(R.string.melvito_landing_title), color = AppColors.textSecondary, style = AppTypography.body)
        Text(content.balance, color = AppColors.textPrimary, style = AppTypography.headline)
        // Only the notices in amlList are drawn, and an empty list draws none.
        for (notice in content.notificationUiState.amlList) NoticeCard(notice, clicks)
        // listOfNotNull drops missing values, in the order earned, this month, yield. For example,
        // a null earnedThisMonth leaves two rows: earned, then yield.
        for (value in listOfNotNull(content.earned, content.earnedThisMonth, content.currentYield)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the title all the width left over, which pushes the icon and
                // the value to the end of the row.
                Text(value.title, Modifier.weight(1f).padding(end = 4.dp), color = AppColors.textSecondary, style = AppTypography.body)
                // Every row's icon sends its info to the same onInfoClick and uses the same
                // "melviToInfo" tag.
                InfoIcon(value.info, { clicks.onInfoClick(it) }, AppColors.iconSecondary, "melviToInfo")
                Text(value.value, Modifier.padding(start = 8.dp), color = AppColors.textPrimary, style = AppTypography.subtitle)
            }
        }
        val depositText = stringResource(R.string.melvito_dashboard_deposit)
        // All three deposit routes show the same label and differ only in the CallbackInvoker
        // code. Any other button type draws no deposit button.
        when (val button = content.depositButton) {
            is EnabledRoute -> PrimaryButton(depositText, CallbackInvoker(clicks, content, 1)::invoke, "melviToDeposit")
            is AddFundsRoute -> PrimaryButton(depositText, CallbackInvoker(clicks, content, 2)::invoke, "melviToDeposit")
            is DisabledRoute -> PrimaryButton(depositText, CallbackInvoker(clicks, content, 3)::invoke, "melviToDeposit")
            else -> Unit
        }
        // An earning balance shows the withdraw button, and an empty state shows the promo text
        // filled with promoYield. Any other balance state shows neither.
        when (val balance = content.balanceState) {
            is EarningRoute -> PrimaryButton(stringResource(R.string.melvito_dashboard_withdraw), CallbackInvoker(clicks, content, 0)::invoke, "melviToWithdraw")
            is EmptyStateRoute -> Text(stringResource(R.string.melvito_landing_promo, balance.promoYield), color = AppColors.textSecondary, style = AppTypography.body)
        }
        // The transactions link appears only when there are transaction arguments to pass on.
        if (content.transactionArgs != null) {
            TextButton(CallbackInvoker(clicks, content, 4)::invoke) {
                Text(stringResource(R.string.melvito_dashboard_transactions), color = AppColors.textLink)
            }
        }
        // The FAQ link is always shown and calls onFaqClick with no argument.
        TextButton({ clicks.onFaqClick() }) { Text(stringResource(R.string.melvito_dashboard_faq), color = AppColors.textLink) }
    }
}

/** A notice: a tap hands on its id, the close icon (when it may be dismissed) the notice. */
@Composable
private fun NoticeCard(notice: Notice, clicks: MelviToDashboardClicks) {
    // The background and the click are applied before the padding, so the whole rounded card,
    // padding included, is tinted and tappable. A tap sends only the notice id.
    Box(
        Modifier.fillMaxWidth()
            .background(AppColors.chipSelected, RoundedCornerShape(8.dp))
            .clickable { clicks.onNotificationClicked(notice.id) }
            .padding(16.dp),
    ) {
        // The 24dp end padding keeps the text clear of the close icon, which sits at the top end.
        Column(Modifier.padding(end = 24.dp)) {
            Text(notice.title, color = AppColors.textPrimary, style = AppTypography.subtitle)
            // The description is shown only while the notice is expanded, so a collapsed card
            // shows just its title.
            if (notice.expanded) Text(notice.description, color = AppColors.textSecondary, style = AppTypography.body)
        }
        if (notice.dismissable) {
            // Unlike a tap on the card, the close button hands on the whole notice. The dismiss
            // handler then casts it to read its id.
            IconButton({ clicks.onNotificationDismissClicked(notice) }, Modifier.align(Alignment.TopEnd)) {
                Icon(Icons.Filled.Close, contentDescription = null, tint = AppColors.iconSecondary)
            }
        }
    }
}
