/*
 * A notification group, with its subscription state and an optional description.
 */
package com.pritatec.push.notifications.network.model

data class NotificationGroup(
    val key: String,
    val isSubscribed: Boolean,
    val title: String,
    val description: String?,
)
