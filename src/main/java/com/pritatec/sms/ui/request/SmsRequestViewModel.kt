/*
 * Loads the country list when created and keeps a submit-enabled flag in step with the ISO code
 * and calling code fields. Both fields and the outgoing streams sit together in one State object.
 * Callers push into the three subjects, and the State passes those events on as its success,
 * failure and dismissal triggers. The logout trigger comes from the global message stream. Every
 * subscription made in init is disposed when the view model is cleared.
 */
package com.pritatec.sms.ui.request

import app.ui.base.BaseViewModel
import com.pritatec.account.ui.security.pin.confirm.ConfirmPinLambdas
import countries.CountriesRepository
import app.events.GlobalTriggers
import app.ui.common.toObservable
import app.databinding.fields.NonNullObservableField
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import com.pritatec.data.user.model.AuthenticationAction
import error.ErrorModel
import app.locale.LocaleProvider
import app.scheduler.SchedulerProvider
import app.twofactor2.TwoFactorRepository

class SmsRequestViewModel(
    val schedulers: SchedulerProvider,
    val smsRepository: TwoFactorRepository,
    countriesRepository: CountriesRepository,
    val simCardLocale: LocaleProvider,
    globalTriggers: GlobalTriggers,
) : BaseViewModel() {

    /**
     * PublishSubject keeps no value to replay, so a subscriber that attaches after an emission
     * never sees it.
     */
    val sendSubject: PublishSubject<AuthenticationAction> = PublishSubject.create()
    val retrySubject: PublishSubject<ErrorModel> = PublishSubject.create()
    val cancelSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Both fields start as empty strings, so the first combined value below is false until each
     * one gets text.
     */
    internal val pageState = State(
        successTrigger = sendSubject,
        loginFailureTrigger = retrySubject,
        logoutTrigger = globalTriggers.messageTrigger.take(1),
        toDismiss = cancelSubject,
        isoCode = NonNullObservableField(""),
        callingCode = NonNullObservableField("")
    )

    init {
        // The countries are fetched on the io scheduler and delivered on the main thread. Each
        // result is mapped before it reaches the success handler, and an error goes to a separate
        // handler.
        countriesRepository.getCountries()
            .subscribeOn(schedulers.ioScheduler())
            .observeOn(schedulers.mainThreadScheduler())
            .doOnSubscribe(RequestCodeViewModelHandler(this, 4)::invoke)
            .map(ConfirmPinLambdas(26)::invoke)
            .subscribe(RequestCodeViewModelHandler(this, 5)::invoke, RequestCodeViewModelHandler(this, 1)::invoke)
            .disposeOnCleared()

        // combineLatest waits until both fields have emitted once, then re-checks them each time
        // either field changes: the button is enabled while both hold a value.
        Observable.combineLatest(
            pageState.isoCode.toObservable(),
            pageState.callingCode.toObservable()
        ) { name, code -> name.isNotEmpty() && code.isNotEmpty() }
            .subscribeOn(schedulers.ioScheduler())
            .observeOn(schedulers.mainThreadScheduler())
            .doOnNext(RequestCodeViewModelHandler(this, 2)::invoke)
            .subscribe()
            .disposeOnCleared()
    }
}
