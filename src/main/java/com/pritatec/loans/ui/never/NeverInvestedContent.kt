/*
 * Renders the never-invested loans screen from a BondDetailRow state and reports taps through
 * callbacks, keeping no state of its own. An Error shows the loader while retrying and the error
 * screen otherwise. Content builds a scrollable column of product cards, and any other state shows
 * the full-screen loader. Each card's button passes a fixed SuitabilityWebProduct to
 * selectedExchange, and buttonLabel picks the invest or suitability text.
 */
package com.pritatec.loans.ui.never

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.overview.BondDetailRow
import app.overview.Content
import app.overview.Error
import app.overview.ManualSuitable
import app.overview.NoneState
import app.overview.Suitable
import app.suitability.state.NotSuitable
import app.suitability.state.SuitabilityRequired as SuitabilityRequiredState
import app.suitability.state.Suitable as SuitableState
import app.ui.common.UiComponents
import com.pritatec.loans.R
import com.pritatec.suitability.ui.web.SuitabilityWebProduct
import com.pritatec.web.pages.ui.tabs.CustomTabArgs
import components.FullScreenLoading
import designsystem.AppColors
import designsystem.AppTypography

/**
 * The never-invested loans screen: a spinner while loading, the error with its retry, else the
 * loans products the user can start with: the Pritatec strategy card (when the account offers
 * one), automated and manual investing. A card's button hands its product to [selectedExchange]
 * (invest, or the suitability assessment first); the link hands [moreDetailsWebArgs] to
 * [selectedRealEstate]. [accountId], when given, is named under the title.
 */
@Composable
fun NeverInvestedContent(
    accountId: String?,
    moreDetailsWebArgs: CustomTabArgs,
    selectedExchange: (SuitabilityWebProduct) -> Unit,
    selectedRealEstate: (CustomTabArgs) -> Unit,
    retry: () -> Unit,
    state: BondDetailRow,
) {
    // Error and Content are matched first, and every other state falls through to the final
    // full-screen loader.
    when (state) {
        is Error ->
            if (state.retrying) FullScreenLoading(Modifier.fillMaxSize())
            else UiComponents.ErrorScreen(onTryAgainClick = retry)
        is Content -> Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp).testTag("neverInvested"),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(stringResource(R.string.loans_never_invested_title), style = AppTypography.headline)
            accountId?.let {
                // The account line is drawn only when accountId is non-null, and it is passed as
                // the format argument of the string resource.
                Text(stringResource(R.string.loans_never_invested_account, it), color = AppColors.textSecondary, style = AppTypography.body)
            }
            // Suitable and suitability-required strategies both send LOANS_CORE. A NotSuitable
            // strategy gets a null button, so it shows its warning with a no-op click. Any other
            // strategy state draws no card.
            when (val strategy = state.pritatecStrategy) {
                is SuitableState -> ProductCard(strategy.title, strategy.subtitle, strategy.button) { selectedExchange(SuitabilityWebProduct.LOANS_CORE) }
                is SuitabilityRequiredState -> ProductCard(strategy.title, strategy.subtitle, strategy.button) { selectedExchange(SuitabilityWebProduct.LOANS_CORE) }
                is NotSuitable -> ProductCard(strategy.title, strategy.subtitle, null, strategy.warning) {}
                else -> Unit
            }
            // The automated product is left out when the assessment found it unsuitable.
            if (state.dradaNor !is NoneState) {
                // The label is the invest text only when dradaNor is Suitable; any other non-None
                // state gets the suitability text.
                ProductCard(
                    stringResource(R.string.loans_never_invested_automated_title),
                    stringResource(R.string.loans_never_invested_automated_subtitle),
                    buttonLabel(state.dradaNor is Suitable),
                ) { selectedExchange(SuitabilityWebProduct.LOANS_AUTOMATED) }
            }
            // The manual card is always drawn, and its label becomes the invest text only when the
            // manual state is ManualSuitable.
            ProductCard(
                stringResource(R.string.loans_never_invested_manual_title),
                stringResource(R.string.loans_never_invested_manual_subtitle),
                buttonLabel(state.manual is ManualSuitable),
            ) { selectedExchange(SuitabilityWebProduct.LOANS_MANUAL) }
            // The link always hands on the same moreDetailsWebArgs the composable was given.
            TextButton({ selectedRealEstate(moreDetailsWebArgs) }) {
                Text(stringResource(R.string.loans_never_invested_more_details), color = AppColors.textLink)
            }
        }
        else -> FullScreenLoading(Modifier.fillMaxSize())
    }
}

/**
 * true gives the invest string and false the suitability string; it is composable because
 * stringResource must be read during composition.
 */
@Composable
private fun buttonLabel(suitable: Boolean): String =
    stringResource(if (suitable) R.string.loans_never_invested_invest else R.string.loans_never_invested_suitability)

/** One product: its title and text, a warning when it is not suitable, else its button. */
@Composable
private fun ProductCard(title: String, subtitle: String, button: String?, warning: String? = null, onClick: () -> Unit) {
    // The warning is drawn above the button. With a null button no Button is emitted, so onClick
    // can't be reached. The button's test tag is the card title, so cards with equal titles share
    // a tag.
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, style = AppTypography.title)
            Text(subtitle, color = AppColors.textSecondary, style = AppTypography.body)
            warning?.let { Text(it, color = AppColors.textSecondary, style = AppTypography.bodySmall) }
            button?.let { Button(onClick, Modifier.testTag(title)) { Text(it) } }
        }
    }
}
