package app.account

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.rxjava3.subjects.BehaviorSubject
import support.util.collapsedText

class NotificationStateStore(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences(PREFERENCES_STORAGE_KEY, Context.MODE_PRIVATE)
    /**
     * Holds true until something emits a different value.
     */
    val notificationState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)

    /**
     * The same subject under a second name, not a separate stream.
     */
    val notificationStateChanges: BehaviorSubject<Boolean> = notificationState

    // The stored flag is inverted; null when nothing is stored for the identifier.
    fun isMuted(identifier: String): Boolean? {
        // The key is collapsedText(identifier), so writes must store under that same key form.
        return (preferences.all[collapsedText(identifier)] as? Boolean)?.not()
    }

    /**
     * Forgets every stored notification state; done together with ending the session.
     */
    fun clear() {
        preferences.edit().clear().apply()
    }

    companion object {
        private const val PREFERENCES_STORAGE_KEY = "NOTIFICATION_STATE_STORAGE"
    }
}
