package app.push

import io.reactivex.rxjava3.core.Completable

/**
 * Registers this device for push notifications with the backend.
 */
interface PushRepository {
    /**
     * Sets up push for the signed-in user.
     */
    fun init(): Completable

    /**
     * Sends the device's push [token] to the backend.
     */
    fun registerNotificationToken(token: String): Completable
}
