package com.pritatec.residence.ui.live

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pritatec.residence.R
import com.pritatec.residence.ui.ProhibitedCountryNotice

/** The country of residence can't be served; "I'll fix it" closes the notice to change it. */
@Composable
fun ResidenceLiveProhibitedContent(onIWillFix: () -> Unit) {
    ProhibitedCountryNotice(
        message = stringResource(R.string.residence_live_prohibited_message),
        buttonText = stringResource(R.string.prohibited_country_fix),
        testTag = "residenceLiveProhibitedFix",
        onButtonClick = onIWillFix,
    )
}
