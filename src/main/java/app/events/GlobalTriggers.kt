package app.events

import error.ErrorModel
import reactive.Subjects
import app.strategy2.TaskCallable
import tasks.SignatureTask

/**
 * Triggers for showing common popups, requesting feedback...
 */
class GlobalTriggers {
    val pinConfirmationTrigger = Subjects.create("create(...)")

    /**
     * AuthErrorMapper calls this both for PinConfirmationNeeded and for Application errors that
     * need pin confirmation.
     */
    fun requestPinConfirmation(): df.d_2 {
        return df.d_2(TriggerCallable(this, 0), 3)
    }

    val messageTrigger = Subjects.create("create(...)")

    /**
     * AuthErrorMapper uses this for system-updating errors, passing two string resources.
     */
    fun showMessage(title: String, message: String): df.d_2 {
        return df.d_2(TaskCallable(this, title, message, 2), 3)
    }

    val errorTrigger = Subjects.create("create(...)")

    /**
     * For logout errors, the title and message arrive empty unless the error is human-readable.
     */
    fun showError(errorModel: ErrorModel): df.d_2 {
        return df.d_2(SignatureTask(2, this, errorModel), 3)
    }

    val logoutTrigger = Subjects.create("create(...)")

    val sessionTrigger = Subjects.create("create(...)")

    val refreshTrigger = Subjects.create("create(...)")
}
