package common

import com.pritatec.data.user.model.notifications.NotificationDO
import com.pritatec.data.user.model.notifications.NotificationType
import com.pritatec.data.user.model.notifications.Pages
import notification.Notice
import notification.UrlButton

/**
 * The notifications that [page] shows, as notices: each keeps its first link or button (a missing
 * text or url becomes empty, as on the overview) and shows expanded. [getString] reads a string
 * resource for the caller; the notices' texts come from the server.
 */
@Suppress("UNUSED_PARAMETER")
fun filterByPage(notifications: List<NotificationDO>, page: Pages, getString: (Int) -> String): List<Notice> =
    notifications.filter { page in it.pages }.map { notification ->
        val button = notification.buttons.firstOrNull { it.type == NotificationType.LINK || it.type == NotificationType.BUTTON }
        Notice(
            notification.id,
            notification.title,
            notification.description,
            button?.let { UrlButton(it.text ?: "", it.url ?: "", it.action) },
            notification.dismissable,
            false,
            true,
        )
    }
