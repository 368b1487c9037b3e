/*
 * Adapts FingerprintManager authentication callbacks onto the object reached through
 * authenticator.d, cast to k_2, and its field f, cast to s_2. Errors and the final result go to
 * that s_2 object's a and b methods. Failures and help messages are instead posted to LiveData
 * fields on the u_2 object held by its Reference a, and they are dropped when that reference is
 * cleared. On success the platform CryptoObject is wrapped twice, each time keeping whichever of
 * cipher, signature or MAC is set, checked in that order.
 */
package app.fingerprint;

import W2.n_2;

import android.hardware.fingerprint.FingerprintManager;

import androidx.lifecycle.MutableLiveData;

import f0.k_2;

import java.lang.ref.Reference;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

import app.tagged.f_2;

import app.biometry.q_2;
import app.biometry.s_2;
import app.biometry.u_2;

public final class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {

    public final f_2 authenticator;

    public FingerprintAuthCallback(f_2 authenticator) {
        this.authenticator = authenticator;
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        ((s_2) ((k_2) authenticator.d).f).a(errMsgId, errString);
    }

    @Override
    public void onAuthenticationFailed() {
        Reference viewModelRef = ((s_2) ((k_2) authenticator.d).f).a;
        // Posts only when the referenced object is still present and its C flag is true; otherwise
        // the failure is ignored.
        if (viewModelRef.get() != null && ((u_2) viewModelRef.get()).C) {
            u_2 viewModel = (u_2) viewModelRef.get();
            // J is created lazily on first use, so it exists before u_2.l receives TRUE.
            if (viewModel.J == null) {
                viewModel.J = new MutableLiveData();
            }
            u_2.l(viewModel.J, Boolean.TRUE);
        }
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        Reference viewModelRef = ((s_2) ((k_2) authenticator.d).f).a;
        if (viewModelRef.get() != null) {
            u_2 viewModel = (u_2) viewModelRef.get();
            if (viewModel.I == null) {
                viewModel.I = new MutableLiveData();
            }
            u_2.l(viewModel.I, helpString);
        }
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        FingerprintManager.CryptoObject cryptoObject = result.getCryptoObject();
        // Stays null when the result carries no CryptoObject or when all three primitives are
        // null, and that null then flows through to q_2.
        k_2 compatCryptoObject = null;
        if (cryptoObject != null) {
            if (cryptoObject.getCipher() != null) {
                compatCryptoObject = new k_2(cryptoObject.getCipher());
            } else if (cryptoObject.getSignature() != null) {
                compatCryptoObject = new k_2(cryptoObject.getSignature());
            } else if (cryptoObject.getMac() != null) {
                compatCryptoObject = new k_2(cryptoObject.getMac());
            }
        }
        // Convert the wrapped crypto primitive into the prompt's crypto object
        n_2 promptCryptoObject = null;
        if (compatCryptoObject != null) {
            // Fields d, e and f of the wrapper are read as Cipher, Signature and Mac, and only the
            // first non-null one is used.
            Cipher cipher = (Cipher) compatCryptoObject.d;
            if (cipher != null) {
                promptCryptoObject = new n_2(cipher);
            } else {
                Signature signature = (Signature) compatCryptoObject.e;
                if (signature != null) {
                    promptCryptoObject = new n_2(signature);
                } else {
                    Mac mac = (Mac) compatCryptoObject.f;
                    if (mac != null) {
                        promptCryptoObject = new n_2(mac);
                    }
                }
            }
        }
        // The result, holding a crypto object that may be null, is built and handed to the b
        // method of the same s_2 object that receives errors.
        q_2 authResult = new q_2(promptCryptoObject, 2);
        ((s_2) ((k_2) authenticator.d).f).b(authResult);
    }
}
