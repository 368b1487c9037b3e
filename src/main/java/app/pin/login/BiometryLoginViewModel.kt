package app.pin.login

import app.analytics4.AnalyticsTracker
import app.auth2.ChallengeRepository
import app.auth2.SessionActions
import app.auth2.UserSession
import app.biometric.BiometricKeyRepository
import app.common.retryHandler
import app.common.retryWithDelay
import app.ui.common.toObservable
import app.events.GlobalTriggers
import app.filters.FilterLambdas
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
import ef.H_2
import ef.S_2
import ef.u0_2
import error.ErrorModel
import java.util.concurrent.TimeUnit
import Te.*

/**
 * Drives the PIN and biometry login screen: loads the auth challenge on creation, feeds debounced
 * PIN input to callbacks and turns failures into events that loginFlow exposes.
 */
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
  timer: X3.b_2,
  retryDelay: RetryDelay
) : BaseViewModel() {

  val _pinValidationEvents = io.reactivex.rxjava3.subjects.PublishSubject.create<ErrorDO>()
  val _biometryEvents = of.b_2<Unit>()
  val emailLoginEvents = of.b_2<Unit>()
  val errorMessages = io.reactivex.rxjava3.subjects.PublishSubject.create<ErrorModel>()
  val _navigationEvents = of.b_2<Unit>()

  /**
   * Groups keyboard state with every event stream, so the screen observes one object; keyboard
   * biometry comes from biometryUseCase, not the constructor flag.
   */
  val loginFlow = PinCodeLoginState(
    PinKeyboardState(biometryUseCase.biometryEnabled),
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
    addDisposable(login.onErrorComplete().subscribe())
  }

  fun logout() {
    val userSession = session as UserSessionImpl
    val clearSession = df.d_2(SessionActions(userSession, 0), 2)
    val logoutFlow = df.b_2(0, clearSession, userSession.store.clear())
    val completable = df.b_2(4, logoutFlow, af.d_2.g)
    val subscribed = completable.h(schedulers.ioScheduler)
    val mainScheduler = schedulers.mainThreadScheduler
    val observer = cf.a_2(SessionCallbacks(this, 1))
    try {
      subscribed.f(df.h_2(observer, mainScheduler))
    } catch (e: NullPointerException) {
      // A NullPointerException passes through unchanged, so it is never wrapped a second time.
      throw e
    } catch (e: Throwable) {
      // Any other failure is reported and passed out wrapped in a NullPointerException
      io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(e)
      io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(e)
      val wrapped = NullPointerException("Actually not, but can't pass out an exception otherwise...")
      wrapped.initCause(e)
      throw wrapped
    }
    addDisposable(observer)
  }

  fun handleError(message: String?, error: Throwable) {
    // Cleared first, so every branch below, logout included, leaves the keyboard out of loading.
    loginFlow.keyboard.loading.set(false)
    timber.log.Timber.e(error, "$message failed")
    when (error) {
      is ResponseException.Application -> {
        // Only the first listed error is used; first() throws on an empty list.
        val model = error.response.errors.first()
        val response = error.response
        // Order matters: logout wins over PIN validation, which wins over system updating.
        when {
          response.logoutNeeded() -> logout()
          response.pinLoginValidation() -> _pinValidationEvents.c(model)
          // A missing title becomes an empty string.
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
    // Loads on the io scheduler and delivers on main; the three callbacks run in this order, and
    // retries are driven by loginFlow.retryRequests with retryDelay.
    val challenge = authChallenge.loadChallenge()
        .i(schedulers.ioScheduler)
        .f(schedulers.mainThreadScheduler)
    val withFirstCallback = hf.d_2(challenge, FunctionAdapter(LoginCallbacks(this, 8), 13), 1)
    val withSecondCallback = hf.d_2(withFirstCallback, FunctionAdapter(LoginCallbacks(this, 3), 14), 2)
    val withErrorCallback = hf.d_2(withSecondCallback, FunctionAdapter(LoginCallbacks(this, 4), 15), 0)
    addDisposable(retryWithDelay(withErrorCallback, retryHandler(loginFlow.retryRequests, retryDelay)).y())

    val keyboard = loginFlow.keyboard
    // Biometry starts inactive; enabled follows the constructor flag.
    keyboard.biometry.active.set(false)
    keyboard.biometry.enabled.set(biometryEnabled)
    keyboard.header.description.set(strings.getString(2132019213))
    keyboard.biometry.label.set(strings.getString(2132017234))

    val logoutTriggers = globalTriggers.logoutTrigger
        .B(schedulers.ioScheduler)
        .v(schedulers.mainThreadScheduler)
    val logoutObserver = kf.d_2(FunctionAdapter(LoginCallbacks(this, 5), 17), af.d_2.e)
    logoutTriggers.z(logoutObserver)
    addDisposable(logoutObserver)

    val pinInput = S_2(toObservable(keyboard.pinCode), FunctionAdapter(FilterLambdas(28), 18), 0)
    // Callbacks run only after PIN input pauses for 250 ms.
    val debounced = pinInput.l(250L, TimeUnit.MILLISECONDS, schedulers.ioScheduler)
    val withEachCallback = H_2(debounced, FunctionAdapter(LoginCallbacks(this, 1), 11), af.d_2.d, af.d_2.c)
    addDisposable(withEachCallback.o(FunctionAdapter(LoginCallbacks(this, 2), 12)).e())
  }

  fun wrapCompletable(completable: df.b_2): df.d_2 {
    val handler = FunctionAdapter(LoginCallbacks(this, 6), 22)
    val source: Any = completable
    val observable = if (source is bf.b_2) source.b() else df.n_2(completable, 0)
    return df.d_2(u0_2(observable, handler, 2), 4)
  }

  public override fun onCleared() {
    super.onCleared()

    // Drops the stored challenge when this screen is cleared.
    authChallenge.currentChallenge.set(null)
  }
}
