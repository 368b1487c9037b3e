package app.loans;

import app.checkout.ViewModelFactory;
import app.wiring.ProviderPair;

/**
 * Implements ViewModelFactory; its only state is the two providers (strings, data source) the injector hands it.
 */
public final class LoanPriorityHolder implements ViewModelFactory {
    public final ProviderPair repository;

    public LoanPriorityHolder(ProviderPair repository) {
        this.repository = repository;
    }
}
