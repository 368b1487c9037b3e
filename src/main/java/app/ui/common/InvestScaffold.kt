/*
 * These composables compile into the InvestScreensKt facade class, which other files marked with
 * the same JvmName also add to. investScaffold always draws the top bar, then branches on the
 * state's subtype, and only Content reaches amountForm. amountForm keeps the typed amount itself
 * and gives every edit to clicks.onTextChanged. The state it gets back only supplies the field's
 * error, hint and labels, never its text. The next button reads that same local text, so what it
 * sends is exactly what is shown in the field.
 */
@file:JvmMultifileClass
@file:JvmName("InvestScreensKt")

package app.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.compose.AmountKeyboardType
import app.compose.Clicks
import app.compose.Content
import app.compose.DepositFormState
import app.compose.Error
import app.compose.IconSource
import app.compose.InitialLoading
import com.product.invest.ui.asPainter
import testing.testId

/**
 * The amount screen of the product invest flows (smart cash, ETF buy, real estate): a top bar with
 * the back button and the state's title over a spinner, the error with its try-again button, or the
 * content (source and target accounts, the amount field with its hint or error, the optional extra
 * content and the next button). Edits go to clicks.onTextChanged, the next button hands the typed
 * amount to clicks.onNextClick.
 */
@Composable
fun investScaffold(
    onNavigationClick: () -> Unit,
    uiState: DepositFormState,
    clicks: Clicks,
    content: (@Composable () -> Unit)? = null,
) {
    AppTheme(false) {
        Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            Column(modifier = Modifier.fillMaxSize()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The back button and title sit above the when, so the user can leave the
                    // screen while it loads and after an error.
                    IconButton(onClick = onNavigationClick, modifier = Modifier.testId("backButton")) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                    // Every subtype must supply topBarTitle, because it is read before the state's
                    // type is checked.
                    Text(text = uiState.topBarTitle, style = MaterialTheme.typography.titleLarge)
                }
                // A state of none of these three types draws nothing under the top bar.
                when (uiState) {
                    is InitialLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                    is Error -> Column(
                        modifier = Modifier.fillMaxSize().padding(16.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(text = stringResource(R.string.common_something_went_wrong_try_again_later))
                        Spacer(Modifier.height(16.dp))
                        // The button is disabled while uiState.retrying is true, so repeated taps
                        // during a retry push no further events into tryAgainClicks.
                        Button(
                            onClick = { uiState.tryAgainClicks.onNext(Unit) },
                            enabled = !uiState.retrying,
                            modifier = Modifier.testId("tryAgainButton"),
                        ) { Text(text = stringResource(R.string.error_view_retry)) }
                    }
                    is Content -> amountForm(uiState, clicks, content)
                }
            }
        }
    }
}

/** One account row of the amount screen: its icon, name and amount. */
@Composable
private fun accountRow(icon: IconSource, name: String, amount: String?) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painter = icon.asPainter(), contentDescription = null, modifier = Modifier.size(40.dp))
        Column(modifier = Modifier.padding(start = 16.dp)) {
            Text(text = name, style = MaterialTheme.typography.titleMedium)
            // With a null amount the row has only the name line, so it is shorter than a row with
            // an amount.
            if (amount != null) Text(text = amount, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * Draws the Content state from top to bottom: source account, target title and target account, the
 * amount field, its hint or error, the caller's extra content and the next button.
 */
@Composable
private fun amountForm(state: Content, clicks: Clicks, content: (@Composable () -> Unit)?) {
    Column(modifier = Modifier.fillMaxWidth()) {
        accountRow(state.sourceIcon, state.sourceAccount, state.sourceAmount)
        Text(
            text = state.targetTitle,
            modifier = Modifier.padding(horizontal = 16.dp),
            style = MaterialTheme.typography.labelMedium,
        )
        accountRow(state.targetIcon, state.targetAccount, state.targetAmount)
        Spacer(Modifier.size(24.dp))
        // The typed amount survives configuration changes; its error and hint come from the state.
        val amount = rememberSaveable { mutableStateOf("") }
        // This is read again on each recomposition, so a new state brings a new error and hint
        // while the typed text stays as it is.
        val input = state.input
        // The value comes from the local amount, never from the state. Every keystroke reaches
        // onTextChanged, including partial input such as "12." or an emptied field. A Decimal
        // inputType gives the decimal keyboard, and any other value gives the number keyboard.
        OutlinedTextField(
            value = amount.value,
            onValueChange = {
                amount.value = it
                clicks.onTextChanged(it)
            },
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth().testId("inputField"),
            placeholder = { Text(text = input.placeholder) },
            suffix = { Text(text = input.currency) },
            isError = input.error != null,
            keyboardOptions = KeyboardOptions(
                keyboardType = if (input.inputType == AmountKeyboardType.Decimal) KeyboardType.Decimal else KeyboardType.Number
            ),
            singleLine = true,
        )
        // The error, when there is one, takes the hint's place.
        Text(
            text = input.error ?: input.hint,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            color = if (input.error != null) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        // A null content draws nothing, and the hint or error line is followed directly by the
        // button.
        content?.invoke()
        // The button is always enabled, even with an error or an empty field, where it sends "".
        // Deciding whether the amount can go on is left to onNextClick.
        Button(
            onClick = { clicks.onNextClick(amount.value) },
            modifier = Modifier.fillMaxWidth().padding(16.dp).testId("nextButton"),
        ) { Text(text = stringResource(R.string.invest_text_2)) }
    }
}
