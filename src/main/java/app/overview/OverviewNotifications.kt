package app.overview

import app.ui.common.InvestUiUtils
import com.pritatec.data.user.model.notifications.NotificationDO
import com.pritatec.data.user.model.notifications.Pages
import notification.Notice
import notification.UrlButton

/**
 * The danger-level notifications of [page] as the overview's AML rows: each with its first button
 * that has an address as the link, expandable, and expanded as [isExpanded] tells by its id.
 */
fun toDangerNotificationItems(
    notifications: List<NotificationDO>,
    page: Pages,
    isExpanded: (String) -> Boolean,
): List<Notice> =
    InvestUiUtils.dangerNotificationItems(notifications, page).map { notification ->
        val link = notification.buttons.firstOrNull { it.url != null }
        Notice(
            notification.id,
            notification.title,
            notification.description,
            link?.let { UrlButton(it.text ?: "", it.url!!, it.action) },
            notification.dismissable,
            true,
            isExpanded(notification.id)
        )
    }
