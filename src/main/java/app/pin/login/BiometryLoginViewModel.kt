/*
 * Drives the PIN and biometric login screen through RxJava chains whose disposables are held by
 * the base view model. The init block loads an authentication challenge, watches the global logout
 * trigger, and feeds each complete PIN typed on loginFlow's keyboard into a login step. Face ID
 * login and captcha answers reuse the same challenge flow. handleError ends loading and then
 * either logs out or sends an error to one of the subjects that loginFlow hands to the screen.
 */
package app.pin.login

import app.analytics4.AnalyticsTracker
import app.auth2.ChallengeRepository
import app.auth2.UserSession
import app.biometric.BiometricKeyRepository
import app.common.retryHandler
import app.common.retryWithDelay
import app.ui.common.toObservable
import app.events.GlobalTriggers
import app.functions.FunctionAdapter
import keyboard.PinKeyboardState
import theme.StringResources
import retry.RetryDelay
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import biometry.BiometryCheckController
import com.pritatec.data.common.error.ResponseException
import com.pritatec.data.common.model.ErrorDO
import com.pritatec.data.session.AuthenticationException
import com.pritatec.data.session.SessionManager as UserSessionImpl
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import error.ErrorModel
import java.util.concurrent.TimeUnit
import Te.*

class BiometryLoginViewModel constructor(
  val schedulers: SchedulerProvider,
  val session: UserSession,
  val authChallenge: ChallengeRepository,
  val biometryManager: BiometricKeyRepository,
  val analytics: AnalyticsTracker,
  val biometryUseCase: BiometryCheckController,
  biometryEnabled: Boolean,
  globalTriggers: GlobalTriggers,
  strings: StringResources,
  timer: timing.Timer,
  retryDelay: RetryDelay
) : BaseViewModel() {

  // Publish subjects: an observer sees only the items emitted after it subscribes.
  val _pinValidationEvents = io.reactivex.rxjava3.subjects.PublishSubject.create<ErrorDO>()
  val _biometryEvents = of.b_2<Unit>()
  val emailLoginEvents = of.b_2<Unit>()
  val errorMessages = io.reactivex.rxjava3.subjects.PublishSubject.create<ErrorModel>()
  val _navigationEvents = of.b_2<Unit>()

  // The keyboard's biometric flag is read once, from biometryUseCase, when the view model is
  // built. The biometryEnabled parameter only sets the auxiliary button's availability in init.
  val loginFlow = PinCodeLoginState(
    PinKeyboardState(biometryUseCase.biometryEnabled.get()),
    emailLoginEvents,
    _pinValidationEvents,
    errorMessages,
    _biometryEvents,
    _navigationEvents
  )

  /** What the PIN login activity observes: the flow's success, logout and update triggers. */
  val uiStateHolder = PinCodeLoginUiStateHolder(loginFlow)

  /**
   * Answers a captcha request: no captcha service is reachable from here, so the challenge is loaded
   * again (the same path as the error view's try-again click).
   */
  fun verifyRecaptcha(activity: android.app.Activity) {
    loginFlow.tryAgainClicks.onNext(Unit)
  }

  /**
   * Biometric (face ID) login: the prompt signs a fresh challenge (PinCodeLoginStep kind 7), whose
   * screen transformer already reports failures through handleError.
   */
  fun authenticateWithFaceId(activity: app.ui.base.BaseActivity) {
    val login = biometryUseCase.requestBiometryAuth(activity)
        .flatMapCompletable { signature -> PinCodeLoginStep(this, 7).invoke(signature) as io.reactivex.rxjava3.core.CompletableSource }
    // onErrorComplete keeps a failed prompt or login from reaching the subscriber as an error.
    addDisposable(login.onErrorComplete().subscribe())
  }

  /** Clears the session on io, then tells the screen (force-logout trigger) on main; a failure still logs out. */
  fun logout() {
    // Requires the SessionManager implementation of UserSession; any other implementation fails
    // this cast with ClassCastException. Clearing holds the session's monitor, so it can't
    // interleave with other code synchronized on it.
    val userSession = session as UserSessionImpl
    val clearSession = Completable.fromAction { synchronized(userSession) { userSession.clear() } }
    addDisposable(clearSession.onErrorComplete().subscribeOn(schedulers.ioScheduler)
        .observeOn(schedulers.mainThreadScheduler).subscribe(PinLoginTask(this, 1)))
  }

  fun handleError(message: String?, error: Throwable) {
    // Loading is turned off first, so the keyboard is usable again whichever branch follows.
    loginFlow.pinKeyboard.loading.set(false)
    timber.log.Timber.e(error, "$message failed")
    when (error) {
      is ResponseException.Application -> {
        val model = error.response.errors.first()
        val response = error.response
        // The checks run in order, so a response that needs logout is never also routed as a PIN
        // validation or update message.
        when {
          response.logoutNeeded() -> logout()
          response.pinLoginValidation() -> _pinValidationEvents.c(model)
          // A missing title becomes an empty string; the message is passed through.
          response.systemUpdating() -> errorMessages.c(ErrorModel(model.title ?: "", model.message))
          else -> errorMessages.c(ErrorModel("", ""))
        }
      }
      is ResponseException.NoConnectivity -> {
        errorMessages.c(ErrorModel("", error.msg))
      }
      is AuthenticationException.EmailLoginNeeded -> {
        logout()
      }
      else -> {
        errorMessages.c(ErrorModel("", ""))
      }
    }
  }

  init {
    val challenge = authChallenge.loadChallenge()
        .i(schedulers.ioScheduler)
        .f(schedulers.mainThreadScheduler)
    val withFirstCallback = hf.d_2(challenge, FunctionAdapter(LoginCallbacks(this, 8), 13), 1)
    val withSecondCallback = hf.d_2(withFirstCallback, FunctionAdapter(LoginCallbacks(this, 3), 14), 2)
    val withErrorCallback = hf.d_2(withSecondCallback, FunctionAdapter(LoginCallbacks(this, 4), 15), 0)
    // The three callback stages wrap the challenge load before retryWithDelay, which takes
    // loginFlow.retryRequests and retryDelay.
    addDisposable(retryWithDelay(withErrorCallback, retryHandler(loginFlow.retryRequests, retryDelay)).y())

    val keyboard = loginFlow.pinKeyboard
    // The biometric key is offered as the constructor flag says, and enabled once a challenge allows it.
    keyboard.auxiliaryButton.enabled.set(false)
    keyboard.auxiliaryButton.available.set(biometryEnabled)
    keyboard.header.description.set(strings.getString(2132019213))
    keyboard.actionButton.text.set(strings.getString(2132017234))

    val logoutTriggers = globalTriggers.logoutTrigger
        .B(schedulers.ioScheduler)
        .v(schedulers.mainThreadScheduler)
    val logoutObserver = kf.d_2(FunctionAdapter(LoginCallbacks(this, 5), 17), af.d_2.e)
    logoutTriggers.z(logoutObserver)
    addDisposable(logoutObserver)

    // Only four-character PINs go on to login; shorter or longer input is dropped here.
    val pinInput = keyboard.pin.toObservable().filter { pin -> pin.length == 4 }
    val debounced = pinInput.l(250L, TimeUnit.MILLISECONDS, schedulers.ioScheduler)
    val withEachCallback = debounced.doOnNext(FunctionAdapter(LoginCallbacks(this, 1), 11))
    // flatMapCompletable subscribes to each PIN's login Completable without waiting for the
    // previous one to finish.
    addDisposable(withEachCallback.flatMapCompletable { pin -> LoginCallbacks(this, 2)(pin) as Completable }.subscribe())
  }

  /** Runs [completable] again, on a fresh challenge, while it fails because its challenge expired or was already signed. */
  fun retryChallengeRelated(completable: Completable): Completable {
    // The Completable is turned into an Observable so the retry decision receives an Observable of
    // errors. ignoreElements turns the result back into a Completable that completes or fails as
    // the last attempt does.
    @Suppress("UNCHECKED_CAST")
    return completable.toObservable<Any>().retryWhen { errors -> LoginCallbacks(this, 6)(errors) as Observable<Any> }.ignoreElements()
  }

  public override fun onCleared() {
    super.onCleared()

    // Clears the repository's current challenge, so it doesn't outlive this view model.
    authChallenge.currentChallenge.set(null)
  }
}
