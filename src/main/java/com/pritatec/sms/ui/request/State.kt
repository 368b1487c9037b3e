/*
 * Groups the one-shot event streams the request code screen reacts to with the data-binding fields
 * for its inputs. Only the triggers and the selected country codes must be supplied. Input starts
 * enabled, the button and loading start false, and the phone number and country list start empty.
 */
package com.pritatec.sms.ui.request

import androidx.databinding.ObservableBoolean
import app.databinding.fields.NonNullObservableField
import com.pritatec.countries.network.model.Country
import com.pritatec.data.user.model.AuthenticationAction
import error.ErrorModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

internal data class State(
    val successTrigger: PublishSubject<AuthenticationAction>,
    val loginFailureTrigger: PublishSubject<ErrorModel>,
    val logoutTrigger: Observable<ErrorModel>,
    val toDismiss: PublishSubject<Unit>,
    val isoCode: NonNullObservableField<String>,
    val callingCode: NonNullObservableField<String>,
    val phoneNumber: NonNullObservableField<String> = NonNullObservableField(""),
    val inputEnabled: ObservableBoolean = ObservableBoolean(true),
    val buttonEnabled: ObservableBoolean = ObservableBoolean(),
    val loading: ObservableBoolean = ObservableBoolean(),
    val countries: NonNullObservableField<List<Country>> = NonNullObservableField(emptyList()),
)
