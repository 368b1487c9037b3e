package session.calls

import app.auth2.UserSession
import app.events.GlobalErrorHandler
import app.ui.ActionHandler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import money.network.MoneyApiClient

class SessionTokenRepository(
    val apiClient: MoneyApiClient,
    val session: UserSession,
    val globalErrorHandler: GlobalErrorHandler
) {

    /**
     * The token is read first, then the refresh call is made. A failure in either step goes to the
     * global handler without showError, as type 9 defines.
     */
    fun refreshSession(): Single<Any> {
        return session.accessTokenSingle
            .flatMap(CallbackAdapter<String, SingleSource<Any>>(SessionApiMapper(this, 8), 1))
            .onErrorResumeNext(CallbackAdapter<Throwable, SingleSource<Any>>(SessionApiMapper(this, 9), 2))
    }

    /**
     * Same as refreshSession, but errors go to ActionHandler with the unit flag instead of
     * SessionApiMapper.
     */
    fun refreshSessionForced(unit: Boolean): Single<Any> {
        return session.accessTokenSingle
            .flatMap(CallbackAdapter<String, SingleSource<Any>>(SessionApiMapper(this, 10), 3))
            .onErrorResumeNext(CallbackAdapter<Throwable, SingleSource<Any>>(ActionHandler(unit, 4, this), 4))
    }
}
