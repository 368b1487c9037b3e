/*
 * Delivers a biometric error on a later run. Kind 0 hands the code and message to the payload's
 * BiometricViewModel, creating it if needed. Kind 1 sends them to the client through the fragment.
 */
package app.biometry;

public final class ErrorRunnable implements Runnable {
    public final int errorCode;
    public final InitialState fragment;
    public final CharSequence errorMessage;
    /**
     * BiometricStateObserver posts kind 1 with a 0 or 2000 ms delay. Any value other than 0 takes
     * the second branch.
     */
    public final int kind;

    public ErrorRunnable(InitialState initialState, int i, CharSequence charSequence, int i2) {
        this.kind = i2;
        this.fragment = initialState;
        this.errorCode = i;
        this.errorMessage = charSequence;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ActionPayload actionPayload = this.fragment.viewModel;
                // Created lazily here as well as in DeferredRunnable, so whichever runs first
                // makes the instance.
                if (actionPayload.biometricViewModel == null) {
                    actionPayload.biometricViewModel = new BiometricViewModel();
                }
                actionPayload.biometricViewModel.onAuthenticationError(this.errorCode, this.errorMessage);
                return;
            default:
                InitialState initialState = this.fragment;
                int i = this.errorCode;
                CharSequence charSequence = this.errorMessage;
                initialState.sendErrorToClient(i, charSequence);
                return;
        }
    }
}
