/*
 * Runs one deferred action on a weakly held target, so a pending post does not keep the fragment
 * or payload alive. Kind 0 retries authentication on an InitialState. Kind 1 clears
 * authDelayActive, and any other kind clears errorDelayActive, on an ActionPayload. Once the
 * target is collected, run does nothing.
 */
package app.biometry;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class WeakActionRunnable implements Runnable {
	public final int kind;
	public final WeakReference ref;

	public WeakActionRunnable(InitialState initialState) {
		this.kind = 0;
		this.ref = new WeakReference(initialState);
	}

	/**
	 * Both branches store the same weak reference, so the kind alone decides which flag run
	 * clears. Kind 0 is meant for the first constructor, because run casts the target to
	 * InitialState.
	 */
	public WeakActionRunnable(ActionPayload actionPayload, int i) {
		this.kind = i;
		switch (i) {
			case 2:
				this.ref = new WeakReference(actionPayload);
				return;
			default:
				this.ref = new WeakReference(actionPayload);
				return;
		}
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
				Reference reference = this.ref;
				if (reference.get() != null) {
					((InitialState) reference.get()).retryAuthentication();
					return;
				}
				return;
			case 1:
				Reference reference2 = this.ref;
				if (reference2.get() != null) {
					((ActionPayload) reference2.get()).authDelayActive = false;
					return;
				}
				return;
			default:
				Reference reference3 = this.ref;
				if (reference3.get() != null) {
					((ActionPayload) reference3.get()).errorDelayActive = false;
					return;
				}
				return;
		}
	}
}
