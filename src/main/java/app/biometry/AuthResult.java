/*
 * Holds the outcome of one successful biometric authentication: the wrapped crypto object, which
 * may be null, and an int authentication type, where -1 means it is not known.
 */
package app.biometry;

import app.dispatch4.StateHolder;

public final class AuthResult {
    public final StateHolder cryptoObject;
    public final int authenticationType;

    public AuthResult(StateHolder stateHolder, int i) {
        this.cryptoObject = stateHolder;
        this.authenticationType = i;
    }
}
