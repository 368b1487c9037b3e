/*
 * Implements ViewModelFactory by keeping the SignupController given to the constructor in a final
 * viewModel field.
 */
package app.etfs.navigation;

import app.checkout.ViewModelFactory;

import app.melvito.SignupController;

public final class EtfsViewModelProvider implements ViewModelFactory {
    public final SignupController viewModel;

    public EtfsViewModelProvider(SignupController signupController) {
        this.viewModel = signupController;
    }
}
