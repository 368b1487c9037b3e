package com.pritatec.signup.ui.personal

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pritatec.residence.ui.ProhibitedCountryNotice
import com.pritatec.signup.R

/** The citizenship or residence country given at sign-up can't be served; the button closes the sheet. */
@Composable
fun CountryProhibited(onDismiss: () -> Unit) {
    ProhibitedCountryNotice(
        message = stringResource(R.string.sign_up_country_prohibited_message),
        buttonText = stringResource(R.string.sign_up_country_prohibited_ok),
        testTag = "signUpCountryProhibitedOk",
        onButtonClick = onDismiss,
    )
}
