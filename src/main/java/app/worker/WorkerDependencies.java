package app.worker;

import javax.inject.Provider;

/**
 * Two providers handed on together. R8 merged the holders of several such pairs into this class, so
 * each pair's callers read them under their own names: the push worker's repository and schedulers
 * (built by AppComponent), or a screen's schedulers and auth repository (built by its injector).
 */
public final class WorkerDependencies {
    public final Provider repositoryProvider;
    public final Provider schedulerProviderProvider;
    public final Provider schedulerProvider;
    public final Provider authRepository;

    public WorkerDependencies(Provider first, Provider second) {
        this.repositoryProvider = first;
        this.schedulerProviderProvider = second;
        this.schedulerProvider = first;
        this.authRepository = second;
    }
}
