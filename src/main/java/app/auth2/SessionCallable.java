/*
 * Callable that returns the session manager's current session state when called; the stored case
 * index picks a branch, but every branch, default included, makes the same getSessionState call,
 * so the index never changes the result.
 */
package app.auth2;

import com.pritatec.data.session.SessionManager;

import java.util.concurrent.Callable;

public final class SessionCallable implements Callable {

    /**
     * Any int is accepted, and values outside 0 to 6 fall to the default branch.
     */
    public final int caseIndex;
    public final SessionManager session;

    public SessionCallable(SessionManager session, int i) {
        this.caseIndex = i;
        this.session = session;
    }

    @Override
    public final Object call() {
        switch (caseIndex) {
            case 0:
                return session.getSessionState();
            case 1:
                return session.getSessionState();
            case 2:
                return session.getSessionState();
            case 3:
                return session.getSessionState();
            case 4:
                return session.getSessionState();
            case 5:
                return session.getSessionState();
            case 6:
                return session.getSessionState();
            default:
                return session.getSessionState();
        }
    }
}
