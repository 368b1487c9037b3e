/*
 * Drives the SMS code screen. Each change of state.pinCode passes handler type 6, then the
 * ConfirmPinLambdas(28) filter, and codes that pass set loading and start the server check built
 * by handler type 2. A countdown writes the seconds left before a resend into
 * state.resendCodeSeconds. The subjects declared here are handed to ValidateState, so the view
 * reads events through state.
 */
package com.pritatec.sms.ui.validate

import app.sms.SmsAnalytics
import app.databinding.fields.NonNullObservableField
import app.ui.common.toObservable
import app.events.GlobalTriggers
import app.scheduler.SchedulerProvider
import app.twofactor2.TwoFactorRepository
import app.ui.base.BaseViewModel
import com.pritatec.account.ui.security.pin.confirm.ConfirmPinLambdas
import com.pritatec.data.user.model.AuthenticationAction
import error.ErrorModel
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * ViewModel for SMS code validation.
 * Handles SMS code validation and the resend timer.
 */
class ValidateCodeViewModel(
  val schedulers: SchedulerProvider,
  val repository: TwoFactorRepository,
  val smsAnalytics: SmsAnalytics,
  globalTriggers: GlobalTriggers,
  val action: AuthenticationAction,
) : BaseViewModel() {

  /**
   * Resend timeout in seconds.
   */
  val resendTimeoutSeconds = 120L

  // -- Events --

  /** Fires on successful validation. */
  val successSubject: io.reactivex.rxjava3.subjects.PublishSubject<Unit> = io.reactivex.rxjava3.subjects.PublishSubject.create()

  /**
   * Given to the state as keyboardTrigger; handler type 0 calls c on it after a failed check.
   */
  val onResultSubject: io.reactivex.rxjava3.subjects.PublishSubject<Unit> = io.reactivex.rxjava3.subjects.PublishSubject.create()

  /**
   * Given to the state as toPopScreen; handler type 3 uses it when sms2faCodeExpired() is true.
   */
  val toPopScreenSubject: io.reactivex.rxjava3.subjects.PublishSubject<Unit> = io.reactivex.rxjava3.subjects.PublishSubject.create()

  /**
   * Given to the state as toDismissValidation; handler type 3 uses it when sms2faWrongStatus() is
   * true.
   */
  val dismissSubject: io.reactivex.rxjava3.subjects.PublishSubject<Unit> = io.reactivex.rxjava3.subjects.PublishSubject.create()

  /** Fires on validation failure. */
  val loginFailureSubject: io.reactivex.rxjava3.subjects.PublishSubject<ErrorModel> = io.reactivex.rxjava3.subjects.PublishSubject.create()

  // -- UI State --

  val state = ValidateState(
    resendCodeSeconds = NonNullObservableField(resendTimeoutSeconds.toLong()),
    successTrigger = successSubject,
    loginFailureTrigger = loginFailureSubject,
    logoutTrigger = ef.Z0_2(globalTriggers.messageTrigger),
    toPopScreen = toPopScreenSubject,
    toDismissValidation = dismissSubject,
    keyboardTrigger = onResultSubject,
  )

  init {
    // Handler type 2 ends with onErrorComplete, so a failed check completes its inner Completable,
    // and this stream keeps taking new codes instead of terminating.
    val subscription = state.pinCode.toObservable()
      .doOnNext { ValidateViewModelHandler(this, 6).invoke(it) }
      .filter { ConfirmPinLambdas(28).invoke(it) as Boolean }
      .doOnNext { ValidateViewModelHandler(this, 1).invoke(it) }
      .flatMapCompletable { ValidateViewModelHandler(this, 2).invoke(it) as Completable }
      .subscribe()
    addDisposable(subscription)
    // Start resend timer
    startResendTimer()
  }

  // -- Timer --

  fun startResendTimer() {
    val unit = TimeUnit.SECONDS
    // Emits 1 to 120, the first at once and then one per second on the main thread. Type 4 turns
    // each tick into seconds left, 119 down to 0, and type 5 stores it over the starting value of
    // 120.
    val timer = Observable.intervalRange(1L, resendTimeoutSeconds, 0L, 1L, unit, schedulers.mainThreadScheduler())
      .map { ValidateViewModelHandler(this, 4).invoke(it) as Long }
      .subscribe { ValidateViewModelHandler(this, 5).invoke(it) }
    addDisposable(timer)
  }

}
