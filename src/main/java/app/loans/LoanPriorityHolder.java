package app.loans;

import app.checkout.ViewModelFactory;
import app.ui.compose.LoansRepository;

/**
 * Implements ViewModelFactory; its only state is the loans repository.
 */
public final class LoanPriorityHolder implements ViewModelFactory {
    public final LoansRepository repository;

    public LoanPriorityHolder(LoansRepository repository) {
        this.repository = repository;
    }
}
