/*
 * View model that exposes main-screen triggers and runs the session flow. The triggers are built
 * once at construction, mostly by wrapping each GlobalTriggers stream. The restart trigger is
 * derived from appUpdateController.updateEvents with a predicate adapter. observeSession chains a
 * session token callable into a session function, combines the result with the io scheduler and a
 * worker, and registers the resulting disposable with BaseViewModel.
 */
package app.navigation

import app.invest.lendercompanies.LcMappers
import app.auth2.SessionCallable
import app.auth2.SessionTokenFunction
import app.auth2.UserSession
import app.events.GlobalTriggers
import app.rxadapters.PredicateAdapter
import app.update.AppUpdateController
import app.ui.base.BaseViewModel
import app.scheduler.SchedulerProvider
import app.scheduler.AppSchedulers

import com.pritatec.data.session.SessionManager

import df.b_2
import ef.S_2
import ef.Z0_2
import support.util.g_2
import Te.*

class MainViewModel(
    private val session: UserSession,
    private val schedulerProvider: SchedulerProvider,
    val appUpdateController: AppUpdateController,
    globalTriggers: GlobalTriggers
) : BaseViewModel() {

    val triggers: MainTriggers = MainTriggers(
        signChallengeTrigger = Z0_2(globalTriggers.signChallengeTrigger),
        logoutTrigger = Z0_2(globalTriggers.logoutTrigger),
        forceUpdateTrigger = Z0_2(globalTriggers.forceUpdateTrigger),
        suicideTrigger = Z0_2(globalTriggers.suicideTrigger),
        accountRemovalTrigger = Z0_2(globalTriggers.accountRemovalTrigger),
        generalErrorTrigger = globalTriggers.generalErrorTrigger.v((schedulerProvider as AppSchedulers).createWorker()),
        restartTrigger = S_2(appUpdateController.updateEvents, PredicateAdapter(LcMappers(18), 20), 0)
    )

    /**
     * Runs the session flow and keeps its subscription with the view model.
     */
    fun observeSession() {
        // Requires the session to be a SessionManager.
        val sessionManager = session as SessionManager
        val tokenSingle = g_2(SessionCallable(sessionManager, 7), 2)
        // The !! throws if SessionTokenFunction returns null for an item.
        val dispatchFunction = io.reactivex.rxjava3.functions.Function<Any, Any> { SessionTokenFunction(sessionManager, 12).invoke(it)!! }
        val completable = b_2(8, tokenSingle, dispatchFunction)
        val appSchedulers = schedulerProvider as AppSchedulers
        val scheduled = completable.h(appSchedulers.ioScheduler())
        val disposable = b_2(3, scheduled, appSchedulers.createWorker()).e()
        // Each call adds a new subscription, so calling this twice runs the flow twice.
        addDisposable(disposable)
    }
}
