package app.invest.lendercompanies;

import app.checkout.ViewModelFactory;
import pin.PinKeyboardState;

/**
 * The view-model factory of the lender-company selection screen: keeps the five providers the injector (FragmentMembersInjector kind 16) hands it.
 */
public final class LcSelectionComponent implements ViewModelFactory {
    public final PinKeyboardState dependencies;

    public LcSelectionComponent(PinKeyboardState dependencies) {
        this.dependencies = dependencies;
    }
}
