package welcome

import app.auth2.UserSession
import app.events.GlobalTriggers
import app.remoteconfig.RemoteConfig
import app.scheduler.SchedulerProvider
import app.suicideconfig.SuicideConfig
import app.update.AppUpdateController
import app.welcome.WelcomeViewModel
import dagger.internal.Factory
import javax.inject.Provider
import version.UpdateChecker

/**
 * The launcher's view model factory (the welcome injector hands it to WelcomeActivity as its view
 * model provider): each call builds a new [WelcomeViewModel] from the seven providers, given in the
 * view model's parameter order.
 */
class WelcomeDependencies(
    private val schedulers: Provider<*>,
    private val session: Provider<*>,
    private val globalTriggers: Provider<*>,
    private val updateConfig: Provider<*>,
    private val suicideConfig: Provider<*>,
    private val remoteConfig: Provider<*>,
    private val inAppUpdate: Provider<*>,
) : Factory<WelcomeViewModel> {

    override fun get(): WelcomeViewModel = WelcomeViewModel(
        schedulers.get() as SchedulerProvider,
        session.get() as UserSession,
        globalTriggers.get() as GlobalTriggers,
        updateConfig.get() as UpdateChecker,
        suicideConfig.get() as SuicideConfig,
        remoteConfig.get() as RemoteConfig,
        inAppUpdate.get() as AppUpdateController,
    )
}
