/*
 * Draws a bond's detail screen in Compose. ScreenContent picks what to show from the LoadState: a
 * spinner, a retryable error, or BondDetailContent. BondDetailContent lays out one scrolling
 * column in a fixed order: the header, at most one action chosen by the runtime type of
 * content.action, an optional countdown with its commitment date, investment cards collapsed to
 * three, the overview rows, a sold-out button and the documents. Taps go out through InvestClicks
 * callbacks. Try-again and pull-to-refresh events are pushed as Unit into RxJava PublishSubjects,
 * which the caller observes. The only local state is the investments expand flag and the ticking
 * countdown.
 */
@file:JvmName("BondDetailScreens")

package app.bonds.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import app.ui.LabelInfoValueUiState
import app.ui.common.ScreenScaffold
import app.ui.common.UiComponents
import clicks.Clicks
import app.work.WorkUtils
import com.pritatec.money.ui.deposit.manual.RetryError
import kotlinx.coroutines.delay
import testing.testId
import ui.info.InfoModel
import app.ui.theme.ThemeColorRoles as ThemeColors
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.datetime.Clock

// String resource ids used by the bond detail screen.
private const val INVEST_LABEL = 2132018916
private const val REMAINING_TIME_LABEL = 2132017297
private const val INVESTMENTS_LABEL = 2132017278
private const val INVESTMENT_VALUE_LABEL = 2132018864
private const val YIELD_TO_MATURITY_LABEL = 2132018905
private const val PURCHASE_DATE_LABEL = 2132018866
private const val SHOW_ALL_INVESTMENTS_LABEL = 2132018848
private const val OVERVIEW_LABEL = 2132017308
private const val MATURITY_LABEL = 2132017275
private const val COUPON_RATE_LABEL = 2132017257
private const val COUPON_FREQUENCY_LABEL = 2132017266
private const val COUPON_TYPE_LABEL = 2132017267
private const val BOND_TYPE_LABEL = 2132017263
private const val ISIN_LABEL = 2132018863
private const val NOMINAL_PRICE_LABEL = 2132017272
private const val CLEAN_PRICE_LABEL = 2132017264
private const val EXPOSURE_TYPE_LABEL = 2132017268
private const val OFFER_SOLD_OUT_LABEL = 2132018892
private const val DOCUMENTS_LABEL = 2132018935

/**
 * Public entry point. It forwards every argument unchanged to ScreenContent, wrapped in
 * ScreenScaffold, so the loading, error and content states are all decided below.
 */
@Composable
fun BondDetailScreen(
    uiState: LoadState,
    onNavigationClick: () -> Unit,
    tryAgainClicks: PublishSubject<Any>,
    clicks: InvestClicks,
    refreshSwipes: PublishSubject<Any>,
) {
    ScreenScaffold(false) {
        ScreenContent(
            uiState,
            clicks,
            onNavigationClick,
            tryAgainClicks,
            refreshSwipes,
        )
    }
}

/**
 * Lays out a loaded bond with no loading or error handling, so the caller must already hold a
 * BondContent. Every section reads from content, and every tap goes to a callback in clicks.
 */
@Composable
fun BondDetailContent(
    content: BondContent,
    clicks: InvestClicks,
) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)
        .verticalScroll(rememberScrollState())
    ) {

        Image(
            painter = content.logo.loadImage(),
            contentDescription = "logo",
            modifier = Modifier
                .height(64.dp)
                .align(Alignment.CenterHorizontally),
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .testTag("name"),
            text = content.name,
            textAlign = TextAlign.Center,
            style = UiComponents.largeTextStyle(),
        )
        // The ISIN appears here under the name with tag "isinTop", and again in the overview rows
        // with tag "isin". Tests can tell the two apart by their tags.
        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .testTag("isinTop"),
            text = content.isin,
            style = UiComponents.smallTextStyle(),
            color = ThemeColors.getLinkColor()
        )

        // The spacer sits inside the let, so when there is no warning there is no gap either.
        content.secondaryMarketWarning?.let {
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .testTag("secondaryMarketWarning"),
                text = it,
                style = UiComponents.smallTextStyle(),
                color = ThemeColors.getLinkColor()
            )
        }

        // The branches for InvestButton, Suitability, AddFunds and EmptyUiState test the single
        // content.action value by type, so at most one of them draws. The three buttons share the
        // invest label but send the tap to different callbacks, each with its own route's args.
        // The lambda casts content.action again when it runs to reach those args.
        if (content.action is InvestButton) {
            Spacer(modifier = Modifier.height(32.dp))
            ActionButton(
                label = stringResource(INVEST_LABEL),
                onClick = { clicks.onInvestClick((content.action as InvestButton).investArgs) },
                testTag = "investButton",
            )
        }

        if (content.action is Suitability) {
            Spacer(modifier = Modifier.height(32.dp))
            ActionButton(
                label = stringResource(INVEST_LABEL),
                onClick = { clicks.onSuitabilityClick((content.action as Suitability).args) },
                testTag = "suitabilityButton",
            )
        }

        // Reached when the user lacks funds. The tap hands NotEnoughFundsArgs to onAddFundsClick
        // rather than opening the purchase.
        if (content.action is AddFunds) {
            Spacer(modifier = Modifier.height(32.dp))
            ActionButton(
                label = stringResource(INVEST_LABEL),
                onClick = { clicks.onAddFundsClick((content.action as AddFunds).args) },
                testTag = "addFundsButton",
            )
        }

        // An EmptyUiState action draws no button. The LeiCodeSection is shown in its place, wired
        // to leiWarningClicks.
        if (content.action is EmptyUiState) {
            Spacer(modifier = Modifier.height(32.dp))
            WorkUtils.LeiCodeSection(clicks = clicks.leiWarningClicks)
        }

        // The nullable properties are copied to locals so the null check below can smart-cast
        // them. The countdown and the commitment date appear only when both are present.
        val countDownRemaining = content.countDownRemaining
        val commitmentDate = content.commitmentDate
        if (countDownRemaining != null && commitmentDate != null) {
            // The start value is validUntil minus the current time, in whole milliseconds. For
            // example, if validUntil is 90 seconds away, this passes 90000, which then drops by
            // 1000 each second.
            val remainingMillis by rememberRemainingTime(
                (countDownRemaining.validUntil - Clock.System.now()).inWholeMilliseconds
            )
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                modifier = Modifier.testTag("remainingTime"),
                text = stringResource(
                    REMAINING_TIME_LABEL,
                    with(UiComponents) { LocalContext.current.formatCountdown(remainingMillis) }
                ),
                color = ThemeColors.getPrimaryColor(),
                style = UiComponents.regularTextStyle()
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The tag is passed in as a string, so the row's test id stays "commitmentDate".
            CommitmentDate(commitmentDate, clicks.onInfoClick, "commitmentDate")
        }

        // With no investments, the whole section, its heading included, is skipped.
        if (content.investments.isNotEmpty()) {
            // The list starts expanded only for three or fewer items. With five, it starts false:
            // three cards show, plus the show-all button. rememberSaveable keeps the flag across
            // recreation, and the start value is decided only on the first composition.
            var showAllInvestments by rememberSaveable { mutableStateOf(content.investments.size <= 3) }
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                modifier = Modifier.testTag("investmentsLabel"),
                text = stringResource(INVESTMENTS_LABEL),
                style = UiComponents.regularTextStyle()
            )
            // Only the first three investments are shown until the user expands the list
            (if (showAllInvestments) content.investments else content.investments.take(3)).forEach {
                // Every card gets a 16 dp gap above it, including the first one, which spaces it
                // from the heading.
                Spacer(modifier = Modifier.height(16.dp))
                Column(
                    modifier = Modifier
                        .background(ThemeColors.getCardColor(), RoundedCornerShape(8.dp))
                        .padding(16.dp)
                ) {
                    // The value style starts at W500 and then copy raises it to W800, so the
                    // amount reads heavier than the label.
                    StyledDetailRow(
                        label = stringResource(INVESTMENT_VALUE_LABEL),
                        value = it.value,
                        testTag = "investmentValue",
                        valueStyle = TextStyle(
                            color = ThemeColors.getTextColor(),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W500,
                            lineHeight = 18.sp,
                        ).copy(fontWeight = FontWeight.W800),
                    )
                    // Yield and purchase date are optional per investment. Each spacer is drawn
                    // only with its row, so a card with neither holds just the value.
                    if (it.effectiveYield != null) {
                        Spacer(modifier = Modifier.height(8.dp))
                        DetailRow(
                            label = stringResource(YIELD_TO_MATURITY_LABEL),
                            value = it.effectiveYield,
                            testTag = "investmentYieldToMaturity"
                        )
                    }
                    if (it.purchaseDate != null) {
                        Spacer(modifier = Modifier.height(8.dp))
                        DetailRow(
                            label = stringResource(PURCHASE_DATE_LABEL),
                            value = it.purchaseDate,
                            testTag = "investmentPurchaseDate"
                        )
                    }
                }
            }
            // Shown only while collapsed. A tap sets the flag to true, the list recomposes in full
            // and this button disappears. Nothing sets the flag back to false.
            if (!showAllInvestments) {
                Text(
                    modifier = Modifier
                        .offset(x = (-12).dp, y = 8.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .clickable { showAllInvestments = true }
                        .padding(horizontal = 12.dp, vertical = 8.dp)
                        .testTag("showAllInvestmentsButton"),
                    text = stringResource(SHOW_ALL_INVESTMENTS_LABEL),
                    style = TextStyle(
                        color = ThemeColors.getTextColor(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W500,
                        lineHeight = 24.sp,
                    ).copy(color = ThemeColors.getAccentColor())
                )
            }
        }

        // OVERVIEW
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            modifier = Modifier.testTag("overviewLabel"),
            text = stringResource(OVERVIEW_LABEL),
            style = UiComponents.regularTextStyle()
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Unlike the other rows, this label comes from content rather than from a string resource.
        UiComponents.InfoRow(
            label = content.underlyingBondLabel,
            value = content.underlyingBondValue,
            resourceId = "underlyingBond",
        )

        Spacer(modifier = Modifier.height(16.dp))
        // maturity is not nullable, so this row is always shown. The let only gives a short name
        // to the value and its info.
        content.maturity.let {
            UiComponents.InfoRow(
                label = stringResource(MATURITY_LABEL),
                value = it.value,
                resourceId = "maturity",
                infoModel = it.info,
                onInfoClick = clicks.onInfoClick,
            )
        }

        Spacer(modifier = Modifier.height(16.dp))
        // The spacer trails inside the let. When yieldToMaturity is null, the coupon-rate row
        // follows maturity with a single 16 dp gap instead of two.
        content.yieldToMaturity?.let {
            UiComponents.InfoRow(
                label = stringResource(YIELD_TO_MATURITY_LABEL),
                value = it.value,
                resourceId = "yieldToMaturity",
                infoModel = it.info,
                onInfoClick = clicks.onInfoClick,
            )
            Spacer(modifier = Modifier.height(16.dp))
        }

        content.couponRate.let {
            UiComponents.InfoRow(
                label = stringResource(COUPON_RATE_LABEL),
                value = it.value,
                resourceId = "couponRate",
                infoModel = it.info,
                onInfoClick = clicks.onInfoClick,
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Coupon frequency and bond type are plain rows with no info model.
        UiComponents.InfoRow(
            label = stringResource(COUPON_FREQUENCY_LABEL),
            value = content.couponFrequency,
            resourceId = "couponFrequency",
        )
        Spacer(modifier = Modifier.height(16.dp))
        UiComponents.InfoRow(
            label = stringResource(COUPON_TYPE_LABEL),
            value = content.couponType.value,
            resourceId = "couponType",
            onInfoClick = clicks.onInfoClick,
        )
        Spacer(modifier = Modifier.height(16.dp))
        UiComponents.InfoRow(
            label = stringResource(BOND_TYPE_LABEL),
            value = content.bondType,
            resourceId = "bondType",
        )

        Spacer(modifier = Modifier.height(16.dp))
        UiComponents.InfoRow(
            label = stringResource(ISIN_LABEL),
            value = content.isin,
            resourceId = "isin",
        )
        // Nominal price, clean price and exposure type are optional. Each brings its own leading
        // spacer, so a missing one leaves no extra gap.
        content.nominalPrice?.let {
            Spacer(modifier = Modifier.height(16.dp))
            UiComponents.InfoRow(
                label = stringResource(NOMINAL_PRICE_LABEL),
                value = it.value,
                resourceId = "bondNominalPrice",
                infoModel = it.info,
                onInfoClick = clicks.onInfoClick,
            )
        }

        content.cleanPrice?.let {
            Spacer(modifier = Modifier.height(16.dp))
            UiComponents.InfoRow(
                label = stringResource(CLEAN_PRICE_LABEL),
                value = it.value,
                resourceId = "cleanPrice",
                infoModel = it.info,
                onInfoClick = clicks.onInfoClick,
            )
        }

        content.exposureType?.let {
            Spacer(modifier = Modifier.height(16.dp))
            UiComponents.InfoRow(
                label = stringResource(EXPOSURE_TYPE_LABEL),
                value = it.value,
                resourceId = "exposureType",
                infoModel = it.info,
                onInfoClick = clicks.onInfoClick,
            )
        }
        // Fixed bottom gap after the overview, drawn whether or not the sold-out button or the
        // documents follow.
        Spacer(modifier = Modifier.height(32.dp))

        // A SuccessUiState action is shown as a disabled button with the sold-out label and a
        // no-op click. None of the earlier action branches draws in this case.
        if (content.action is SuccessUiState) {
            ActionButton(
                label = stringResource(OFFER_SOLD_OUT_LABEL),
                onClick = { },
                testTag = "offerSoldOutButton",
                enabled = false,
            )

            Spacer(modifier = Modifier.height(32.dp))
        }

        // Copied to a local so isNullOrEmpty can smart-cast it. Both null and empty lists skip the
        // heading and the trailing gap.
        val documents = content.documents
        if (!documents.isNullOrEmpty()) {
            Text(
                modifier = Modifier.testTag("documentsLabel"),
                text = stringResource(DOCUMENTS_LABEL),
                style = UiComponents.regularTextStyle()
            )
            // Tags run document0, document1 and so on, following list order. A tap passes the
            // whole document to onDocClick.
            documents.forEachIndexed { index, doc ->
                Spacer(modifier = Modifier.height(16.dp))
                IconActionRow(
                    label = doc.name,
                    tag = "document$index"
                ) { clicks.onDocClick(doc) }
            }
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}

/**
 * The screen under its back button: a spinner while loading, the error with its try-again button
 * (clicks go to [tryAgainClicks]), or the bond's content, which a pull down refreshes
 * ([refreshSwipes]).
 */
@Composable
private fun ScreenContent(
    uiState: LoadState,
    clicks: InvestClicks,
    onNavigationClick: () -> Unit,
    tryAgainClicks: PublishSubject<Any>,
    refreshSwipes: PublishSubject<Any>,
) {
    // The back button sits above the when, so it shows in every state: loading, error and content.
    Column(modifier = Modifier.fillMaxSize()) {
        IconButton(onClick = onNavigationClick, modifier = Modifier.testId("backButton")) {
            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
        // Only BondContent and RetryableErrorUiState have their own branches. Every other
        // LoadState, including loading, falls through to the centred spinner. For content, the
        // refreshing indicator follows uiState.isRefreshing, and a pull pushes Unit into
        // refreshSwipes, with no direct refresh call.
        when (uiState) {
            is BondContent -> PullToRefreshBox(isRefreshing = uiState.isRefreshing, onRefresh = { refreshSwipes.onNext(Unit) }) {
                BondDetailContent(uiState, clicks)
            }
            is RetryableErrorUiState -> Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // RetryError receives the retrying flag from the state, and its button pushes Unit
                // into tryAgainClicks.
                RetryError(uiState.retrying) { tryAgainClicks.onNext(Unit) }
            }
            else -> CircularProgressIndicator(modifier = Modifier.padding(16.dp).align(Alignment.CenterHorizontally))
        }
    }
}

/**
 * Full-width button carrying its test tag. It is enabled by default, and only the sold-out button
 * passes false.
 */
@Composable
private fun ActionButton(label: String, onClick: () -> Unit, testTag: String, enabled: Boolean = true) {
    Button(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth().testTag(testTag)) {
        Text(text = label)
    }
}

/** Milliseconds left, counted down once a second from [initialMillis] while above zero. */
@Composable
private fun rememberRemainingTime(initialMillis: Long): State<Long> {
    // The state is keyed on initialMillis, so a different start value creates a fresh state
    // instead of keeping the old count.
    val remaining = remember(initialMillis) { mutableLongStateOf(initialMillis) }
    // The effect is keyed the same way, so a new start cancels the old loop and begins a new one.
    // It is also cancelled when the composable leaves the screen.
    LaunchedEffect(initialMillis) {
        while (remaining.longValue > 0) {
            delay(1000)
            // coerceAtLeast(0) turns a final step such as 500 into 0 rather than -500. That both
            // ends the loop and keeps the shown value at zero.
            remaining.longValue = (remaining.longValue - 1000).coerceAtLeast(0)
        }
    }
    return remaining
}

/** The commitment date row, whose info button shows what the date means. */
@Composable
private fun CommitmentDate(row: LabelInfoValueUiState, onInfoClick: (InfoModel) -> Unit, testTag: String) {
    // A thin wrapper that maps the row's label, value and info onto InfoRow, using the passed tag
    // as its resourceId.
    UiComponents.InfoRow(label = row.label, value = row.value, resourceId = testTag, infoModel = row.info, onInfoClick = onInfoClick)
}

/**
 * Places the label on the left in the secondary text color and the value on the right. The test
 * tag is set on the value text only.
 */
@Composable
private fun StyledDetailRow(label: String, value: String, testTag: String, valueStyle: TextStyle) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(text = label, style = UiComponents.smallTextStyle(), color = ThemeColors.currentSecondaryTextColor())
        Text(text = value, style = valueStyle, modifier = Modifier.testTag(testTag))
    }
}

/**
 * Same row with the value in the small text style, used for yield and purchase date.
 */
@Composable
private fun DetailRow(label: String, value: String, testTag: String) {
    StyledDetailRow(label, value, testTag, UiComponents.smallTextStyle())
}

/** A tappable row naming a document; a tap opens it. */
@Composable
private fun IconActionRow(label: String, tag: String, onClick: () -> Unit) {
    // The click target spans the full width, and the vertical padding sits inside clickable, so
    // the padding area also responds to taps.
    Text(
        text = label,
        style = UiComponents.regularTextStyle(),
        color = ThemeColors.getLinkColor(),
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp).testTag(tag),
    )
}
