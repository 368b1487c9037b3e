package app.branovio

import app.ui.base.BaseViewModel
import app.scheduler.SchedulerProvider
import app.locale.LocalePreferences
import state.ServiceState
import retry.RetryDelay
import io.reactivex.rxjava3.subjects.PublishSubject
import app.dialog.model.DialogModel
import com.pritatec.data.common.model.toErrorStateModel
import com.pritatec.garsavex.ui.garsavex.GarsavexArgs
import java.util.concurrent.atomic.AtomicInteger

class GarsavexViewModel(
    val schedulers: SchedulerProvider,
    val repository: ServiceState,
    val appLocale: LocalePreferences,
    val retryDelay: RetryDelay
) : BaseViewModel() {

    val argsTrigger: PublishSubject<Any> = PublishSubject.create()

    /**
     * The state holds this same argsTrigger instance, so whatever is sent on argsTrigger reaches
     * observers of state.garsavexArgsTrigger.
     */
    val state = GarsavexViewState(
        garsavexArgsTrigger = argsTrigger
    )

    /** The session steps that the screen runs (token, new session, error handling). */
    val interactor = GarsavexInteractor(repository) { appLocale.getSavedLocale().code }

    /** Loads running now; state.loading is set while there is one. */
    val loadingCounter = AtomicInteger()

    /** A new attempt hides the last error. */
    fun onVerificationStarted() {
        state.error.set(DialogModel.MINIMAL)
    }

    /** The session is open: the error stays hidden. */
    fun onVerificationFinished(sessionUrl: String) {
        state.error.set(DialogModel.MINIMAL)
    }

    /** Hands the session, in the user's language, to the screen, which opens the verification SDK. */
    fun onSessionCreated(sessionUrl: String) {
        argsTrigger.onNext(GarsavexArgs(sessionUrl, appLocale.getSavedLocale()))
    }

    fun onSessionFailed(throwable: Throwable) {
        state.error.set(throwable.toErrorStateModel())
    }
}
