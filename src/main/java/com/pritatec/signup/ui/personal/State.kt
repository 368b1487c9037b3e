package com.pritatec.signup.ui.personal

import alert.Alert
import androidx.databinding.ObservableBoolean
import com.pritatec.countries.network.model.Country
import com.pritatec.docs.network.model.MarketplaceDocsResponseDO
import app.databinding.fields.NonNullObservableField

data class State(
    val toSuccess: of.e_2<MarketplaceDocsResponseDO>,
    val toError: of.e_2<Alert>,
    val toCountryProhibited: of.e_2<Unit>,
    val countries: NonNullObservableField<List<Country>>,
    val selectedCountry: NonNullObservableField<Country>,
    val loading: ObservableBoolean = ObservableBoolean(),
    val buttonEnabled: ObservableBoolean = ObservableBoolean(),
    val firstName: NonNullObservableField<String?> = NonNullObservableField(""),
    val firstNameError: NonNullObservableField<String?> = NonNullObservableField(""),
    val lastName: NonNullObservableField<String?> = NonNullObservableField(""),
    val lastNameError: NonNullObservableField<String?> = NonNullObservableField(""),
)
