/*
 * Lays out a stateless order-confirmation screen: a top row with back and close icon buttons, then
 * a padded column holding the title, the label/value rows and the confirm button.
 * melviToConfirmationRows builds the three Smart Cash rows from strings the caller has already
 * formatted. ConfirmationRow draws each pair, with the label filling the space to the left of the
 * value.
 */
package com.pritatec.money.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.ui.common.UiComponents
import app.ui.components.PrimaryButton

/**
 * An order confirmation (Smart Cash deposits and withdrawals, real estate deposits): back and close
 * in the top bar, the [title], one row per label and value of [rows], and the confirm button.
 */
@Composable
fun OrderConfirmationScreen(
    title: String,
    rows: List<Pair<String, String>>,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onConfirm: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth()) {
            IconButton(onClick = onBack) {
                Icon(painterResource(R.drawable.ic_arrow_back_24), contentDescription = stringResource(R.string.cash_confirm_back))
            }
            // The weighted spacer takes all the free width, which pushes close to the right edge
            // while back stays at the left.
            Spacer(modifier = Modifier.weight(1f))
            IconButton(onClick = onClose) {
                Icon(painterResource(R.drawable.ic_close_24dp), contentDescription = stringResource(R.string.cash_confirm_close))
            }
        }
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            Text(text = title, style = UiComponents.titleTextStyle())
            Spacer(modifier = Modifier.height(24.dp))
            // Rows appear in list order, and an empty list leaves only the two 24 dp spacers
            // between the title and the button.
            rows.forEach { (label, value) -> ConfirmationRow(label, value) }
            Spacer(modifier = Modifier.height(24.dp))
            // The fixed confirmButton test tag lets UI tests find this button, and onConfirm runs
            // on each tap.
            PrimaryButton(text = stringResource(R.string.cash_confirm_button), onClick = onConfirm, testTag = "confirmButton")
        }
    }
}

/** The Smart Cash rows: the amount, the price of one share and the number of shares the order moves. */
@Composable
fun melviToConfirmationRows(amount: String, singleSharePrice: String, numberOfShares: Int): List<Pair<String, String>> = listOf(
    stringResource(R.string.cash_confirm_amount) to amount,
    stringResource(R.string.cash_confirm_share_price) to singleSharePrice,
    stringResource(R.string.cash_confirm_shares) to numberOfShares.toString(),
)

@Composable
private fun ConfirmationRow(label: String, value: String) {
    // Weight 1 gives the label all the width the value doesn't use, so long labels wrap while the
    // value keeps its natural width at the right edge.
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(text = label, style = UiComponents.regularTextStyle(), modifier = Modifier.weight(1f))
        Text(text = value, style = UiComponents.regularTextStyle())
    }
}
