package app.push

import app.analytics3.AnalyticsHolder
import app.auth2.UserSession
import app.data.api.ApiRequestTransformer
import app.events.GlobalErrorHandler
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import push.notifications.api.PushNotificationsRepository
import push.settings.PushSettings

/**
 * Push notifications of the signed-in user: registers the device's push token with the backend
 * and loads the notification settings (see [NotificationsRepositoryStep]).
 */
class NotificationsRepository(
    val dataSource: PushNotificationsRepository,
    val analytics: AnalyticsHolder,
    val pushSettings: PushSettings,
    val globalErrorHandler: GlobalErrorHandler,
    val sessionManager: UserSession
) : PushRepository {

    /**
     * Registers this install's current push token for the user who just signed in.
     */
    override fun init(): Completable =
        Single.create<String> { emitter ->
            FirebaseMessaging.getInstance().token
                .addOnSuccessListener { emitter.onSuccess(it) }
                .addOnFailureListener { emitter.onError(it) }
        }.flatMapCompletable { registerNotificationToken(it) }

    override fun registerNotificationToken(token: String): Completable =
        sessionManager.accessTokenSingle.flatMapCompletable { accessToken ->
            val transformer = dataSource.requestTransformer
            transformer.withNetworkCheckCompletable(
                dataSource.apiClient.registerFirebaseDeviceToken(
                    transformer.getLanguageCode(),
                    ApiRequestTransformer.bearer(accessToken),
                    hashMapOf("firebaseDeviceToken" to token)
                )
            )
        }
}
