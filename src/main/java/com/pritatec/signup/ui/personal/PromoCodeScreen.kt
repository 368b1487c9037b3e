package com.pritatec.signup.ui.personal

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pritatec.signup.R
import designsystem.AppColors
import designsystem.AppTypography

/** What the promo-code sheet holds so far: the code typed in; [isApplied] says whether there is one to apply. */
data class PromoCodeResults(val code: String) {
    val isApplied: Boolean get() = code.isNotBlank()
}

/** The sign-up screens' look, around the promo-code sheet. */
@Composable
fun PersonalInfoTheme(content: @Composable () -> Unit) = MaterialTheme(content = content)

/**
 * The promo-code sheet: a field for the code, an apply button that [allowClickDelegate] enables for what has been
 * typed, which hands the trimmed code to [onApplied], and a button that closes the sheet ([onDismiss]).
 */
@Composable
fun PromoCodeScreen(
    onDismiss: () -> Unit,
    allowClickDelegate: (PromoCodeResults) -> Boolean,
    onApplied: (String) -> Unit,
) {
    var code by rememberSaveable { mutableStateOf("") }
    val results = PromoCodeResults(code.trim())
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = stringResource(R.string.sign_up_promo_code_title), color = AppColors.textPrimary, style = AppTypography.title)
        Spacer(Modifier.height(16.dp))
        OutlinedTextField(
            value = code,
            onValueChange = { code = it },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            label = { Text(stringResource(R.string.sign_up_promo_code_hint)) },
        )
        Spacer(Modifier.height(24.dp))
        Button(
            onClick = { onApplied(results.code) },
            modifier = Modifier.fillMaxWidth().height(48.dp),
            enabled = allowClickDelegate(results),
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.accent),
        ) {
            Text(text = stringResource(R.string.sign_up_promo_code_apply), style = AppTypography.body)
        }
        TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.sign_up_promo_code_close), style = AppTypography.body)
        }
    }
}
