package notification

import app.account.NotificationStateStore
import support.util.collapsedText

/**
 * Stores whether the notification [identifier] is collapsed (dismissed) under the key that
 * NotificationStateStore.isMuted reads back, then emits a false state: the shown lists map their
 * cached notifications again (UserRepository's kind 2 replays the cache for false) with the new state.
 */
fun NotificationStateStore.markNoti(identifier: String, collapsed: Boolean) {
    preferences.edit().putBoolean(collapsedText(identifier), collapsed).apply()
    notificationState.onNext(false)
}
