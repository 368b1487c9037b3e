/*
 * Observable state for the phone input: the available countries, the selected ISO and calling
 * codes, and the typed number. Input starts enabled, and the error handler sets error to a server
 * message or resets it to empty.
 */
package com.pritatec.residence.ui.live

import androidx.databinding.ObservableBoolean
import com.pritatec.countries.network.model.Country
import app.databinding.fields.NonNullObservableField

data class PhoneNumber(
    val countries: NonNullObservableField<List<Country>>,
    val isoCode: NonNullObservableField<String>,
    val callingCode: NonNullObservableField<String>,
    val phoneNumber: NonNullObservableField<String> = NonNullObservableField(""),
    val inputEnabled: ObservableBoolean = ObservableBoolean(true),
    val error: NonNullObservableField<String> = NonNullObservableField("")
)
