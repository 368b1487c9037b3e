package app.provider;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Every ...Lazy field creates its own PublishSubject once. The
 * plain-named fields below only copy those references, so create() runs nine times, not
 * eighteen, and each pair shares one object.
 */
public final class StrategyLazyHolder {

    public final PublishSubject createdAtLazy = PublishSubject.create();
    public final PublishSubject updatedAtLazy = PublishSubject.create();
    public final PublishSubject ownerLazy = PublishSubject.create();
    public final PublishSubject titleLazy = PublishSubject.create();
    public final PublishSubject amountLazy = PublishSubject.create();
    public final PublishSubject currencyLazy = PublishSubject.create();
    public final PublishSubject statusLazy = PublishSubject.create();
    public final PublishSubject targetLazy = PublishSubject.create();
    public final PublishSubject descriptionLazy = PublishSubject.create();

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
