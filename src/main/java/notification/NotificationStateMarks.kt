package notification

import app.account.NotificationStateStore
import support.util.collapsedText

/**
 * Stores whether the notification [identifier] is collapsed (dismissed) under the key that
 * NotificationStateStore.isMuted reads back.
 */
fun NotificationStateStore.markNoti(identifier: String, collapsed: Boolean) {
    preferences.edit().putBoolean(collapsedText(identifier), collapsed).apply()
}
