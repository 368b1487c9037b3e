/*
 * Two stateless deposit-form pieces: the amount text field with its currency button, and a bottom
 * sheet listing the currencies. The caller holds the amount, the chosen currency and whether the
 * sheet is composed, passes them in, and receives changes through the callbacks. The testId tags
 * name the field, the currency button and each currency row for UI tests.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.R
import testing.testId
import theme.bodyStyle

/**
 * The deposit amount in [currency] with the currency button ([onCurrencyClick]) after it. [disabled] (only the
 * bank transfer takes the currency, which reads no amount) greys the field out; [showError] asks for an amount.
 */
@Composable
fun amountInput(
    currency: String,
    amount: String,
    disabled: Boolean,
    onAmountChange: (String) -> Unit,
    onCurrencyClick: () -> Unit,
    showError: Boolean,
) {
    // The field is controlled: it shows amount as given and passes every edit to onAmountChange
    // without filtering. The decimal keyboard only offers digits, so any text the caller stores
    // still shows. The error text under the field appears only while showError is true.
    OutlinedTextField(
        value = amount,
        onValueChange = onAmountChange,
        modifier = Modifier.fillMaxWidth().testId("amountInput"),
        enabled = !disabled,
        label = { Text(stringResource(R.string.deposit_amount_label)) },
        trailingIcon = {
            TextButton(onClick = onCurrencyClick, modifier = Modifier.testId("currencyButton")) { Text(currency) }
        },
        isError = showError,
        supportingText = if (showError) ({ Text(stringResource(R.string.deposit_amount_error)) }) else null,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
        singleLine = true,
    )
}

/** The currencies to choose from in a bottom sheet; a choice is handed to [onSelect] and closes the sheet. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun currencyPickerSheet(
    sheetState: SheetState,
    selected: String,
    currencies: List<String>,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // A swipe down or a tap outside calls onDismiss. The sheet stays on screen only while the
    // caller keeps composing it.
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        Column(modifier = Modifier.padding(bottom = 24.dp)) {
            Text(
                text = stringResource(R.string.deposit_currency_title),
                modifier = Modifier.padding(16.dp),
                style = bodyStyle(),
            )
            // One row per entry, in list order. Only bold text marks the selected currency. Two
            // equal entries would give two rows with the same test tag.
            currencies.forEach { currency ->
                Text(
                    text = currency,
                    modifier = Modifier.fillMaxWidth()
                        .clickable {
                            // onSelect runs before onDismiss, so the caller has stored the choice
                            // by the time it is told to hide the sheet.
                            onSelect(currency)
                            onDismiss()
                        }
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .testId("currency_$currency"),
                    fontWeight = if (currency == selected) FontWeight.Bold else FontWeight.Normal,
                    style = bodyStyle(),
                )
            }
        }
    }
}
