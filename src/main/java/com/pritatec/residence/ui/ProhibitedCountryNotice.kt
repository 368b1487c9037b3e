package com.pritatec.residence.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.PrimaryButton
import com.pritatec.residence.R
import designsystem.AppColors
import designsystem.AppTypography

/**
 * Tells the user that the country they gave is one the service can't take customers from, with one
 * button that closes the notice so the user can change the answer.
 */
@Composable
fun ProhibitedCountryNotice(message: String, buttonText: String, testTag: String, onButtonClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = stringResource(R.string.prohibited_country_title), color = AppColors.textPrimary, style = AppTypography.title)
        Spacer(Modifier.height(8.dp))
        Text(text = message, color = AppColors.textSecondary, style = AppTypography.body)
        Spacer(Modifier.height(24.dp))
        PrimaryButton(text = buttonText, onClick = onButtonClick, testTag = testTag)
    }
}
