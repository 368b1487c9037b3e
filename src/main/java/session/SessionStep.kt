package session

import com.pritatec.data.session.SessionManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

/**
 * The session manager's logout steps, chosen by [kind]: 0 logs the access token it is given out at
 * the server and clears the local session however that ends; any other kind ends the logout
 * quietly whatever failed before it.
 */
class SessionStep(val sessionManager: SessionManager, val kind: Int) : Function<Any, Completable> {
    override fun apply(value: Any): Completable =
        when (kind) {
            0 -> sessionManager.authenticator.logout(value as String).doOnTerminate { sessionManager.clear() }
            else -> Completable.complete()
        }
}
