/*
 * The ActionCallback that BiometricAuthCallback forwards to. It holds the ActionPayload weakly and
 * writes errors and results into it only while a client is waiting. BiometricStateObserver then
 * reacts to these values.
 */
package app.biometry;

import androidx.lifecycle.MutableLiveData;

import app.ui.common.NumberUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class WeakAuthCallback extends ActionCallback {
    public final WeakReference ref;

    public WeakAuthCallback(ActionPayload actionPayload) {
        this.ref = new WeakReference(actionPayload);
    }

    @Override
    public final void onError(int i, CharSequence charSequence) {
        Reference reference = this.ref;
        // An error is dropped when the payload is gone, when an error was already sent, or when no
        // result is awaited.
        if (reference.get() != null && !((ActionPayload) reference.get()).errorSent && ((ActionPayload) reference.get()).awaitingResult) {
            ((ActionPayload) reference.get()).setError(new ImageShapeMappings(i, charSequence));
        }
    }

    @Override
    public final void onSuccess(AuthResult authResult) {
        Reference reference = this.ref;
        if (reference.get() != null && ((ActionPayload) reference.get()).awaitingResult) {
            // An unknown authentication type is resolved from the allowed authenticators.
            if (authResult.authenticationType == -1) {
                int authenticators = ((ActionPayload) reference.get()).getAuthenticators();
                // For example, with authenticators 15, the value 15 & 32767 is nonzero. If
                // NumberUtils.allowsDeviceCredential(15) is false, the type becomes 2, otherwise
                // it stays -1. The crypto object is carried over unchanged.
                authResult = new AuthResult(authResult.cryptoObject, (32767 & authenticators) != 0 && !NumberUtils.allowsDeviceCredential(authenticators) ? 2 : -1);
            }
            ActionPayload actionPayload = (ActionPayload) reference.get();
            // Lazily created; BiometricStateObserver kind 0 consumes the value and resets it to
            // null.
            if (actionPayload.authResult == null) {
                actionPayload.authResult = new MutableLiveData();
            }
            ActionPayload.setLiveDataValue(actionPayload.authResult, authResult);
        }
    }
}
