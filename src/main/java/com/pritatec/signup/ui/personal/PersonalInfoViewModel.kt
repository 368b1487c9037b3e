/*
 * Builds and holds the form state for the personal-info sign-up step, and connects it to the event
 * streams of the injected error handler. The init block creates State, the password field group
 * and the promo code state. It then subscribes to error events that fill error texts, and to name
 * edits that clear those texts. A combineLatest over first name, last name, selected country and
 * password validity sets buttonEnabled. For example, first "Ann" with a blank last name gives
 * false. The country stream is seeded with its current value through startWith, because
 * combineLatest emits nothing until every source has emitted.
 */
package com.pritatec.signup.ui.personal

import androidx.databinding.ObservableBoolean
import app.ui.base.BaseViewModel
import app.ui.common.toObservable as asObservable
import app.ui.common.toObservable as observeChanges
import com.pritatec.data.common.model.CountryModel
import com.pritatec.docs.network.model.MarketplaceDocsResponseDO
import com.pritatec.signup.R
import data.remote.AuthRepository
import errors.ErrorHandler
import app.registration.SignupErrorHandler
import app.databinding.fields.NonNullObservableField
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function4
import io.reactivex.rxjava3.subjects.PublishSubject
import app.locale.LocaleProvider
import app.scheduler.SchedulerProvider
import app.bootstrap.SessionServices
import app.forms.FieldGroupHolder
import app.forms.PromoCodeState
import theme.ResourceStringProvider
import theme.StringResources

class PersonalInfoViewModel(
    val schedulers: SchedulerProvider,
    val signupRepository: SessionServices,
    private val docsRepository: AuthRepository,
    val errorHandler: ErrorHandler,
    private val locale: LocaleProvider,
    val args: PersonalInfoArgs,
    stringRes: StringResources
) : BaseViewModel() {

    /**
     * Handed to State as its first argument; nothing in this class emits on it.
     */
    val navigateEvents: PublishSubject<MarketplaceDocsResponseDO> = PublishSubject.create()

    /**
     * Lazy, so the locale and args.countries are read on first use, which is the first line of
     * init.
     */
    private val defaultCountry: CountryModel by lazy {
        CountryModel.default(locale.getCurrentLocale(), args.countries)
    }

    /**
     * Assigned exactly once, in init.
     */
    val state: State

    // Password (its rules view sets isValid)
    val passwordState: FieldGroupHolder

    /**
     * Its errorText is filled by the promo code error events subscribed in init.
     */
    val promoCode: PromoCodeState

    /** The names the screen's binding reads. */
    val formState: State get() = state
    val promoState: PromoCodeState get() = promoCode

    /**
     * The marketplace documents that the legal step shows, asked for with the registration token: no session
     * exists before the sign-up ends.
     */
    fun loadDocuments() = docsRepository.apiClient.let {
        // Sends the getMarketplaceDocuments call through the client's apiHelper with its default
        // header, and returns whatever execute returns.
        it.apiHelper.execute(it.apiConfig.getMarketplaceDocuments(it.apiHelper.defaultHeader(), args.preregistration.registrationToken))
    }

    init {
        // Kept in a local as well as in State so that the button's combineLatest can read the same
        // field.
        val selectedCountry = NonNullObservableField(defaultCountry)
        // Each cast to SignupErrorHandler throws ClassCastException if a different ErrorHandler is
        // injected. The country list is copied into new CountryModel instances that carry only
        // name and iso.
        state = State(
            navigateEvents,
            (errorHandler as SignupErrorHandler).alertEvents,
            (errorHandler as SignupErrorHandler).countryProhibitedEvents,
            NonNullObservableField(args.countries.map { CountryModel(it.name, it.iso) }),
            selectedCountry
        )

        // stringRes must be a ResourceStringProvider, or this cast throws.
        val label = (stringRes as ResourceStringProvider).getString(R.string.label_password)
        // Shared by passwordState and the button's combineLatest, so a change to its value
        // directly enables or disables the button.
        val isValid = ObservableBoolean()
        passwordState = FieldGroupHolder(
            NonNullObservableField(""),
            isValid,
            ObservableBoolean(true),
            NonNullObservableField(""),
            label
        )

        // Starts with an empty code, a false flag and no error text.
        promoCode = PromoCodeState(
            NonNullObservableField(""),
            ObservableBoolean(false),
            NonNullObservableField("")
        )

        // Each promo code error event replaces the text in promoCode.errorText.
        subscribe(
            (errorHandler as SignupErrorHandler).promoCodeErrorEvents
                .subscribe { message -> promoCode.errorText.set(message) })

        // Errors
        subscribe(
            (errorHandler as SignupErrorHandler).emailErrorEvents
                .subscribe { message -> state.emailError.set(message) })
        // Any edit to the first name clears its error text.
        subscribe(
            state.firstName.asObservable()
                .subscribe { state.firstNameError.set("") })

        // Surname errors land in lastNameError and stay until the next edit to the last name
        // clears them.
        subscribe(
            (errorHandler as SignupErrorHandler).surnameErrorEvents
                .subscribe { message -> state.lastNameError.set(message) })

        subscribe(
            state.lastName.asObservable()
                .subscribe { state.lastNameError.set("") })

        // Button
        subscribe(
            Observable
                .combineLatest(
                    state.firstName.asObservable(),
                    state.lastName.asObservable(),
                    selectedCountry.asObservable().startWith(Observable.just(selectedCountry.r())),
                    isValid.observeChanges(),
                    Function4 { first: String, last: String, country: CountryModel, valid: Boolean ->
                        first.isNotBlank() && last.isNotBlank() && country.name.isNotBlank() && valid
                    })
                .doOnNext { state.buttonEnabled.set(it) }
                .subscribe())
    }

}
