/*
 * For kind 0, builds a BiometryLoginViewModel from the activity's vmFactory. It reads one intent
 * flag, calls get() on eight providers held by the factory's dependencies, and passes them with a
 * fresh Action(25) and RetryDelay to the constructor. Kind 1 logs "confirmed" and shows a
 * NotificationTokenFragment, and any other kind logs "cancelled". Kind 0 returns the new view
 * model; the other kinds return Unit.
 */
package app.pin.login

import actions.Action
import app.analytics4.AnalyticsTracker
import app.auth2.ChallengeRepository
import app.auth2.UserSession
import app.biometric.BiometricKeyRepository
import biometry.BiometryCheckController
import com.pritatec.login.auth.ui.pincode.login.PinCodeLoginActivity
import javax.inject.Provider
import app.bootstrap2.NotificationTokenFragment
import theme.StringResources
import retry.RetryDelay
import app.scheduler.SchedulerProvider
import app.events.GlobalTriggers

// Creates the view model and handles the notification prompt answers; kind selects which one runs.
class PinCodeLoginSetup(
    val activity: PinCodeLoginActivity,
    val kind: Int,
): () -> Any
{
    override operator fun invoke(): Any
    {
        when(this.kind)
        {
            1 ->
            {
                this.activity.analyticsManager.logEvent(null, "confirmed")
                // The fragment is shown through the activity's support fragment manager with no
                // tag.
                NotificationTokenFragment().show(this.activity.supportFragmentManager, null)
                return Unit
            }
            0 ->
            {
                // Throws ClassCastException if vmFactory is not a PinCodeLoginViewModelFactory.
                val factory = this.activity.vmFactory as PinCodeLoginViewModelFactory
                // When the extra is absent the flag defaults to true, so only a caller that
                // explicitly sends false turns it off.
                val showBiometryOnly: Boolean = this.activity.getIntent().getBooleanExtra("KEY_SHOW_BIOMETRY_ONCE_READY", true)
                val authRepo = factory.dependencies
                // Each field must hold a Provider whose get() yields the expected type,
                // or these casts throw ClassCastException.
                val schedulerProvider: SchedulerProvider = (authRepo.schedulerProvider as Provider<*>).get() as SchedulerProvider
                val userSession: UserSession = (authRepo.userSession as Provider<*>).get() as UserSession
                val challengeRepo: ChallengeRepository = (authRepo.challengeRepository as Provider<*>).get() as ChallengeRepository
                val biometricKey: BiometricKeyRepository = (authRepo.biometricKeyRepository as Provider<*>).get() as BiometricKeyRepository
                val analytics: AnalyticsTracker = (authRepo.analytics as Provider<*>).get() as AnalyticsTracker
                val biometryCheckController: BiometryCheckController = (authRepo.biometryCheckController as Provider<*>).get() as BiometryCheckController
                val globalTriggers: GlobalTriggers = (authRepo.globalTriggers as Provider<*>).get() as GlobalTriggers
                val stringResources: StringResources = (authRepo.stringResources as Provider<*>).get() as StringResources
                // Each call with kind 0 resolves all eight providers again and builds a new view
                // model. The arguments are positional, so their order must match the constructor.
                return BiometryLoginViewModel(schedulerProvider, userSession, challengeRepo, biometricKey, analytics, biometryCheckController, showBiometryOnly, globalTriggers, stringResources, Action(25), RetryDelay())
            }
            else ->
            {
                this.activity.analyticsManager.logEvent(null, "cancelled")
                return Unit
            }
        }
    }
}
