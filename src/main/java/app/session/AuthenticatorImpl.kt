package app.session

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.SingleSource

/**
 * The authenticator that also keeps this device registered for the session (SessionTokenFunction kinds 0
 * and 2: after a login the device is loaded, its token registered, then the device synced). Nothing in the
 * tree builds one yet.
 */
abstract class AuthenticatorImpl : Authenticator {
    abstract val deviceStore: DeviceStore

    /** The stored device of this install. */
    interface DeviceStore {
        fun loadDevice(): SingleSource<*>

        fun syncDevice(): Completable

        /** Registers [device] for the session that [accessToken] authorizes. */
        fun registerDevice(accessToken: String, device: Any): Completable
    }
}
