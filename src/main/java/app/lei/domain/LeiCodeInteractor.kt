package app.lei.domain

import app.auth2.UserSession
import app.lei.data.LeiCodeRemoteSource
import com.pritatec.lei.network.model.LeiCodeRequest
import io.reactivex.rxjava3.core.Completable

/** Submits the LEI code of the signed-in user, with the session's current access token. */
class LeiCodeInteractor(val remote: LeiCodeRemoteSource, val sessionManager: UserSession) {
    fun submitLeiCode(code: String): Completable =
        sessionManager.getAccessTokenSingle().flatMapCompletable { remote.submitLeiCode(it, LeiCodeRequest(code)) }
}
