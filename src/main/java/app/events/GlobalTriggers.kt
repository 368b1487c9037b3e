package app.events

import error.ErrorModel
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.Callable
import app.events.SignalCallable as TriggerCallable
import tasks.SignatureTask

/**
 * Triggers for showing common popups, requesting feedback...
 */
class GlobalTriggers {
    @JvmField
    val pinConfirmationTrigger: PublishSubject<Unit> = PublishSubject.create()

    /** The main screen's name for it: the PIN login signs the server's challenge again. */
    val signChallengeTrigger get() = pinConfirmationTrigger

    /**
     * AuthErrorMapper calls this both for PinConfirmationNeeded and for Application errors that
     * need pin confirmation.
     */
    fun requestPinConfirmation(): df.d_2 {
        return df.d_2(TriggerCallable(this, 0), 3)
    }

    /** The SMS screens' name for the logout trigger. */
    val messageTrigger get() = logoutTrigger

    /**
     * AuthErrorMapper uses this for system-updating errors, passing two string resources.
     */
    fun showMessage(title: String = "", message: String = ""): df.d_2 {
        return df.d_2(Callable { sessionTrigger.onNext(ErrorModel(title, message)) }, 3)
    }

    /** Kind 3 and above of TriggerCallable: the server asks for a forced update. */
    @JvmField
    val errorTrigger: PublishSubject<Unit> = PublishSubject.create()

    val forceUpdateTrigger get() = errorTrigger

    /**
     * For logout errors, the title and message arrive empty unless the error is human-readable.
     */
    fun showError(errorModel: ErrorModel = ErrorModel("", "")): df.d_2 {
        return df.d_2(SignatureTask(2, this, errorModel), 3)
    }

    /** Carries the error model that the welcome screen shows after the logout. */
    @JvmField
    val logoutTrigger: PublishSubject<ErrorModel> = PublishSubject.create()

    /** Error popups (showMessage); the main screen calls it generalErrorTrigger. */
    val sessionTrigger: PublishSubject<ErrorModel> = PublishSubject.create()

    val generalErrorTrigger get() = sessionTrigger

    @JvmField
    val refreshTrigger: PublishSubject<Unit> = PublishSubject.create()

    /** Kind 1 of TriggerCallable: the kill switch (SuicideActivity). */
    @JvmField
    val suicideTrigger: PublishSubject<Unit> = PublishSubject.create()

    /** Opens the account-removal screen. */
    val accountRemovalTrigger: PublishSubject<Unit> = PublishSubject.create()
}
