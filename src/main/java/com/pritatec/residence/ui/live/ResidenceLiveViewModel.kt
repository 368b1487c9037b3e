/*
 * Builds the residence-live form state from the navigation arguments and keeps the next step
 * enabled only while every required field is filled. Both country lists come from args.countries.
 * Country of birth starts as CountryModel.none, so the next step starts disabled. The phone part
 * starts with the ISO and calling code of the country whose iso matches the country of live, or
 * with empty strings when no country matches.
 */
package com.pritatec.residence.ui.live

import app.ui.base.BaseViewModel
import com.pritatec.data.common.model.CountryModel
import app.ui.common.toObservable as toObservableField
import app.databinding.fields.NonNullObservableField
import io.reactivex.rxjava3.core.Observable
import data.repository.ApiContext
import app.scheduler.SchedulerProvider
import events.EventSubject

class ResidenceLiveViewModel(
    val schedulers: SchedulerProvider,
    val repository: ApiContext,
    val args: ResidenceLiveArgs,
) : BaseViewModel() {

    // ACTIONS
    private val nextRelay = EventSubject.create<Unit>()
    /**
     * Public, unlike nextRelay, and also exposed through state.toProhibited; nextRelay reaches
     * subscribers only as state.next.toSuccess.
     */
    val toProhibitedRelay = EventSubject.create<Unit>()

    // STATE
    val state = ResidenceLiveState(
        countriesOfBirth = NonNullObservableField(args.countries.map { CountryModel(it.name, it.iso) }),
        countriesOfLive = NonNullObservableField(args.countries.map { CountryModel(it.name, it.iso) }),
        input = ResidenceLiveInput(
            NonNullObservableField(CountryModel.none),
            NonNullObservableField(args.countryOfLive),
            phoneNumber = PhoneNumberState(
                NonNullObservableField(args.countries.filter { !it.callingCode.isNullOrBlank() }),
                NonNullObservableField(args.countries.find { it.iso == args.countryOfLive.code }?.iso.orEmpty()),
                NonNullObservableField(args.countries.find { it.iso == args.countryOfLive.code }?.callingCode.orEmpty())
            )
        ),
        toProhibited = toProhibitedRelay,
        next = ResidenceLiveNextState(toSuccess = nextRelay)
    )

    /**
     * Each field stream starts with its current value, so combineLatest emits once at construction
     * instead of waiting for all seven fields to change. Example: if every field is filled but
     * street is blank, the result is false and next.enabled is set to false.
     */
    init {
        // The subscription goes to addDisposable; the chain's only effect is in doOnNext.
        addDisposable(
            Observable.combineLatest(
                state.input.countryOfBirth.toObservableField().startWithItem(state.input.countryOfBirth.get()),
                state.input.countryOfLive.toObservableField().startWithItem(state.input.countryOfLive.get()),
                state.input.city.toObservableField().startWithItem(state.input.city.get()),
                state.input.street.toObservableField().startWithItem(state.input.street.get()),
                state.input.postCode.toObservableField().startWithItem(state.input.postCode.get()),
                state.input.phone.callingCode.toObservableField().startWithItem(state.input.phone.callingCode.get()),
                state.input.phone.phoneNumber.toObservableField().startWithItem(state.input.phone.phoneNumber.get()),
            ) { countryOfBirth: CountryModel, countryOfLive: CountryModel, city: String, street: String,
                postCode: String, callingCode: String, phoneNumber: String ->
                countryOfBirth != CountryModel.none &&
                    countryOfLive != CountryModel.none &&
                    city.isNotBlank() &&
                    street.isNotBlank() &&
                    postCode.isNotBlank() &&
                    callingCode.isNotBlank() &&
                    phoneNumber.isNotBlank()
            }
                .doOnNext { state.next.enabled.set(it) }
                .subscribe()
        )
    }
}
