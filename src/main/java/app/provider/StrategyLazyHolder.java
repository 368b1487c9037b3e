package app.provider;

import crypto.provider.util.CryptoProviderHelpers;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Every ...Lazy field calls createInstance once, all with the same argument string. The
 * plain-named fields below only copy those references, so createInstance runs nine times, not
 * eighteen, and each pair shares one object.
 */
public final class StrategyLazyHolder {

    public final PublishSubject createdAtLazy = CryptoProviderHelpers.createInstance("create(...)");
    public final PublishSubject updatedAtLazy = CryptoProviderHelpers.createInstance("create(...)");
    public final PublishSubject ownerLazy = CryptoProviderHelpers.createInstance("create(...)");
    public final PublishSubject titleLazy = CryptoProviderHelpers.createInstance("create(...)");
    public final PublishSubject amountLazy = CryptoProviderHelpers.createInstance("create(...)");
    public final PublishSubject currencyLazy = CryptoProviderHelpers.createInstance("create(...)");
    public final PublishSubject statusLazy = CryptoProviderHelpers.createInstance("create(...)");
    public final PublishSubject targetLazy = CryptoProviderHelpers.createInstance("create(...)");
    public final PublishSubject descriptionLazy = CryptoProviderHelpers.createInstance("create(...)");

    /**
     * These copies must stay below the Lazy fields they read, because Java rejects a forward
     * reference to a field by simple name.
     */
    public final PublishSubject createdAt = createdAtLazy;
    public final PublishSubject updatedAt = updatedAtLazy;
    public final PublishSubject owner = ownerLazy;
    public final PublishSubject title = titleLazy;
    public final PublishSubject amount = amountLazy;
    public final PublishSubject currency = currencyLazy;
    public final PublishSubject status = statusLazy;
    public final PublishSubject target = targetLazy;
    public final PublishSubject description = descriptionLazy;
}
