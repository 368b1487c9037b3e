package app.overview2;

import app.compose.ProviderRef;
import di.providers.SupplierProvider;

public final class OverviewDependencies {
    public final SupplierProvider accountFlow;
    public final SupplierProvider balanceFlow;
    public final SupplierProvider bondsFlow;
    public final SupplierProvider errorFlow;
    public final SupplierProvider etfsFlow;
    public final SupplierProvider keepFlow;
    public final SupplierProvider loadingFlow;
    public final SupplierProvider loansFlow;
    public final SupplierProvider notificationsFlow;
    /**
     * melviToFlow is a ProviderRef, whereas every other dependency is a SupplierProvider.
     */
    public final ProviderRef melviToFlow;
    public final SupplierProvider tabsFlow;

    /**
     * Parameter order differs from field order. balanceFlow comes before accountFlow, and
     * melviToFlow is seventh. Positional callers must follow this order.
     */
    public OverviewDependencies(SupplierProvider balanceFlow, SupplierProvider accountFlow, SupplierProvider bondsFlow, SupplierProvider etfsFlow, SupplierProvider notificationsFlow, SupplierProvider loansFlow, ProviderRef melviToFlow, SupplierProvider keepFlow, SupplierProvider tabsFlow, SupplierProvider errorFlow, SupplierProvider loadingFlow) {
        this.balanceFlow = balanceFlow;
        this.accountFlow = accountFlow;
        this.bondsFlow = bondsFlow;
        this.etfsFlow = etfsFlow;
        this.notificationsFlow = notificationsFlow;
        this.loansFlow = loansFlow;
        this.melviToFlow = melviToFlow;
        this.keepFlow = keepFlow;
        this.tabsFlow = tabsFlow;
        this.errorFlow = errorFlow;
        this.loadingFlow = loadingFlow;
    }
}
