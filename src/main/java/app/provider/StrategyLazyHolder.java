package app.provider;

import crypto.provider.util.CryptoProviderHelpers;

import of.e_2;

/**
 * Every ...Lazy field calls createInstance once, all with the same argument string. The
 * plain-named fields below only copy those references, so createInstance runs nine times, not
 * eighteen, and each pair shares one object.
 */
public final class StrategyLazyHolder {

    public final e_2 createdAtLazy = CryptoProviderHelpers.createInstance("create(...)");
    public final e_2 updatedAtLazy = CryptoProviderHelpers.createInstance("create(...)");
    public final e_2 ownerLazy = CryptoProviderHelpers.createInstance("create(...)");
    public final e_2 titleLazy = CryptoProviderHelpers.createInstance("create(...)");
    public final e_2 amountLazy = CryptoProviderHelpers.createInstance("create(...)");
    public final e_2 currencyLazy = CryptoProviderHelpers.createInstance("create(...)");
    public final e_2 statusLazy = CryptoProviderHelpers.createInstance("create(...)");
    public final e_2 targetLazy = CryptoProviderHelpers.createInstance("create(...)");
    public final e_2 descriptionLazy = CryptoProviderHelpers.createInstance("create(...)");

    /**
     * These copies must stay below the Lazy fields they read, because Java rejects a forward
     * reference to a field by simple name.
     */
    public final e_2 createdAt = createdAtLazy;
    public final e_2 updatedAt = updatedAtLazy;
    public final e_2 owner = ownerLazy;
    public final e_2 title = titleLazy;
    public final e_2 amount = amountLazy;
    public final e_2 currency = currencyLazy;
    public final e_2 status = statusLazy;
    public final e_2 target = targetLazy;
    public final e_2 description = descriptionLazy;
}
