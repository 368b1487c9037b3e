/*
 * Wraps the list of notification groups that a response carries.
 */
package com.pritatec.push.notifications.network.model

data class PushNotificationsGroupsResponseDO(
    val groups: List<NotificationGroup>
)
