package com.pritatec.sms.ui.request

import app.ui.base.BaseViewModel
import com.pritatec.account.ui.security.pin.confirm.ConfirmPinLambdas
import countries.CountriesRepository
import app.events.GlobalTriggers
import app.ui.common.toObservable
import app.databinding.fields.NonNullObservableField
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import app.locale.LocaleProvider
import app.scheduler.SchedulerProvider
import app.twofactor2.TwoFactorRepository

class SmsRequestViewModel(
    private val schedulers: SchedulerProvider,
    private val smsRepository: TwoFactorRepository,
    countriesRepository: CountriesRepository,
    val simCardLocale: LocaleProvider,
    globalTriggers: GlobalTriggers,
) : BaseViewModel() {

    /**
     * Each subject carries view events, such as a button press. A PublishSubject replays nothing,
     * so an event sent before a subscriber attaches is dropped.
     */
    val sendSubject: PublishSubject<Any> = PublishSubject.create()
    val retrySubject: PublishSubject<Any> = PublishSubject.create()
    val cancelSubject: PublishSubject<Any> = PublishSubject.create()

    val pageState = RequestCodeState(
        actionTrigger = sendSubject,
        retryTrigger = retrySubject,
        errorTrigger = globalTriggers.messageTrigger.take(1),
        cancelTrigger = cancelSubject,
        selectedCountryNameField = NonNullObservableField(""),
        selectedCountryCodeField = NonNullObservableField("")
    )

    init {
        // The countries are fetched on the io scheduler, and the results are handled on the main
        // thread.
        countriesRepository.getCountries()
            .subscribeOn(schedulers.ioScheduler())
            .observeOn(schedulers.mainThreadScheduler())
            .doOnSuccess(SmsRequestLambdas(this, 4)::invoke)
            .map(ConfirmPinLambdas(26)::invoke)
            .subscribe(SmsRequestLambdas(this, 5)::invoke, SmsRequestLambdas(this, 1)::invoke)
            .collectDisposable()

        // combineLatest waits until both fields have emitted once, then re-emits the pair each
        // time either field changes.
        Observable.combineLatest(
            pageState.selectedCountryNameField.toObservable(),
            pageState.selectedCountryCodeField.toObservable()
        ) { name, code -> name to code }
            .subscribeOn(schedulers.ioScheduler())
            .observeOn(schedulers.mainThreadScheduler())
            .doOnNext(SmsRequestLambdas(this, 2)::invoke)
            .subscribe()
            .collectDisposable()
    }
}
