/*
 * Builds one kind of object per instance, chosen by the int id fixed at construction: view models,
 * a notification use case, a legal-docs presenter, or a remote data source that pairs an API with
 * an ApiRequestTransformer. Each get() call reads both providers again and returns a new object;
 * nothing is cached here. Provider results are cast to the types the chosen case expects, so a
 * factory built with mismatched providers fails with ClassCastException only when get() runs, not
 * when it is built.
 */
package deposit;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.scheduler.SchedulerProvider;
import verification.flow.ProductConfigRepository;
import retry.RetryDelay;
import app.account.UserRepository;
import notification.NotificationUseCase;
import app.data.api.ApiRequestTransformer;
import app.lei.data.LeiCodeApi;
import app.lei.data.LeiCodeRemoteSource;
import data.remote.AuthRepository;
import app.legal.lambdas.LegalDocsPresenter;
import permissions.PermissionChecker;
import app.garsavex.permissions.PermissionViewModel;
import residence.data.ResidenceApi;
import residence.data.ResidenceRepository;
import verification.flow.VerificationApi;
import verification.flow.VerificationDataSource;
import app.countries.api.CountryApi;
import app.countries.api.CountryApiClient;
import app.portfolio.api.PortfolioApi;
import app.portfolio.api.PortfolioApiClient;
import app.strategy.api.StrategyApi;
import app.strategy.api.StrategyApiClient;
import app.overdue.data.OverdueApi;
import app.overdue.data.OverdueRemoteSource;
import app.bonds.api.BondsApi;
import app.bonds.api.BondsRemoteDataSource;
import app.webview2.WebViewViewModel;
import personalinfo.PersonalInfoViewModel;

public final class DependencyFactory implements Factory {
    /**
     * Selects the switch branch in get(); it never changes after construction, so one instance
     * always builds the same kind of object.
     */
    public final int id;
    public final Provider firstProvider;
    public final Provider secondProvider;

    /**
     * The id comes last, after the two providers; the providers' roles depend on the id, for
     * example scheduler then user repository for id 1, but API then transformer for id 2.
     */
    public DependencyFactory(Provider supplierProvider, Provider supplierProvider2, int i) {
        this.id = i;
        this.firstProvider = supplierProvider;
        this.secondProvider = supplierProvider2;
    }

    @Override
    public final Object get() {
        // Each branch casts firstProvider and secondProvider to its own types, so the same pair of
        // providers cannot serve two different ids.
        switch (this.id) {
            case 0:
                // Each call gets its own RetryDelay rather than one shared across view models.
                return new DepositVerificationViewModel((SchedulerProvider) this.firstProvider.get(), (ProductConfigRepository) this.secondProvider.get(), new RetryDelay());
            case 1:
                return new NotificationUseCase((SchedulerProvider) this.firstProvider.get(), (UserRepository) this.secondProvider.get());
            case 2:
                return new LeiCodeRemoteSource((LeiCodeApi) this.firstProvider.get(), (ApiRequestTransformer) this.secondProvider.get());
            // Ids 3 and 13 fail on every get() with IllegalArgumentException, naming the id;
            // constructing the factory with them still succeeds.
            case 3:
            case 13:
                // No caller builds ids 3 (the ID-verification session's source; app.deposit.DependencyFactory 3) or 13
                // (the upload-documents web view model of another version; its screen builds
                // app.webview.WebViewModel itself).
                throw new IllegalArgumentException("No object of id " + this.id);
            case 4:
                // The providers are read into locals first, so the scheduler provider is queried
                // before the user repository even though the constructor takes the repository
                // first.
                SchedulerProvider schedulerProvider = (SchedulerProvider) this.firstProvider.get();
                UserRepository userRepository = (UserRepository) this.secondProvider.get();
                return new PersonalInfoViewModel(userRepository, new RetryDelay(), schedulerProvider);
            case 5:
                return new LegalDocsPresenter((AuthRepository) this.firstProvider.get(), (SchedulerProvider) this.secondProvider.get(), new RetryDelay());
            case 6:
                return new PermissionViewModel((PermissionChecker) this.firstProvider.get(), (SchedulerProvider) this.secondProvider.get());
            case 7:
                return new ResidenceRepository((ResidenceApi) this.firstProvider.get(), (ApiRequestTransformer) this.secondProvider.get());
            case 8:
                return new VerificationDataSource((VerificationApi) this.firstProvider.get(), (ApiRequestTransformer) this.secondProvider.get());
            case 9:
                return new CountryApiClient((CountryApi) this.firstProvider.get(), (ApiRequestTransformer) this.secondProvider.get());
            case 10:
                return new PortfolioApiClient((PortfolioApi) this.firstProvider.get(), (ApiRequestTransformer) this.secondProvider.get());
            case 11:
                return new StrategyApiClient((StrategyApi) this.firstProvider.get(), (ApiRequestTransformer) this.secondProvider.get());
            case 12:
                return new OverdueRemoteSource((OverdueApi) this.firstProvider.get(), (ApiRequestTransformer) this.secondProvider.get());
            case 14:
                return new BondsRemoteDataSource((BondsApi) this.firstProvider.get(), (ApiRequestTransformer) this.secondProvider.get());
            // Any id not listed above, such as 15 or -1, lands here and builds a WebViewViewModel.
            default:
                return new WebViewViewModel((SchedulerProvider) this.firstProvider.get(), (UserRepository) this.secondProvider.get());
        }
    }
}
