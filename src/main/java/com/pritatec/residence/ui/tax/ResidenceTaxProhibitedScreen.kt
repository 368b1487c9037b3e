package com.pritatec.residence.ui.tax

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pritatec.residence.R
import com.pritatec.residence.ui.ProhibitedCountryNotice

/** A country of tax residence can't be served; the button closes the sheet to change it. */
@Composable
fun ResidenceTaxProhibitedScreen(onClose: () -> Unit) {
    ProhibitedCountryNotice(
        message = stringResource(R.string.residence_tax_prohibited_message),
        buttonText = stringResource(R.string.prohibited_country_fix),
        testTag = "residenceTaxProhibitedClose",
        onButtonClick = onClose,
    )
}
