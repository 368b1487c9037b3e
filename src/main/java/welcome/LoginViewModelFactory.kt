package welcome

import app.account.DeviceIdStore
import app.auth2.UserSession
import app.form.validation.FieldValidator
import app.login.LoginPresenter
import app.scheduler.SchedulerProvider
import app.sms.SmsAnalytics
import dagger.internal.Factory
import javax.inject.Provider
import theme.StringResources

/**
 * The login screen's view model factory (the injector hands it to LoginFragment as its view model provider): each
 * call builds a new [LoginPresenter] from the seven providers, given in the presenter's parameter order.
 */
class LoginViewModelFactory(
    private val schedulers: Provider<*>,
    private val session: Provider<*>,
    private val emailValidator: Provider<*>,
    private val passwordValidator: Provider<*>,
    private val deviceIdStore: Provider<*>,
    private val strings: Provider<*>,
    private val smsAnalytics: Provider<*>,
) : Factory<LoginPresenter> {

    override fun get(): LoginPresenter = LoginPresenter(
        schedulers.get() as SchedulerProvider,
        session.get() as UserSession,
        emailValidator.get() as FieldValidator,
        passwordValidator.get() as FieldValidator,
        deviceIdStore.get() as DeviceIdStore,
        strings.get() as StringResources,
        smsAnalytics.get() as SmsAnalytics,
    )
}
