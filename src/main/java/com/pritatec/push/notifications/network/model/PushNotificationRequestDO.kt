/*
 * Pairs a group key with whether to subscribe to that group.
 */
package com.pritatec.push.notifications.network.model

data class PushNotificationRequestDO(
    val key: String,
    val subscribe: Boolean,
)
