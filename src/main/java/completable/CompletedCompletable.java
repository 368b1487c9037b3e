package completable;

import io.reactivex.rxjava3.core.Completable;

/** The completable that completes at once, shared by the callbacks that hand one on after running for effect. */
public final class CompletedCompletable {
    public static final Completable INSTANCE = Completable.complete();

    private CompletedCompletable() {
    }
}
