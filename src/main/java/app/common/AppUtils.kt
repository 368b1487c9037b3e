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

/**
 * The LEI code sheet: a close button, the warning text, the code input (its error under it) and the confirm
 * button, which hands the entered code to [clicks]; each edit reports [Clicks.onTextChanged].
 */
@Composable
fun warningEnterScreen(onNavigate: () -> Unit, state: EnterLeiCodeUiState, clicks: Clicks) {
    var code by rememberSaveable { mutableStateOf("") }
    ScreenScaffold(false) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            IconButton(onClick = onNavigate, modifier = Modifier.testId("closeButton")) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
            Text(text = stringResource(R.string.enter_LEI_code_warning_text), style = AppTypography.title)
            val error = state.input.error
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
            Button(
                onClick = { clicks.onConfirmClick(code.trim()) },
                modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp).testId("confirmButton"),
            ) {
                Text(text = stringResource(R.string.lei_code_confirm))
            }
        }
    }
}
