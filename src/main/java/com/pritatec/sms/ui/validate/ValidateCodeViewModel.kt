package com.pritatec.sms.ui.validate

import app.sms.SmsAnalytics
import app.databinding.fields.NonNullObservableField
import app.ui.common.toObservable
import app.events.GlobalTriggers
import dallerex.MultiTypeWrapper
import app.scheduler.SchedulerProvider
import app.twofactor2.TwoFactorRepository
import app.ui.base.BaseViewModel
import com.pritatec.account.ui.security.pin.confirm.ConfirmPinLambdas
import com.pritatec.data.user.model.AuthenticationAction
import error.ErrorModel
import java.util.concurrent.TimeUnit
import Te.*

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
   * Exposed to the view as keyboardTrigger and fired by handler 0 once the entered code is reset.
   */
  val onResultSubject: io.reactivex.rxjava3.subjects.PublishSubject<Unit> = io.reactivex.rxjava3.subjects.PublishSubject.create()

  val toPopScreenSubject: io.reactivex.rxjava3.subjects.PublishSubject<Unit> = io.reactivex.rxjava3.subjects.PublishSubject.create()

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
    // Observe pinCode changes and validate
    val pinCodeChanges = state.pinCode.toObservable()
    // Order matters here. Errors clear on every change, codes then pass the filter, and only codes
    // that pass set loading and start validation.
    val clearErrors = ValidateCallbackAdapter(ValidateViewModelHandler(this, 6), 1)
    val withClearedErrors = ef.H_2(pinCodeChanges, clearErrors, af.d_2.d, af.d_2.c)
    val codeFilter = ValidateCallbackAdapter(ConfirmPinLambdas(28), 2)
    val filteredCodes = ef.S_2(withClearedErrors, codeFilter, 0)
    val showLoading = ValidateCallbackAdapter(ValidateViewModelHandler(this, 1), 3)
    val loadingCodes: io.reactivex.rxjava3.core.Observable<String> =
      ef.H_2(filteredCodes, af.c_2(showLoading), MultiTypeWrapper(showLoading, 23), af.c_2(showLoading))
    val validate = ValidateCallbackAdapter(ValidateViewModelHandler(this, 2), 4)
    // Kept in the view model's disposables so the validation pipeline is released with it.
    val subscription = loadingCodes.o(validate).e()
    addDisposable(subscription)
    // Start resend timer
    startResendTimer()
  }

  // -- Timer --

  fun startResendTimer() {
    val unit = TimeUnit.SECONDS
    // Each tick is mapped by handler 4 to remaining seconds and written to state by handler 5. The
    // state already shows the full 120 before the first tick.
    val ticks = io.reactivex.rxjava3.core.Observable.intervalRange(1L, resendTimeoutSeconds, 0L, 1L, unit, schedulers.mainThreadScheduler())
    val remainingSeconds = ValidateCallbackAdapter(ValidateViewModelHandler(this, 4), 8)
    val countdown: io.reactivex.rxjava3.core.Observable<Long> = ef.u0_2(ticks, remainingSeconds, 0)
    val showSeconds = ValidateCallbackAdapter(ValidateViewModelHandler(this, 5), 9)
    val timer = kf.d_2(showSeconds, af.d_2.e)
    countdown.z(timer)
    // Released together with the view model's other disposables.
    addDisposable(timer)
  }

}
