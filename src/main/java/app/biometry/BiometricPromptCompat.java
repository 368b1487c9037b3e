/*
 * Static pass-throughs to the platform BiometricPrompt and its Builder, so callers build and start
 * a prompt through one helper class. Each method makes exactly one framework call and adds no
 * logic of its own.
 */
package app.biometry;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

public abstract class BiometricPromptCompat {
	public static void authenticate(BiometricPrompt prompt, BiometricPrompt.CryptoObject crypto,
									CancellationSignal cancellationSignal, Executor executor,
									BiometricPrompt.AuthenticationCallback callback) {
		// This variant binds the prompt to a crypto object. BiometricAuthCallback later reads that
		// object back from the result.
		prompt.authenticate(crypto, cancellationSignal, executor, callback);
	}

	public static void authenticateWithoutCrypto(BiometricPrompt prompt, CancellationSignal cancellationSignal,
												 Executor executor, BiometricPrompt.AuthenticationCallback callback) {
		// This variant starts the prompt without a crypto object, so the result carries none and
		// AuthResult gets a null crypto object.
		prompt.authenticate(cancellationSignal, executor, callback);
	}

	public static BiometricPrompt build(BiometricPrompt.Builder builder) {
		return builder.build();
	}

	public static BiometricPrompt.Builder createBuilder(Context context) {
		return new BiometricPrompt.Builder(context);
	}

	public static void setNegativeButton(BiometricPrompt.Builder builder, CharSequence text,
										 Executor executor, DialogInterface.OnClickListener listener) {
		// The listener runs on the given executor when the prompt's negative button is pressed.
		builder.setNegativeButton(text, executor, listener);
	}

	public static void setTitle(BiometricPrompt.Builder builder, CharSequence title) {
		builder.setTitle(title);
	}
}
