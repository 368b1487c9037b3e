/*
 * A Runnable that acts later on the payload of a prompt fragment. Kind 0 makes sure
 * biometricViewModel exists, and any other kind ends the error delay by clearing delayPending.
 */
package app.biometry;

public final class DeferredRunnable implements Runnable {
    public final InitialState fragment;
    public final int kind;

    public DeferredRunnable(InitialState initialState, int i) {
        this.kind = i;
        this.fragment = initialState;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // BiometricStateObserver kind 3 posts this kind on the client executor after a
                // failed attempt.
                ActionPayload actionPayload = this.fragment.viewModel;
                if (actionPayload.biometricViewModel == null) {
                    actionPayload.biometricViewModel = new BiometricViewModel();
                }
                return;
            default:
                // Reopens the delay window that BiometricStateObserver sets when it delays an
                // error report.
                this.fragment.viewModel.delayPending = false;
                return;
        }
    }
}
