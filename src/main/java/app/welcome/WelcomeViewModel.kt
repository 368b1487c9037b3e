package app.welcome

import optional.OptionalTrigger
import app.scheduler.SchedulerProvider
import app.auth2.UserSession
import app.events.GlobalTriggers
import app.remoteconfig.RemoteConfig
import app.suicideconfig.SuicideConfig
import app.ui.base.BaseViewModel
import app.update.AppUpdateController
import version.UpdateChecker as UpdateConfig

class WelcomeViewModel(
    val schedulers: SchedulerProvider,
    val session: UserSession,
    val globalTriggers: GlobalTriggers,
    val updateConfig: UpdateConfig,
    val suicideConfig: SuicideConfig,
    val remoteConfig: RemoteConfig,
    val inAppUpdate: AppUpdateController
) : BaseViewModel() {

    /**
     * All four triggers take the same argument, but each is a separate instance.
     */
    val tutorialTrigger = OptionalTrigger<Unit>()
    val pinUserTrigger = OptionalTrigger<Unit>()
    val updateTrigger = OptionalTrigger<Boolean>()
    val suicideTrigger = OptionalTrigger<Unit>()

    /**
     * Holds these same four instances, not copies, so consume() called through triggerState acts
     * on the fields above.
     */
    val triggerState: TriggerState = TriggerState(
        tutorialTrigger = tutorialTrigger,
        pinUserTrigger = pinUserTrigger,
        updateTrigger = updateTrigger,
        suicideTrigger = suicideTrigger
    )

    /**
     * A session error raised while the launcher routes sends the user to the tutorial, where they
     * log in again.
     */
    fun onSessionTriggered(error: Any?) {
        tutorialTrigger.setValue(Unit)
    }

    /** The global error trigger is the server's demand for an update: the update screen opens, forced. */
    fun onErrorTriggered(signal: Any?) {
        updateTrigger.setValue(true)
    }

}
