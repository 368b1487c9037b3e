package app.auth.data

import app.data.api.PublicKeyRemoteSource
import com.pritatec.data.user.model.LoginResponseDO

/**
 * The login data of the session: [remoteSource] sends the login call, and [saveLogin] keeps the refresh token
 * a login gives through the authenticator, which later refreshes the access token with it.
 */
class AuthDataRepository(
    val remoteSource: PublicKeyRemoteSource,
    private val authenticator: app.session.SessionManager
) {
    fun saveLogin(login: LoginResponseDO) = authenticator.saveRefreshToken(login.refreshToken)
}
