package app.bootstrap2

import app.auth2.UserSession
import app.braze.factories.BrazeConfig
import app.push.PushRepository
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import java.util.concurrent.TimeUnit

class BrazePushInitializer(
    schedulers: SchedulerProvider,
    session: UserSession,
    pushRepository: PushRepository,
    brazeInitializer: BrazeConfig
) : BaseViewModel() {

    val subject: of.b_2<Unit> = of.b_2.create()
    val events = InitializationEvents(subject)

    init {
        // Wipe the previous Braze data first.
        brazeInitializer.wipeData()

        // Push-init errors are swallowed, so login always runs; the subject emits once whether
        // login completes or fails.
        pushRepository.init()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            // Short delay before the session work continues.
            .delay(300, TimeUnit.MILLISECONDS)
            .onErrorComplete()
            .andThen(
                // The login work: a valid access token for the session (refreshed when it has aged).
                session.accessTokenSingle.ignoreElement()
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.mainThread())
            )
            .subscribe({ subject.onNext(Unit) }, { subject.onNext(Unit) })
            .disposeOnCleared()
    }
}
