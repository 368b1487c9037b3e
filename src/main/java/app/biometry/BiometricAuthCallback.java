/*
 * Adapts the platform BiometricPrompt callbacks to an ActionCallback. Errors pass straight
 * through. Failed attempts are marked on the payload held by the listener. On success, the
 * result's crypto object and authentication type are packed into an AuthResult.
 */
package app.biometry;

import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.security.identity.IdentityCredential;

import androidx.lifecycle.MutableLiveData;

import app.dispatch4.StateHolder;

import java.lang.ref.Reference;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final ActionCallback listener;

    public BiometricAuthCallback(ActionCallback listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onAuthenticationError(int i, CharSequence charSequence) {
        this.listener.onError(i, charSequence);
    }

    @Override
    public void onAuthenticationFailed() {
        // Requires the listener to be a WeakAuthCallback; any other ActionCallback makes this cast
        // throw ClassCastException.
        Reference ref = ((WeakAuthCallback) this.listener).ref;
        // Nothing is recorded once the payload has been collected or no client is waiting for a
        // result.
        if (ref.get() == null || !((ActionPayload) ref.get()).awaitingResult) {
            return;
        }
        ActionPayload actionPayload = (ActionPayload) ref.get();
        // The LiveData is created lazily on first use. BiometricStateObserver kind 3 reacts to the
        // TRUE written here.
        if (actionPayload.authFailed == null) {
            actionPayload.authFailed = new MutableLiveData();
        }
        ActionPayload.setLiveDataValue(actionPayload.authFailed, Boolean.TRUE);
    }

    @Override
    public void onAuthenticationHelp(int i, CharSequence charSequence) {
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult authenticationResult) {
        // The crypto object is unwrapped by trying Cipher, then Signature, then Mac, then
        // IdentityCredential on API 30 and up. The first non-null one is wrapped. If none matches,
        // or there is no result, stateHolder stays null.
        StateHolder stateHolder = null;
        if (authenticationResult != null) {
            BiometricPrompt.CryptoObject cryptoObject = authenticationResult.getCryptoObject();
            if (cryptoObject != null) {
                Cipher cipher = OverdueItem.getCipher(cryptoObject);
                if (cipher != null) {
                    stateHolder = new StateHolder(cipher);
                } else {
                    Signature signature = OverdueItem.getSignature(cryptoObject);
                    if (signature != null) {
                        stateHolder = new StateHolder(signature);
                    } else {
                        Mac mac = OverdueItem.getMac(cryptoObject);
                        if (mac != null) {
                            stateHolder = new StateHolder(mac);
                        } else if (Build.VERSION.SDK_INT >= 30) {
                            IdentityCredential identityCredential = PendingPaymentsItem.getIdentityCredential(cryptoObject);
                            if (identityCredential != null) {
                                stateHolder = new StateHolder(identityCredential);
                            }
                        }
                    }
                }
            }
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // The type starts at -1. API 30 and up reads it from the result and keeps -1 when the
        // result is null. API 29 keeps -1. Below 29 it is set to 2. WeakAuthCallback later tries
        // to resolve a -1.
        int i = -1;
        if (sdkInt >= 30) {
            if (authenticationResult != null) {
                i = AuthTypeCompat.getAuthenticationType(authenticationResult);
            }
        } else if (sdkInt != 29) {
            i = 2;
        }
        AuthResult authResult = new AuthResult(stateHolder, i);
        this.listener.onSuccess(authResult);
    }
}
