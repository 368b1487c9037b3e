package app.account.distribution;

import app.checkout.ViewModelFactory;
import app.ui.validation.ContextMenuHelper;

/**
 * Builds nothing itself: its dependencies hold the seven providers of DistributionViewModel, in its
 * parameter order (schedulers, users, accounts, portfolio, chart factory, date callbacks, date
 * formatter).
 */
public final class LoansFactoryHolder implements ViewModelFactory {

    public final ContextMenuHelper dependencies;

    public LoansFactoryHolder(ContextMenuHelper dependencies) {
        this.dependencies = dependencies;
    }
}
