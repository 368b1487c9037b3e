package app.auth2;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/**
 * The user's API session: the current access token (refreshed when it ages), how the user can
 * sign in again, and logout. Declared with Java getters so that callers may read the token and
 * login type either as properties or through the getters.
 */
public interface UserSession {
    /**
     * Emits a valid access token, refreshing it first when needed.
     */
    Single<String> getAccessTokenSingle();

    /** The session's access token, as the ID-verification screen asks for it. */
    default Single<String> getSession() { return getAccessTokenSingle(); }

    LoginType getLoginType();

    SessionInfo getSessionState();

    void setAccessToken(String token);

    Completable logout();

    /**
     * Changes the PIN from currentPin to newPin; fails when the server refuses currentPin.
     */
    Completable changePin(String currentPin, String newPin);

    /**
     * Sets up PIN login with pin; emits once when the PIN is stored.
     */
    Observable<kotlin.Unit> setPinCode(String pin);

    /**
     * Verifies the one-time password of a second login factor.
     */
    Completable verifyOneTimePassword(String oneTimePassword);
}
