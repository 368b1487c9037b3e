/*
 * Draws the manual bank-transfer deposit screen from a DepositManualState and turns gestures into
 * emissions on the subjects it is given. Whoever holds those subjects must supply new states. The
 * details body derives its currency chips from the accounts and keeps the chosen chip as
 * remembered local state. RetryError is internal, so the bank-link screen reuses the same
 * error-and-retry pair.
 */
package com.pritatec.money.ui.deposit.manual

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.common.DetailRow
import app.ui.common.ScreenScaffold
import app.ui.common.bodyTextStyle
import com.pritatec.money.R
import designsystem.AppTypography
import io.reactivex.rxjava3.subjects.PublishSubject
import testing.testId

/**
 * The bank transfer details of a manual deposit. Loading shows a spinner; an error offers a retry
 * (loadSubject), with a spinner while retrying; content shows one currency at a time (the
 * arguments' currency first, the others by chip) with the details to put on the transfer, and
 * pulling down refreshes it (refreshSubject).
 */
@Composable
fun DepositManualScreen(
    onClose: () -> Unit,
    state: DepositManualState,
    loadSubject: PublishSubject<Unit>,
    refreshSubject: PublishSubject<Unit>,
) {
    ScreenScaffold(false) {
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            IconButton(onClick = onClose, modifier = Modifier.testId("closeButton")) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
            Text(text = stringResource(R.string.deposit_add_deposit_by_method_manual_bank_transfer), style = AppTypography.title)
            // Content and the error state get their own bodies; any other state, loading included,
            // falls to the spinner.
            when (state) {
                is Content -> PullToRefreshBox(
                    isRefreshing = state.isRefreshing,
                    onRefresh = { refreshSubject.onNext(Unit) },
                ) {
                    // The refresh indicator follows state.isRefreshing only; a pull just emits on
                    // refreshSubject, so the indicator stays hidden until a new state with the
                    // flag set arrives.
                    DepositManualDetails(state)
                }
                is DepositManualErrorState -> Column(
                    modifier = Modifier.padding(vertical = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // Retry emits on loadSubject, the subject that a pull never uses.
                    RetryError(state.retrying) { loadSubject.onNext(Unit) }
                }
                else -> CircularProgressIndicator(modifier = Modifier.padding(vertical = 24.dp))
            }
        }
    }
}

/** The currency chips over the selected currency's accounts. */
@Composable
private fun DepositManualDetails(content: Content) {
    // distinct keeps first-seen order, so accounts in EUR, USD, EUR give the chips EUR then USD.
    // No accounts give no chips, a null selection and only the sender row.
    val currencies = content.accounts.map { it.currencyAbbreviation }.distinct()
    // Keyed on the initial currency: a refreshed state with the same initial currency keeps the
    // chip the user picked, while a different one starts the choice over.
    var selected by remember(content.initialCurrencyAbbreviation) {
        // An initial currency absent from the accounts falls back to the first chip; for example,
        // GBP with chips EUR and USD selects EUR.
        mutableStateOf(content.initialCurrencyAbbreviation.takeIf { it in currencies } ?: currencies.firstOrNull())
    }
    val style = bodyTextStyle()
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            currencies.forEach { currency ->
                FilterChip(selected = currency == selected, onClick = { selected = currency }, label = { Text(currency) })
            }
        }
        // The sender row appears once, whatever currency is selected.
        DetailRow(stringResource(R.string.deposit_manual_sender), content.userName, "sender", style)
        // Each account in the selected currency adds its own block of six rows, so two EUR
        // accounts show two recipients, two IBANs and so on.
        content.accounts.filter { it.currencyAbbreviation == selected }.forEach { account ->
            DetailRow(stringResource(R.string.deposit_manual_recipient), account.recipient, "recipient", style)
            DetailRow(stringResource(R.string.deposit_manual_iban), account.iban, "iban", style)
            DetailRow(stringResource(R.string.deposit_manual_bank_name), account.bankName, "bankName", style)
            DetailRow(stringResource(R.string.deposit_manual_swift_bic), account.swiftBic, "swiftBic", style)
            DetailRow(stringResource(R.string.deposit_manual_bank_address), account.bankAddress, "bankAddress", style)
            DetailRow(stringResource(R.string.deposit_manual_reference), account.reference, "reference", style)
        }
    }
}

/** The load error with its retry button (a spinner while retrying), as the bank-link and offers screens show it too. */
@Composable
internal fun RetryError(retrying: Boolean, onRetry: () -> Unit) {
    // RetryError adds no layout of its own; its text and its button or spinner land in the
    // caller's Column, which spaces them.
    Text(text = stringResource(R.string.general_error), style = bodyTextStyle())
    // While retrying, a spinner replaces the button, so no further retry can be sent until a state
    // with retrying false arrives.
    if (retrying) {
        CircularProgressIndicator()
    } else {
        Button(onClick = onRetry, modifier = Modifier.testId("retryButton")) {
            Text(text = stringResource(R.string.deposit_manual_retry))
        }
    }
}
