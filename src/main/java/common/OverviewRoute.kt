/*
 * Renders the overview tab from one BaseUiState and turns taps into calls on Clicks or emissions
 * on the two subjects. OverviewRoute picks the screen by state. For Content, OverviewContent lays
 * out one LazyColumn in a fixed order: notices, campaigns, the verification step, the balance, the
 * money card, the product promos and then the product rows. ValueRow, PromoRow and ProductRow
 * build the rows. Retry and pull-to-refresh both emit on refreshRequests, so the caller gets the
 * same signal for both.
 */
package common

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
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.overview2.ActionInvoker
import app.overview2.BaseUiState
import app.overview2.Bonds
import app.overview2.Clicks
import app.overview2.InfoTapListener
import app.overview2.Content
import app.overview2.EmptyState
import app.overview2.ErrorState
import app.overview2.EtfsMaintenance
import app.overview2.EtfsValue
import app.overview2.LoansActive
import app.overview2.LoansNeverInvested
import app.overview2.MelviToMaintenance
import app.overview2.MelviToValue
import app.overview2.RealEstate
import app.overview2.ScoredItem
import app.ui.common.UiComponents
import app.ui.common.WelcomeVerificationSteps
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.pritatec.overview.R
import components.FullScreenLoading
import designsystem.AppColors
import designsystem.AppTypography
import io.reactivex.rxjava3.subjects.PublishSubject
import overview.OverviewAnalytics
import ui.info.InfoModel

/**
 * The overview tab: a spinner while loading, the error with its retry, a short notice when there
 * is nothing to show, else the content, which a pull refreshes (a refresh request). Each tap goes
 * to its [clicks] callback. Campaigns are asked for once the content is first shown.
 */
@Composable
fun OverviewRoute(
    uiState: BaseUiState,
    refreshRequests: PublishSubject<Unit>,
    analytics: OverviewAnalytics,
    clicks: Clicks,
    campaignRequests: PublishSubject<Unit>,
) {
    // An ErrorState that is already retrying shows the spinner instead of the error screen, so no
    // second try-again button is offered meanwhile. Any state not listed here, such as loading,
    // also gets the spinner.
    when (uiState) {
        is ErrorState ->
            if (uiState.retrying) FullScreenLoading(Modifier.fillMaxSize())
            else UiComponents.ErrorScreen(onTryAgainClick = { refreshRequests.onNext(Unit) })
        is EmptyState -> Box(Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.overview_empty), color = AppColors.textSecondary, style = AppTypography.body)
        }
        is Content -> {
            // Keyed on Unit, this runs once each time the Content branch enters composition.
            // Leaving for ErrorState and coming back emits again, but a new Content value, for
            // example after a refresh, keeps the same branch and does not.
            LaunchedEffect(Unit) { campaignRequests.onNext(Unit) }
            // The swipe state is remembered from isRefreshing, so the indicator follows the state.
            // A pull only emits a request, and the new state has to report isRefreshing.
            SwipeRefresh(rememberSwipeRefreshState(uiState.isRefreshing), onRefresh = { refreshRequests.onNext(Unit) }) {
                OverviewContent(uiState, clicks, analytics)
            }
        }
        else -> FullScreenLoading(Modifier.fillMaxSize())
    }
}

@Composable
private fun OverviewContent(content: Content, clicks: Clicks, analytics: OverviewAnalytics) {
    // The user is read once and passed with every notice and campaign tap.
    val user = content.notificationUiState.user
    LazyColumn(Modifier.fillMaxSize().testTag("overview"), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // AML notices come first, then the other notices, in one list.
        items(content.notificationUiState.amlList + content.notificationUiState.noticeList) { notice ->
            Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                Column(Modifier.padding(16.dp)) {
                    Text(
                        notice.title,
                        style = AppTypography.title,
                        modifier = Modifier.clickable(enabled = notice.expandable) {
                            // The card never flips expanded itself. It reports collapse or expand,
                            // and the change shows only when a new state arrives with the flag
                            // changed.
                            if (notice.expanded) clicks.onNotificationCollapseClicked(notice)
                            else clicks.onNotificationExpandClicked(notice)
                        },
                    )
                    // A notice that cannot expand always shows its description. An expandable one
                    // shows it only while expanded.
                    if (notice.expanded || !notice.expandable) Text(notice.description, style = AppTypography.body)
                    Row {
                        // The link button shows only when it leads somewhere: a non-empty url or
                        // an action. A button with an empty url and no action, as filterByPage
                        // builds from missing fields, is hidden.
                        notice.urlBtn?.takeIf { it.url.isNotEmpty() || it.action != null }?.let { button ->
                            TextButton({ clicks.onNotificationClicked(notice, user) }) { Text(button.name) }
                        }
                        if (notice.dismissable) {
                            // Dismiss passes only the notice's id, while a link tap passes the
                            // whole notice with the user.
                            TextButton({ clicks.onNotificationDismissClicked(notice.getId()) }) {
                                Text(stringResource(R.string.overview_dismiss))
                            }
                        }
                    }
                }
            }
        }
        // A campaign card is tapped as a whole and has no dismiss.
        items(content.notificationUiState.campaignList) { campaign ->
            Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp).clickable { clicks.onCampaignClicked(campaign, user) }) {
                Column(Modifier.padding(16.dp)) {
                    Text(campaign.title, style = AppTypography.title)
                    Text(campaign.message, style = AppTypography.body)
                }
            }
        }
        // From here each section is optional; a null field drops its item entirely rather than
        // leaving a gap.
        content.welcomeVerificationStep?.let { step ->
            item {
                WelcomeVerificationSteps(
                    step, Modifier.padding(16.dp), clicks.onVerifyIdentityClick, clicks.onUploadDocumentsClick,
                    clicks.onAddMoneyClick,
                )
            }
        }
        content.accountValue?.let { value ->
            item {
                Column(Modifier.padding(horizontal = 16.dp)) {
                    Text(stringResource(R.string.overview_account_balance), color = AppColors.textSecondary, style = AppTypography.body)
                    // The balance opens the account switch only while the switch is enabled. The ▾
                    // mark below follows the same flag, so a balance that cannot switch looks
                    // plain and does nothing on tap.
                    Row(
                        Modifier.clickable(enabled = value.accountSwitch.enabled) { clicks.onSwitchAccountClick(value.accountSwitch.args) }
                            .testTag("accountSwitch"),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(value.accountBalance, style = AppTypography.headline, modifier = Modifier.testTag("accountBalanceValue"))
                        if (value.accountSwitch.enabled) Text(" ▾", style = AppTypography.headline)
                    }
                    // The statement link takes Content's accountStatementArgs, not a field of the
                    // balance.
                    TextButton({ clicks.onStatementClick(content.accountStatementArgs) }) {
                        Text(stringResource(R.string.overview_account_statement))
                    }
                }
            }
        }
        content.money?.let { money ->
            item {
                Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                    Column(Modifier.padding(16.dp)) {
                        // Each info mark logs its row's tap before its info shows (InfoTapListener's kinds).
                        val info = { kind: Int -> InfoTapListener(analytics, clicks.onInfoClick, money, kind) }
                        // Cash available passes no info model, so its info mark never shows and
                        // the onInfoClick given here is not called. With no tap handler, the row
                        // is not clickable.
                        ValueRow(stringResource(R.string.overview_cash_available), money.cashAvailable, null, null, clicks.onInfoClick)
                        // Reserved and in-process show only when present. Their info marks go
                        // through InfoTapListener with kinds 0 and 1, and keep-available uses kind
                        // 2.
                        money.reserved?.let { ValueRow(stringResource(R.string.overview_reserved), it.value, it.info, null, info(0)) }
                        money.inProcess?.let { ValueRow(stringResource(R.string.overview_in_process), it.value, it.info, null, info(1)) }
                        val keep = money.keepAvailable
                        // Keep available is the only clickable value row; a tap passes its args to
                        // onKeepAvailableClick.
                        ValueRow(stringResource(R.string.OVERVIEW_KEEP_AVAILABLE_TITLE_LABEL), keep.value, keep.info,
                            { clicks.onKeepAvailableClick(keep.args) }, info(2))
                        TextButton(clicks.onAddMoneyClick) { Text(stringResource(R.string.overview_add_money)) }
                    }
                }
            }
        }
        content.productPromo?.let { promo ->
            item {
                Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                    Column(Modifier.padding(16.dp)) {
                        Text(stringResource(R.string.overview_promo_title), style = AppTypography.title)
                        // The rows run loans, bonds, ETFs, smart cash and real estate, but their
                        // ActionInvoker indices are 0, 1, 3, 4 and 2. Each index stays with its
                        // product, not its position, so moving a row must keep its index.
                        PromoRow(stringResource(R.string.overview_loans), null, ActionInvoker(clicks, promo, 0))
                        // Bonds and real estate show a formatted "from" minimum, and smart cash
                        // shows its promo yield as it comes. Loans and ETFs show no detail.
                        PromoRow(stringResource(R.string.overview_bonds), stringResource(R.string.overview_promo_from, promo.bondsMinInvestAmount),
                            ActionInvoker(clicks, promo, 1))
                        PromoRow(stringResource(R.string.overview_etfs), null, ActionInvoker(clicks, promo, 3))
                        PromoRow(stringResource(R.string.overview_smart_cash), promo.melviToPromoYield, ActionInvoker(clicks, promo, 4))
                        PromoRow(stringResource(R.string.overview_real_estate), stringResource(R.string.overview_promo_from, promo.realEstateMinInvestAmount),
                            ActionInvoker(clicks, promo, 2))
                    }
                }
            }
        }
        // Product rows come last, in the order sortedSections gives.
        items(content.sortedSections()) { product -> ProductRow(product, clicks) }
    }
}

/** A label with its amount; a tap opens [onClick], the info mark hands [info] to [onInfo]. */
@Composable
private fun ValueRow(label: String, value: String, info: InfoModel?, onClick: (() -> Unit)?, onInfo: (InfoModel) -> Unit) {
    // When onClick is null, the row has no ripple and no click semantics. Because padding comes
    // after clickable, the touch area includes the padding.
    Row(
        Modifier.fillMaxWidth().clickable(enabled = onClick != null) { onClick?.invoke() }.padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(label, Modifier.weight(1f), color = AppColors.textSecondary, style = AppTypography.body)
        // The info mark shows only with an info model and hands that model to onInfo.
        if (info != null) TextButton({ onInfo(info) }) { Text("ⓘ") }
        Text(value, style = AppTypography.body)
    }
}

@Composable
private fun PromoRow(label: String, detail: String?, onClick: ActionInvoker) {
    // The whole row is the tap target. The label takes the spare width, so the detail sits at the
    // end.
    Row(Modifier.fillMaxWidth().clickable { onClick.invoke() }.padding(vertical = 8.dp)) {
        Text(label, Modifier.weight(1f), style = AppTypography.body)
        if (detail != null) Text(detail, color = AppColors.textSecondary, style = AppTypography.body)
    }
}

/** One product of the account: its name and value (or "in maintenance"), opening its screen. */
@Composable
private fun ProductRow(product: ScoredItem, clicks: Clicks) {
    // Each product type maps to a label, a value and its click. Both loan types share a label but
    // call different handlers, and the maintenance types give no value. For any other subtype the
    // function returns before drawing, so that item stays empty.
    val (label, value, onClick) = when (product) {
        is LoansActive -> Triple(R.string.overview_loans, product.value, { clicks.onLoansClick(product.args) })
        is LoansNeverInvested -> Triple(R.string.overview_loans, product.value, { clicks.onLoansNeverInvestedClick(product.args) })
        is EtfsValue -> Triple(R.string.overview_etfs, product.value, { clicks.onEtfsClick(product.args) })
        is EtfsMaintenance -> Triple(R.string.overview_etfs, null, { clicks.onEtfsClick(product.args) })
        is Bonds -> Triple(R.string.overview_bonds, product.value, { clicks.onBondsClick(product.args) })
        is MelviToValue -> Triple(R.string.overview_smart_cash, product.value, { clicks.onMelviToClick(product.args) })
        is MelviToMaintenance -> Triple(R.string.overview_smart_cash, null, { clicks.onMelviToClick(product.args) })
        is RealEstate -> Triple(R.string.overview_real_estate, product.value, { clicks.onRealEstateClick(product.args) })
        else -> return
    }
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp).clickable(onClick = onClick)) {
        Row(Modifier.padding(16.dp)) {
            Text(stringResource(label), Modifier.weight(1f), style = AppTypography.title)
            // A null value shows the maintenance text instead, as for EtfsMaintenance and
            // MelviToMaintenance.
            Text(value ?: stringResource(R.string.overview_maintenance), style = AppTypography.body)
        }
    }
}
