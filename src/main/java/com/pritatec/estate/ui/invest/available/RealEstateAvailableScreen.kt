package com.pritatec.estate.ui.invest.available

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.estate.invest.ErrorState
import app.estate.invest.InvestmentModel
import app.estate.invest.OffersContent
import app.estate.invest.RealEstateOffer
import app.ui.common.DetailRow
import app.ui.common.ScreenScaffold
import app.ui.common.bodyTextStyle
import com.pritatec.estate.R
import com.pritatec.estate.network.model.OfferStatus
import com.pritatec.money.ui.deposit.manual.RetryError
import designsystem.AppTypography
import testing.testId

/**
 * The real-estate offers open for investment. Loading shows a spinner; an error offers a retry,
 * with a spinner while retrying; the offers (active first, then funded, then expired) show their
 * name, status and rates, open their details on a tap, and pulling down refreshes them.
 */
@Composable
fun RealEstateAvailableScreen(
    state: InvestmentModel,
    onClose: () -> Unit,
    onRetry: () -> Unit,
    onRefresh: () -> Unit,
    onOfferClick: (RealEstateOffer) -> Unit,
) {
    ScreenScaffold(false) {
        Column(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
            IconButton(onClick = onClose, modifier = Modifier.testId("closeButton")) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
            Text(text = stringResource(R.string.real_estate_available_title), style = AppTypography.title)
            when (state) {
                is OffersContent -> PullToRefreshBox(isRefreshing = state.isRefreshing, onRefresh = onRefresh) {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        items(state.offers) { offer ->
                            OfferRow(offer, onOfferClick)
                            HorizontalDivider()
                        }
                    }
                }
                is ErrorState -> Column(
                    modifier = Modifier.padding(vertical = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    RetryError(state.retrying, onRetry)
                }
                else -> CircularProgressIndicator(modifier = Modifier.padding(vertical = 24.dp))
            }
        }
    }
}

/** One offer: its name and status over its interest rate, capital appreciation and interest schedule. */
@Composable
private fun OfferRow(offer: RealEstateOffer, onOfferClick: (RealEstateOffer) -> Unit) {
    val style = bodyTextStyle()
    Column(
        modifier = Modifier.fillMaxWidth().clickable { onOfferClick(offer) }.padding(vertical = 12.dp).testId(offer.isin),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(text = offer.name, style = AppTypography.title)
        Text(
            text = stringResource(
                when (offer.status) {
                    OfferStatus.ACTIVE -> R.string.real_estate_available_status_active
                    OfferStatus.FUNDED -> R.string.real_estate_available_status_funded
                    OfferStatus.EXPIRED -> R.string.real_estate_available_status_expired
                }
            ),
            style = style,
        )
        DetailRow(stringResource(R.string.real_estate_available_interest_rate), offer.interestRate, "interestRate", style)
        DetailRow(stringResource(R.string.real_estate_available_capital_appreciation), offer.capitalAppreciation, "capitalAppreciation", style)
        DetailRow(stringResource(R.string.real_estate_available_interest_schedule), offer.interestSchedule, "interestSchedule", style)
    }
}
