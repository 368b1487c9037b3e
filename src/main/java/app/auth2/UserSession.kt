package app.auth2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The user's API session: the current access token (refreshed when it ages), how the user can
 * sign in again, and logout.
 */
interface UserSession {
    /**
     * Emits a valid access token, refreshing it first when needed.
     */
    val accessTokenSingle: Single<String>

    val loginType: LoginType

    fun getSessionState(): SessionInfo

    fun setAccessToken(token: String?)

    fun logout(): Completable
}
