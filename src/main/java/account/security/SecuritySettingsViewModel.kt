/*
 * Holds the security screen's state and runs its background work: loading the user with retries,
 * toggling biometric login and sending the SMS code. Its PublishSubjects are created first and
 * passed into ScreenState, so the screen and the view model share them. Every subscription is
 * handed to addDisposable, runs on the io scheduler and reports on the main thread.
 */
package account.security

import app.sms.SmsAnalytics
import androidx.databinding.ObservableBoolean
import app.ui.base.BaseViewModel
import app.biometric.BiometricKeyRepository
import com.pritatec.data.session.SessionManager
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import retry.RetryDelay
import app.scheduler.SchedulerProvider
import session.SessionStep
import session.SessionTask
import app.auth2.UserSession
import app.twofactor2.TwoFactorRepository
import app.account.UserRepository
import app.ui.common.delayInitialLoad
import app.ui.common.retryOnReasonsFromObservable

class SecuritySettingsViewModel constructor(
    val schedulers: SchedulerProvider,
    userRepository: UserRepository,
    val smsRepository: TwoFactorRepository,
    val smsAnalytics: SmsAnalytics,
    val biometryManager: BiometricKeyRepository,
    val session: UserSession,
    retryDelay: RetryDelay
) : BaseViewModel() {

    val cancelEvents: PublishSubject<Any> = PublishSubject.create()
    val phoneNumberEvents: PublishSubject<Any> = PublishSubject.create()
    val disableEvents: PublishSubject<Any> = PublishSubject.create()
    val uiEvents: PublishSubject<Any> = PublishSubject.create()
    val validateEvents: PublishSubject<Any> = PublishSubject.create()

    val uiState: ScreenState

    init {
        // The SMS two-factor switch starts in the on state.
        uiState = ScreenState(
                BiometryState(phoneNumberEvents, disableEvents),
                Sms2FaState(ObservableBoolean(true), validateEvents, uiEvents),
                cancelEvents
        )

        // refreshUser(false) runs on io; subscribe, finally, success and error each report through
        // SecurityCallback or SecurityAction, and retry clicks, delayed by retryDelay, and code
        // requests are given as retry reasons.
        val load = userRepository.refreshUser(false).subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainThreadScheduler())
                .doOnSubscribe(SecurityCallback(this, 1))
                .doFinally(SecurityAction(this, 2))
                .doOnSuccess(SecurityCallback(this, 2))
                .doOnError(SecurityCallback(this, 3))
                .retryOnReasonsFromObservable(
                        uiState.loadState.retryClicks.delayInitialLoad(retryDelay),
                        uiState.twoFactorState.codeRequests
                )
        addDisposable(load.subscribe())
    }


    /**
     * The biometry switch, as the screen reads it on every change: turning it on while no key is
     * stored asks for the biometric prompt (validateEvents), turning it off deletes the stored key.
     * While biometry is unavailable (offline) nothing changes.
     */
    fun onBiometryToggled(enabled: Boolean) {
        // The keystore is read on every toggle, so the switch is compared with the key actually
        // present. Enabling when a key already exists, or disabling when none exists, returns at
        // once.
        val keyStored = BiometricKeyRepository.getKeyStore().containsAlias("BIOMETRIC_KEY_NAME")
        if (!uiState.biometry.available.get() || enabled == keyStored) return
        // A failed delete is swallowed by onErrorComplete, so nothing reports it.
        if (enabled) validateEvents.onNext(Unit) else addDisposable(biometryManager.deleteKey().onErrorComplete().subscribe())
    }

    /** After the prompt and a fresh token: the key pair is made and its public key registered, then the switch reads as on. */
    fun onBiometryActivated(accessToken: String) {
        // The cast throws ClassCastException unless session and its inner manager are these two
        // SessionManager types.
        val authenticator = (session as SessionManager).sessionManager as app.session.SessionManager
        addDisposable(authenticator.registerBiometry(accessToken).subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainThreadScheduler())
                .subscribe({
                    // Success clears loading and shows the switch as on; errors go to
                    // SecurityCallback case 0, the same handler that onBiometryActivationFailed
                    // uses.
                    uiState.biometry.loading.set(false)
                    uiState.biometry.enabled.set(true)
                }, SecurityCallback(this, 0)))
    }

    fun onBiometryActivationFailed(error: Throwable) = SecurityCallback(this, 0).accept(error)

    fun sendSmsCode() {
        val inProgress = uiState.contentState.loading
        // The loading flag doubles as a guard: it is set before subscribing, so a second call
        // while it is true is ignored.
        if (!inProgress.get()) {
            inProgress.set(true)
            val sessionManager = session as SessionManager
            // onErrorResumeNext runs SessionStep 1 after a failure, and onErrorComplete swallows
            // whatever error remains, so SecurityAction 1 runs once however the chain ends.
            val disposable = Single.fromCallable(SessionTask(sessionManager, 1))
                    .flatMapCompletable(SessionStep(sessionManager, 0))
                    .onErrorResumeNext(SessionStep(sessionManager, 1))
                    .onErrorComplete()
                    .subscribeOn(schedulers.ioScheduler())
                    .observeOn(schedulers.mainThreadScheduler())
                    .subscribe(SecurityAction(this, 1))
            addDisposable(disposable)

        }
    }


}
