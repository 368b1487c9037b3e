package suitability.result;

import app.checkout.ViewModelFactory;
import app.melvito.SignupController;

/**
 * The view-model factory of the suitability result screen: keeps the three providers the injector (FragmentMembersInjector kind 20) hands it.
 */
public final class SuitabilityResultComponent implements ViewModelFactory {
    public final SignupController dependencies;

    public SuitabilityResultComponent(SignupController dependencies) {
        this.dependencies = dependencies;
    }
}
