/*
 * Holds two Compose screens, two private row helpers and a tagged cancel button. The LEI sheet
 * keeps the typed code in its own saveable state and reports each edit to Clicks.onTextChanged.
 * Its error text comes only from the passed EnterLeiCodeUiState, so validation lives with the
 * caller. The confirmation screen branches on the type of its BondSampleData and builds each line
 * through ConfirmRow; InfoRow wraps ConfirmRow to add a marker and a click that passes the row's
 * info model to onInfoClick. JvmName fixes the Java class name as AppUtilsKt.
 */
@file:JvmName("AppUtilsKt")

package app.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.common.ScreenScaffold
import com.pritatec.lei.R
import com.pritatec.lei.ui.warning.enter.Clicks
import com.pritatec.lei.ui.warning.enter.EnterLeiCodeUiState
import designsystem.AppTypography
import testing.testId
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import app.ui.LabelInfoValueUiState
import com.pritatec.bonds.ui.invest.confirm.BondConfirmationClicks
import com.pritatec.bonds.ui.invest.confirm.BondConfirmationV1
import com.pritatec.bonds.ui.invest.confirm.BondConfirmationV2
import com.pritatec.bonds.ui.invest.confirm.BondSampleData

/**
 * The LEI code sheet: a close button, the warning text, the code input (its error under it) and the confirm
 * button, which hands the entered code to [clicks]; each edit reports [Clicks.onTextChanged].
 */
@Composable
fun warningEnterScreen(onNavigate: () -> Unit, state: EnterLeiCodeUiState, clicks: Clicks) {
    // rememberSaveable keeps the typed code across configuration changes and process recreation;
    // the field's text lives here, while state supplies only the error.
    var code by rememberSaveable { mutableStateOf("") }
    ScreenScaffold(false) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            IconButton(onClick = onNavigate, modifier = Modifier.testId("closeButton")) {
                // With a null content description, accessibility services get no label for the
                // close icon.
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
            Text(text = stringResource(R.string.enter_LEI_code_warning_text), style = AppTypography.title)
            // A non-null error both marks the field as in error and shows as its supporting text;
            // a null error gives neither.
            val error = state.input.error
            // Each keystroke first updates the saved code, then notifies clicks, so the caller
            // hears of every edit.
            OutlinedTextField(
                value = code,
                onValueChange = {
                    code = it
                    clicks.onTextChanged()
                },
                label = { Text(text = stringResource(R.string.lei_code_input_label)) },
                isError = error != null,
                supportingText = error?.let { { Text(text = it) } },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().testId("leiCodeInput"),
            )
            // The code is trimmed before it is handed on, so " ABC " reaches onConfirmClick as
            // "ABC"; the button stays enabled even while the field is empty or in error.
            Button(
                onClick = { clicks.onConfirmClick(code.trim()) },
                modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp).testId("confirmButton"),
            ) {
                Text(text = stringResource(R.string.lei_code_confirm))
            }
        }
    }
}

/**
 * The bond buy confirmation screen: a top bar with back and close, the order's rows (V1 bonds by
 * type, yield and coupon, V2 bonds by price, fraction and accrued interest) and the confirm button.
 * A row with an info model opens it through the clicks' onInfoClick.
 */
@Composable
internal fun confirmTopBar(onBack: () -> Unit, onClose: () -> Unit, data: BondSampleData, clicks: BondConfirmationClicks) {
    // weight(1f) on the middle column takes whatever height the top row and the button leave, so
    // the button stays at the bottom while the rows scroll.
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Back and close are drawn as text glyphs, a left arrow and a cross, not as icons.
            TextButton(onClick = onBack) { Text("\u2190") }
            Text(stringResource(R.string.confirmation_app_bar_title), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            TextButton(onClick = onClose) { Text("\u2715") }
        }
        Column(
            Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Both branches open with the name and ISIN and close with a divider and the bold
            // total; optional fields that are null are left out, not shown empty.
            when (data) {
                is BondConfirmationV1 -> {
                    Text(data.name, style = MaterialTheme.typography.titleLarge)
                    ConfirmRow(stringResource(R.string.bond_detail_isin_label), data.isin)
                    ConfirmRow(stringResource(R.string.bond_detail_bond_type_label), data.type)
                    data.yieldToMaturity?.let { ConfirmRow(stringResource(R.string.bond_detail_yield_to_maturity_label), it) }
                    ConfirmRow(stringResource(R.string.bond_detail_coupon_rate_label), data.couponRate)
                    // Rows that carry an info model go through InfoRow and can be tapped; plain
                    // ConfirmRow lines cannot.
                    data.executionDate?.let { InfoRow(it, clicks) }
                    ConfirmRow(stringResource(R.string.bonds_confirmation_maturity_date), data.maturityDate)
                    HorizontalDivider()
                    ConfirmRow(stringResource(R.string.bonds_confirmation_total), data.totalInvestment, bold = true)
                }
                is BondConfirmationV2 -> {
                    Text(data.name, style = MaterialTheme.typography.titleLarge)
                    ConfirmRow(stringResource(R.string.bond_detail_isin_label), data.isin)
                    data.nominalPrice?.let { InfoRow(it, clicks) }
                    data.cleanPrice?.let { InfoRow(it, clicks) }
                    data.fraction?.let { ConfirmRow(stringResource(R.string.bonds_confirmation_fraction), it) }
                    ConfirmRow(stringResource(R.string.bonds_confirmation_investment_amount), data.investmentAmount)
                    data.accruedInterest?.let { InfoRow(it, clicks) }
                    data.premiumOrDiscount?.let { InfoRow(it, clicks) }
                    data.executionDate?.let { InfoRow(it, clicks) }
                    HorizontalDivider()
                    ConfirmRow(stringResource(R.string.bonds_confirmation_total), data.totalInvestment, bold = true)
                }
            }
        }
        Button(onClick = clicks.onConfirmClicked, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(stringResource(R.string.bonds_confirmation_confirm))
        }
    }
}

@Composable
private fun InfoRow(row: LabelInfoValueUiState, clicks: BondConfirmationClicks) {
    // A circled-i marker is appended to the label, and the whole row, not just the marker, is the
    // tap target that sends row.info to onInfoClick.
    ConfirmRow("${row.label} \u24D8", row.value, Modifier.clickable { clicks.onInfoClick(row.info) })
}

@Composable
private fun ConfirmRow(label: String, value: String, modifier: Modifier = Modifier, bold: Boolean = false) {
    // The caller's modifier comes first, so InfoRow's clickable covers the full-width padded row;
    // the label's weight pushes the value to the right edge.
    Row(modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text(label, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        // A null fontWeight keeps the weight set by bodyMedium; in this file, only the total lines
        // pass bold.
        Text(value, style = MaterialTheme.typography.bodyMedium, fontWeight = if (bold) FontWeight.SemiBold else null)
    }
}

/** A screen's cancel action: a text button labelled [label], tagged "cancelButton". */
@Composable
fun cancelButton(modifier: Modifier?, label: String, onClick: () -> Unit) {
    // A null modifier falls back to the empty Modifier before the cancelButton tag is added.
    TextButton(onClick = onClick, modifier = (modifier ?: Modifier).testId("cancelButton")) {
        Text(label)
    }
}
