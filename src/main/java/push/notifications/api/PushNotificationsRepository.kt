package push.notifications.api

import app.data.api.ApiRequestTransformer

/**
 * Holds the API and the request transformer that NotificationsRepository reads.
 */
class PushNotificationsRepository(
    val apiClient: PushNotificationsApi,
    val requestTransformer: ApiRequestTransformer
)
