/*
 * Drives the login screen. It builds a LoginViewState from its subjects and the stored device id,
 * and clears a field's validation error whenever that field is edited. On submit it validates both
 * fields before sending the login request. A successful request saves the login and starts the
 * session before LoginResultHandler receives the result, and failures go to the same handler with
 * a different code. Every subscription is added as a disposable on the base view model.
 */
package app.login

import app.account.DeviceIdStore
import app.auth.data.AuthDataRepository
import app.auth2.UserSession
import app.ui.common.toObservableField
import app.databinding.fields.NonNullObservableField
import app.form.validation.FieldValidator
import app.scheduler.SchedulerProvider
import app.sms.SmsAnalytics
import theme.StringResources
import app.ui.base.BaseViewModel
import com.pritatec.data.session.SessionManager
import com.pritatec.data.user.model.AuthenticationAction
import com.pritatec.data.user.model.body.LoginCredentials
import error.ErrorModel
import optional.OptionalTrigger

/**
 * Login screen view logic and state.
 */
class LoginPresenter(
    private val schedulers: SchedulerProvider,
    private val session: UserSession,
    private val emailValidator: FieldValidator,
    private val passwordValidator: FieldValidator,
    userManager: DeviceIdStore,
    val strings: StringResources,
    val smsAnalytics: SmsAnalytics) : BaseViewModel() {

    val loadingSubject = of.b_2<Unit>()
    /**
     * These subjects are passed into LoginViewState in init. A PublishSubject replays nothing, so
     * a view must already be subscribed to see an emission.
     */
    val deviceIdSubject: io.reactivex.rxjava3.subjects.PublishSubject<Unit> = io.reactivex.rxjava3.subjects.PublishSubject.create()
    val sms2FASubject: io.reactivex.rxjava3.subjects.PublishSubject<AuthenticationAction> = io.reactivex.rxjava3.subjects.PublishSubject.create()
    val enterPhoneNumberSubject: io.reactivex.rxjava3.subjects.PublishSubject<Unit> = io.reactivex.rxjava3.subjects.PublishSubject.create()
    val retryPolicy = OptionalTrigger<ErrorModel>()

    val model: LoginViewState

    init {
        // The device id is read once, at construction.
        val deviceIdValue = NonNullObservableField(userManager.getDeviceId())

        model = LoginViewState(
            deviceIdValue,
            loadingSubject,
            deviceIdSubject,
            sms2FASubject,
            enterPhoneNumberSubject,
            retryPolicy.optionalFlowable
        )

        // Typing into either field clears only that field's error, so a message from the last
        // submit goes away once the user edits that field.
        addDisposable(model.emailText.toObservableField()
            .doOnNext { model.emailValidationError.set(null) }
            .subscribe())
        addDisposable(model.passwordText.toObservableField()
            .doOnNext { model.passwordValidationError.set(null) }
            .subscribe())
    }

    /**
     * The dev config screen's result: the test user it hands back is filled in as the e-mail (with an empty
     * password, as that screen gives none) and the login is submitted.
     */
    fun applyDevConfig(result: android.os.Bundle) {
        // Without a test user, the call returns before it touches the fields or submits.
        val testUser = result.getString("KEY_TEST_USER") ?: return
        model.emailText.set(testUser)
        model.passwordText.set("")
        submit()
    }

    fun submit() {
        // Both validators always run, so both fields show their errors together instead of
        // stopping at the first failure.
        val emailResult = emailValidator.validate(model.emailText.r())
        val passwordResult = passwordValidator.validate(model.passwordText.r())

        model.emailValidationError.set(emailResult.error)
        model.passwordValidationError.set(passwordResult.error)

        // If either check fails, no request is made and loading is left as it was.
        if (emailResult.valid && passwordResult.valid) {
            model.loading.set(true)
            val email = model.emailText.r()
            val password = model.passwordText.r()
            val deviceId = model.deviceId.r()

            // These casts need session to be a SessionManager whose authRepository is an
            // AuthDataRepository, or they throw before any request is built.
            val sessionManager = session as SessionManager
            val authRepository = sessionManager.authRepository as AuthDataRepository
            val remoteSource = authRepository.remoteSource
            val requestHelper = remoteSource.requestHelper
            val requestHeader = requestHelper.header()
            val credentials = LoginCredentials(email, password, deviceId)
            // The two doOnSuccess steps run in this order, so the login is saved before the
            // session starts. If either step throws, the Single fails and the error handler
            // receives it instead.
            val loginRequest = requestHelper.execute(remoteSource.service.login(requestHeader, credentials))
                .doOnSuccess { authRepository.saveLogin(it) }
                .doOnSuccess { sessionManager.startSession(sessionManager.toUserSession(it)) }

            // Work runs on the io scheduler and results arrive on the main thread, where
            // LoginResultHandler clears loading and emits the route (2) or the error (3).
            addDisposable(
                loginRequest
                    .subscribeOn(schedulers.ioScheduler())
                    .observeOn(schedulers.mainThreadScheduler())
                    .subscribe({ LoginResultHandler(this, 2)(it) }, { LoginResultHandler(this, 3)(it) }))
        }
    }
}
