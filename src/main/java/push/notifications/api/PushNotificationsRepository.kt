package push.notifications.api

import app.data.api.ApiRequestTransformer

/**
 * Holds the API and the request transformer; it declares no members.
 */
class PushNotificationsRepository(
    private val apiConfig: PushNotificationsApi,
    private val apiHelper: ApiRequestTransformer
)
