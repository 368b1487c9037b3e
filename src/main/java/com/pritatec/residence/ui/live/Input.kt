/*
 * Groups the residence form's observable input fields. City, street and postal code start empty,
 * while both countries and the phone number group must be supplied by the caller.
 */
package com.pritatec.residence.ui.live

import com.pritatec.data.common.model.CountryModel
import app.databinding.fields.NonNullObservableField

data class Input(
    val countryOfBirth: NonNullObservableField<CountryModel>,
    val countryOfLive: NonNullObservableField<CountryModel>,
    val city: NonNullObservableField<String> = NonNullObservableField(""),
    val street: NonNullObservableField<String> = NonNullObservableField(""),
    val postCode: NonNullObservableField<String> = NonNullObservableField(""),
    val phoneNumber: PhoneNumber
)
