package app.recap

import app.auth2.UserSession
import app.events.GlobalErrorHandler
import storage.KeyValueStorage

/**
 * The recap's data: its API and the stored flags, such as KEY_RECAP_2021_SHOWN, that the recap
 * screens set through [preferences].
 */
class RecapRepository(
    val recapApi: RecapApi,
    val session: UserSession,
    val globalErrorHandler: GlobalErrorHandler,
    val keyValueStorage: KeyValueStorage,
) {
    /** The storage the recap screens write their flags to. */
    val preferences: KeyValueStorage
        get() = keyValueStorage
}
