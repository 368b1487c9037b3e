package session

import com.pritatec.data.session.SessionManager
import java.util.concurrent.Callable

/**
 * The session manager's callables, chosen by [kind]: 1 reads the current access token (the start of a
 * logout); any other kind reads the whole session state.
 */
class SessionTask(val sessionManager: SessionManager, val kind: Int) : Callable<Any> {
    override fun call(): Any =
        when (kind) {
            1 -> sessionManager.getSessionState().accessToken
            else -> sessionManager.getSessionState()
        }
}
