/*
 * Holds the list of notifications delivered together in one response.
 */
package com.pritatec.data.user.model.notifications

data class NotificationResponseDO(
    val notifications: List<NotificationDO>
)
