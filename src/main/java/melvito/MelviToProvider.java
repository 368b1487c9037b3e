package melvito;

import app.checkout.ViewModelFactory;
import app.melvito.SignupController;

/**
 * The smart-cash main screen's view-model factory: keeps the three providers the injector
 * (FragmentMembersInjector4 kind 14) hands it.
 */
public final class MelviToProvider implements ViewModelFactory {
    public final SignupController dependencies;

    public MelviToProvider(SignupController dependencies) {
        this.dependencies = dependencies;
    }
}
