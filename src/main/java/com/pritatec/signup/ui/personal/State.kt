/*
 * Holds the personal-info screen's observable state. Three RxJava PublishSubjects carry one-off
 * events (documents loaded, an alert, country prohibited) to subscribers. Data-binding fields hold
 * the countries, the selection, loading, button state, the names and their error texts. Errors are
 * cleared by setting an empty string.
 */
package com.pritatec.signup.ui.personal

import error.ErrorModel as Alert
import androidx.databinding.ObservableBoolean
import com.pritatec.data.common.model.CountryModel
import com.pritatec.docs.network.model.MarketplaceDocsResponseDO
import app.databinding.fields.NonNullObservableField

data class State(
    val toSuccess: io.reactivex.rxjava3.subjects.PublishSubject<MarketplaceDocsResponseDO>,
    val toError: io.reactivex.rxjava3.subjects.PublishSubject<Alert>,
    val toCountryProhibited: io.reactivex.rxjava3.subjects.PublishSubject<Unit>,
    val countries: NonNullObservableField<List<CountryModel>>,
    val selectedCountry: NonNullObservableField<CountryModel>,
    val loading: ObservableBoolean = ObservableBoolean(),
    val buttonEnabled: ObservableBoolean = ObservableBoolean(),
    val firstName: NonNullObservableField<String> = NonNullObservableField(""),
    val firstNameError: NonNullObservableField<String> = NonNullObservableField(""),
    val lastName: NonNullObservableField<String> = NonNullObservableField(""),
    val lastNameError: NonNullObservableField<String> = NonNullObservableField(""),
    val emailError: NonNullObservableField<String> = NonNullObservableField(""),
)
