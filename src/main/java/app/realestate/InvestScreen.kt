/*
 * Renders the detail and invest screen for one real estate offer in Jetpack Compose. InvestScreen
 * chooses by the RealEstateState subtype: ErrorState gets an error view or a spinner,
 * RealEstateContent gets InvestContent, and any other state gets a spinner. InvestContent lays the
 * content out as one scrolling column of labelled value rows, then an optional amount slider, one
 * action button picked by the model's actionButton type, a document list and a payment schedule
 * link. Nothing here holds state of its own. Every user action goes out through the InvestClicks
 * callbacks, and retries go through the error state's tryAgainClicks.
 */
package app.realestate

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.common.ErrorView
import app.ui.common.HorizontalDivider
import app.ui.common.LoadingIndicator
import com.pritatec.estate.R
import errorview.ErrorViewStyle
import app.ui.common.IconActionRow
import app.ui.common.InvestSliderSection
import app.ui.common.LabeledValueRow
import app.ui.common.NavigationTopBar
import app.ui.common.Surface
import app.ui.common.captionTextStyle
import app.ui.common.UiComponents.Companion.largeTextStyle
import app.ui.common.loadVectorPainter
import app.ui.common.normalButton
import app.ui.common.smallTextStyle
import common.titleTextStyle
import app.theme.borderColor
import app.ui.theme.linkColor
import app.ui.theme.warningColor

/**
 * Draws one loaded offer from top to bottom in a fixed order: header, optional invested block,
 * property rows, invest rows, slider, action button, documents, payment schedule link. The test
 * tags on each value let UI tests find these nodes.
 */
@Composable
fun InvestContent(
    modifier: Modifier,
    model: RealEstateContent,
    clicks: InvestClicks,
) {
    // The outer column does the scrolling, and rememberScrollState keeps its offset across
    // recompositions. The payment schedule row and its dividers sit in this column rather than the
    // padded one, so they span the full screen width.
    Column(
        modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()),
    ) {
        // A 16dp horizontal inset applies to everything up to and including the document list.
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
        ) {
            Text(
                text = model.name,
                modifier = Modifier.testTag("name"),
                fontWeight = FontWeight.SemiBold,
                style = largeTextStyle(),
            )
            // The ISIN is shown twice, here under the name and again as a row in the invest
            // section, so the two copies get the separate tags "isinTop" and "isin".
            Text(
                text = model.isin,
                modifier = Modifier.testTag("isinTop"),
                color = linkColor(),
                style = smallTextStyle(),
            )
            Spacer(modifier = Modifier.height(16.dp))
            // fillMaxWidth(1.0f) stretches the photo across the padded column's full width.
            Image(
                painter = model.photo.loadImage(),
                contentDescription = "photo",
                modifier = Modifier.fillMaxWidth(1.0f),
            )
            Spacer(modifier = Modifier.height(32.dp))
            // When investedAmount is null, both section labels and the invested row are skipped,
            // so the property rows follow directly after the 32dp spacer below the photo.
            if (model.investedAmount != null) {
                Text(
                    text = stringResource(2132017310),
                    modifier = Modifier.testTag("investmentLabel"),
                    color = borderColor(),
                    style = titleTextStyle(),
                )
                Spacer(modifier = Modifier.height(16.dp))
                LabeledValueRow(
                    label = stringResource(2132018861),
                    value = model.investedAmount,
                    valueTestTag = "investedValue",
                )
                Spacer(modifier = Modifier.height(32.dp))
                Text(
                    text = stringResource(2132018933),
                    modifier = Modifier.testTag("detailsLabel"),
                    color = borderColor(),
                    style = titleTextStyle(),
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
            LabeledValueRow(
                label = stringResource(2132018684),
                value = model.propertyValue,
                valueTestTag = "propertyValue",
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Rows built from a field that pairs a value with an InfoModel take their label from
            // info.title and pass that InfoModel along. A tap on the info then hands it to
            // clicks.onInfoClick. Rows built from a plain model string, or labelled from a string
            // resource, have no info action.
            LabeledValueRow(
                label = model.totalFeesAndTaxes.info.title,
                value = model.totalFeesAndTaxes.value,
                valueTestTag = "totalFeesAndTaxes",
                info = model.totalFeesAndTaxes.info,
                onInfoClick = clicks.onInfoClick,
            )
            Spacer(modifier = Modifier.height(16.dp))
            LabeledValueRow(
                label = model.expectedAnnualAppreciation.info.title,
                value = model.expectedAnnualAppreciation.value,
                valueTestTag = "expectedAnnualAppreciation",
                info = model.expectedAnnualAppreciation.info,
                onInfoClick = clicks.onInfoClick,
            )
            Spacer(modifier = Modifier.height(16.dp))
            LabeledValueRow(
                label = stringResource(2132018686),
                value = model.rentPayment,
                valueTestTag = "rentPayment",
            )
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = stringResource(2132019012),
                modifier = Modifier.testTag("investLabel"),
                color = borderColor(),
                style = titleTextStyle(),
            )
            Spacer(modifier = Modifier.height(16.dp))
            LabeledValueRow(
                label = stringResource(2132018863),
                value = model.isin,
                valueTestTag = "isin",
            )
            Spacer(modifier = Modifier.height(16.dp))
            LabeledValueRow(
                label = model.interestRate.info.title,
                value = model.interestRate.value,
                valueTestTag = "interestRate",
                info = model.interestRate.info,
                onInfoClick = clicks.onInfoClick,
            )
            Spacer(modifier = Modifier.height(16.dp))
            LabeledValueRow(
                label = stringResource(2132018856),
                value = model.interestSchedule,
                valueTestTag = "interestSchedule",
            )
            Spacer(modifier = Modifier.height(16.dp))
            LabeledValueRow(
                label = stringResource(2132018691),
                value = model.underlyingRealEstate,
                valueTestTag = "underlyingRealEstate",
            )
            Spacer(modifier = Modifier.height(16.dp))
            LabeledValueRow(
                label = model.commitmentDate.info.title,
                value = model.commitmentDate.value,
                valueTestTag = "commitmentDate",
                info = model.commitmentDate.info,
                onInfoClick = clicks.onInfoClick,
            )
            Spacer(modifier = Modifier.height(16.dp))
            LabeledValueRow(
                label = model.executionDate.info.title,
                value = model.executionDate.value,
                valueTestTag = "executionDate",
                info = model.executionDate.info,
                onInfoClick = clicks.onInfoClick,
            )
            Spacer(modifier = Modifier.height(16.dp))
            LabeledValueRow(
                label = model.maturityDate.info.title,
                value = model.maturityDate.value,
                valueTestTag = "maturityDate",
                info = model.maturityDate.info,
                onInfoClick = clicks.onInfoClick,
            )
            Spacer(modifier = Modifier.height(16.dp))
            LabeledValueRow(
                label = model.liquidity.info.title,
                value = model.liquidity.value,
                valueTestTag = "liquidity",
                info = model.liquidity.info,
                onInfoClick = clicks.onInfoClick,
            )
            Spacer(modifier = Modifier.height(16.dp))
            LabeledValueRow(
                label = stringResource(2132018854),
                value = model.initialPrincipal,
                valueTestTag = "initialPrincipal",
            )
            Spacer(modifier = Modifier.height(16.dp))
            LabeledValueRow(
                label = stringResource(2132018685),
                value = model.issuer,
                valueTestTag = "issuer",
            )
            Spacer(modifier = Modifier.height(16.dp))
            LabeledValueRow(
                label = stringResource(2132018682),
                value = model.propertyEntity,
                valueTestTag = "propertyEntity",
            )
            Spacer(modifier = Modifier.height(32.dp))
            // Reading actionButton once into a local lets the slider check and the button choice
            // below use the same value and smart-cast it.
            val actionButton = model.actionButton
            // The amount slider is only shown while the offer can still be invested in
            if (actionButton is InvestAction || actionButton is SuitabilityAction) {
                // The slider takes its amounts and threshold from the model and its state from
                // model.slider. Its info taps go through the same onInfoClick as the rows above.
                InvestSliderSection(
                    totalAmount = model.availableAmount,
                    reservedAmount = model.reservedAmount,
                    availableAmount = model.yourReservedAmount,
                    investmentThreshold = model.investmentThreshold,
                    sliderState = model.slider,
                    onInfoClick = clicks.onInfoClick,
                )
                Spacer(modifier = Modifier.height(32.dp))
            }
            // Exactly one button is drawn, chosen by the action type. Each enabled button passes
            // the whole model to its callback, not the args held by the action.
            when (actionButton) {
                is SuitabilityAction -> {
                    normalButton(
                        title = stringResource(2132018916),
                        onClick = {
                            clicks.onSuitabilityClick.invoke(model)
                        },
                        testTag = "suitabilityButton",
                    )
                }
                is AddFundsAction -> {
                    normalButton(
                        title = stringResource(2132018916),
                        onClick = {
                            clicks.onAddFundsClick.invoke(model)
                        },
                        testTag = "addFundsButton",
                    )
                }
                is InvestAction -> {
                    normalButton(
                        title = stringResource(2132018916),
                        onClick = {
                            clicks.onInvestClick.invoke(model)
                        },
                        testTag = "investButton",
                    )
                }
                // Closed offers get a disabled button with a no-op click. Only the title and test
                // tag tell Ended and Funded apart.
                OfferClosed.Ended -> {
                    normalButton(
                        title = stringResource(2132018890),
                        onClick = {
                        },
                        testTag = "offerEndedButton",
                        enabled = false,
                    )
                }
                OfferClosed.Funded -> {
                    normalButton(
                        title = stringResource(2132018891),
                        onClick = {
                        },
                        testTag = "offerFundedButton",
                        enabled = false,
                    )
                }
                else -> {
                    // Any other InvestActionButton subtype throws during composition, so a new
                    // action type needs its own branch here.
                    throw NoWhenBranchMatchedException()
                }
            }
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = stringResource(2132018935),
                modifier = Modifier.testTag("documentsLabel"),
                style = captionTextStyle(),
            )
            // Each document row is preceded by a 16dp spacer and described by its position, so the
            // third document gets "document2". An empty list leaves only the documents label.
            model.documents.forEachIndexed { index, item ->
                Spacer(modifier = Modifier.height(16.dp))
                IconActionRow(
                    label = item.name,
                    contentDescription = "document$index",
                    onClick = {
                        clicks.onDocClick.invoke(item)
                    },
                )
            }
        }
        Spacer(modifier = Modifier.height(32.dp))
        HorizontalDivider()
        // clickable comes before padding in the chain, so the tappable area includes the 16dp
        // padding around the label and icon.
        Row(
            modifier = Modifier.clickable(
                onClick = {
                    clicks.onPaymentsScheduleClick.invoke(model)
                },
            ).padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(2132018875),
                modifier = Modifier.testTag("paymentsScheduleLabel"),
                color = borderColor(),
                style = TextStyle(
                    color = borderColor(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 24.sp,
                ),
            )
            // The weighted spacer takes all the width left over, which pushes the icon to the
            // row's end.
            Spacer(modifier = Modifier.weight(1.0f))
            // A null contentDescription marks the icon as decorative for accessibility services.
            // The label alone describes the row.
            Icon(
                painter = loadVectorPainter(2131230944),
                contentDescription = null,
                modifier = Modifier.height(24.dp),
                tint = warningColor(),
            )
        }
        // Dividers above and below frame the payment schedule row as a full-width list item.
        HorizontalDivider()
        Spacer(modifier = Modifier.height(32.dp))
    }
}

/**
 * The navigation bar is always shown; below it the content once it has loaded.
 */
@Composable
fun InvestScreen(
    uiState: RealEstateState,
    onNavigationClick: () -> Unit,
    clicks: InvestClicks,
) {
    Surface(false) {
        Column {
            NavigationTopBar(onNavigationClick = onNavigationClick)
            // Loading shows a spinner, an error its message with a retry that reloads through the
            // state's try-again clicks.
            if (uiState is ErrorState) {
                // While a retry is running, the spinner replaces the error view, so no retry
                // button is on screen until the reload fails again or the state changes.
                if (uiState.retrying) LoadingIndicator()
                else ErrorView(ErrorViewStyle.COMPACT, stringResource(R.string.real_estate_details_error), { uiState.tryAgainClicks.onNext(Unit) }, Modifier)
            } else if (uiState !is RealEstateContent) {
                // Any state that is neither ErrorState nor RealEstateContent is drawn as loading.
                LoadingIndicator()
            }
            (uiState as? RealEstateContent)?.let { content ->
                InvestContent(
                    modifier = Modifier,
                    model = content,
                    clicks = clicks,
                )
            }
        }
    }
}
