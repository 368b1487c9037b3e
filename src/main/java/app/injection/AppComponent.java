/*
 * Builds the application's object graph in a single constructor: it takes platform helpers,
 * adapters, listeners, loggers, actions and two App instances, wraps them in provider objects and
 * stores each provider in a public final field. Providers are created in dependency order, and a
 * provider that several others need is built once, with its one reference passed to every
 * consumer. Most feature providers are chains layered on userRepository, formatter,
 * viewModelFactory and reportBuilder. The constructor ends with four lambda providers and five
 * aliases of earlier providers, and the static createStore reads one of those providers to build a
 * tracker.
 */
package app.injection;

import account.ui.mapping.ProviderFactory;
import analytics.ServiceProvider;
import app.action.Action;
import app.analytics5.AnalyticsProvider;
import app.api.factory.ServiceFactory;
import app.checkout.CheckoutSessionListener;
import app.compose.ProviderRef;
import app.defaults.CacheHolder;
import app.estate.schedule.InvestmentProvider;
import app.etf.strategy.Config2;
import app.factory.ApiClientProvider;
import app.factory.CurrencyFormatProvider;
import app.factory.DependencyProvider;
import app.factory.MelviToDependencyFactory;
import app.factory.ValueProvider;
import app.file.FileDefaults;
import app.file.FileProvider2;
import app.form.validation.FieldValidator;
import app.locale.LocaleProvider;
import Fa.MapperProvider;
import app.provider.ComponentFactory2;
import app.provider.ProviderDefaults;
import app.provider2.AnalyticsManager;
import app.provider2.ComponentProvider;
import app.screen.ScreenHolder;
import app.shared.SharedHelpers;
import signup.SignupProviderFactory;
import app.signup.email.DependencyFactory;
import app.melvito.confirm2.SuitabilityDefaults;
import app.story.analytics.StoryScreenTracker;
import app.suitability.question.SuitabilityQuestionDefaults;
import app.typeface.TemporalQueryAdapter;
import app.view.ViewDefaults;
import app.worker.WorkerComponent;
import app.worker.WorkerDependencies;
import bonds.invest.model.BondInvestmentFactory;
import com.finance.investing.pritatec.core.App;
import com.pritatec.suitability.ui.group.review.SuitabilityGroupReviewDefaults;
import di.providers.ConstantFactory;
import di.providers.ScopedProvider;
import di.providers.ScopedSupplier;
import di.providers.SupplierProvider;
import profile.installer.ProfileInstallerLogger;
import support.util.SupportUtils;
import theme.StringResources;
import timing.Timer;

/**
 * Application-wide dependency graph; wires every provider once at construction time.
 */
public final class AppComponent {

    /**
     * Set by its field initializer, which runs before the constructor body, so the constructor can
     * already hand this reference to the sub-modules. At that moment every other final field of
     * the component is still unassigned.
     */
    public final AppComponent selfRef = this;
    /**
     * Only stored here; the constructor body passes helperApp itself to the ComponentFactory2,
     * FileProvider2 and CurrencyFormatProvider instances rather than reading this field back.
     */
    public final SupportUtils context;
    /**
     * Ten sub-modules that differ only by the integer given with the component; the field suffix
     * matches that integer, so subModule0 carries 0 and is the last one built.
     */
    public final BondDetailsMapperImpl subModule1;
    public final BondDetailsMapperImpl subModule2;
    public final BondDetailsMapperImpl subModule3;
    public final BondDetailsMapperImpl subModule4;
    public final BondDetailsMapperImpl subModule5;
    public final BondDetailsMapperImpl subModule6;
    public final BondDetailsMapperImpl subModule7;
    public final BondDetailsMapperImpl subModule8;
    public final BondDetailsMapperImpl subModule9;
    public final BondDetailsMapperImpl subModule0;
    /**
     * Holds app2; the FileProvider2 instances, the version, hash and compliance providers and the
     * SIM locale lambda all receive this one holder rather than app2 directly.
     */
    public final ConstantFactory appHolder;
    /**
     * Built from helperApp and appHolder and passed to more consumers than any other provider in
     * the graph, including the caches, download, worker and bus factories, the email and password
     * validator lambdas and two of the ComponentProvider chains.
     */
    public final SupplierProvider dataSource;
    public final SupplierProvider authProvider;
    public final SupplierProvider configProvider;
    public final SupplierProvider configStore;
    public final SupplierProvider networkProvider;
    public final SupplierProvider retrofitProvider;
    public final SupplierProvider okHttpProvider;
    public final SupplierProvider apiProvider;
    public final SupplierProvider jsonProvider;
    public final SupplierProvider apiClient;
    public final SupplierProvider httpLogger;
    /**
     * Not wrapped in ScopedProvider, like eventLogger; both are created on adapterFragInit and go
     * straight into the local http client.
     */
    public final DependencyProvider analyticsTracker;
    public final ServiceFactory eventLogger;
    public final SupplierProvider accountRepository;
    public final SupplierProvider walletRepository;
    public final SupplierProvider currencyProvider;
    public final SupplierProvider sessionProvider;
    public final SupplierProvider userRepository;
    public final SupplierProvider profileProvider;
    public final SupplierProvider localeProvider;
    public final SupplierProvider formatter;
    public final SupplierProvider investmentProvider;
    public final SupplierProvider loanProvider;
    public final FileProvider2 pagerFactory;
    public final SupplierProvider portfolioProvider;
    public final SupplierProvider notificationProvider;
    public final SupplierProvider documentProvider;
    public final SupplierProvider statementProvider;
    public final SupplierProvider overviewProvider;
    public final SupplierProvider preferencesProvider;
    public final SupplierProvider reportBuilder;
    /**
     * A bare ValueProvider that only viewModelFactory receives.
     */
    public final ValueProvider clockProvider;
    public final SupplierProvider deviceInfoProvider;
    public final SupplierProvider viewModelFactory;
    public final SupplierProvider screenProvider;
    public final SupplierProvider navigationProvider;
    public final ConstantFactory routerProvider;
    public final SupplierProvider dispatcherProvider;
    public final SupplierProvider ioDispatcher;
    public final SupplierProvider mainDispatcher;
    public final SupplierProvider validatorProvider;
    public final SupplierProvider taxProvider;
    public final SupplierProvider reviewProvider;
    public final SupplierProvider kycProvider;
    /**
     * Unscoped CurrencyFormatProvider on helperApp; most of the bare, unscoped factories from
     * uploadProvider onwards take it as their first or second argument.
     */
    public final CurrencyFormatProvider cacheProvider;
    public final ProviderRef uploadProvider;
    public final SupplierProvider resourceProvider;
    public final SupplierProvider stringProvider;
    public final ComponentFactory2 imageLoader;
    public final ProviderFactory imageCache;
    public final SupplierProvider dashboardProvider;
    public final ServiceFactory requestFactory;
    /**
     * Combines cacheProvider with requestFactory and is passed as an argument when syncProvider is
     * built.
     */
    public final Config2 headerInterceptor;
    public final SupplierProvider tokenProvider;
    public final SupplierProvider syncProvider;
    public final SupplierProvider chartProvider;
    public final ComponentFactory2 dateFormatter;
    public final SupplierProvider pushProvider;
    public final SupplierProvider deepLinkProvider;
    public final SupplierProvider contentProvider;
    public final SupplierProvider bannerProvider;
    public final SupplierProvider promoProvider;
    public final SupplierProvider mediaProvider;
    public final SupplierProvider helpProvider;
    public final SupplierProvider residenceRepository;
    public final SupplierProvider biometricProvider;
    public final SupplierProvider lockProvider;
    public final SupplierProvider exportProvider;
    public final SupplierProvider alertProvider;
    public final SupplierProvider reminderProvider;
    public final SupplierProvider feedbackProvider;
    public final app.di.ServiceFactory cookieStore;
    public final ServiceFactory clientCache;
    public final ServiceFactory diskCache;
    public final SupplierProvider permissionProvider;
    public final MapperProvider storageProvider;
    public final ComponentFactory2 fileCache;
    public final ProviderFactory downloadProvider;
    public final ComponentFactory2 retryPolicy;
    public final DependencyFactory downloadManager;
    public final SupplierProvider geoProvider;
    public final app.bonds.details.ProviderFactory pageFactory;
    public final SupplierProvider deviceIdProvider;
    public final ProviderFactory reportProvider;
    public final SupplierProvider searchProvider;
    public final SupplierProvider filterProvider;
    public final SupplierProvider sortProvider;
    public final SupplierProvider exportFormatter;
    public final SignupProviderFactory startupProvider;
    public final SignupProviderFactory shutdownProvider;
    public final DependencyFactory sessionManager;
    public final app.di.ServiceFactory updateProvider;
    public final SupplierProvider versionProvider;
    public final SupplierProvider translationProvider;
    public final SupplierProvider calendarProvider;
    public final SupplierProvider themeProvider;
    public final SupplierProvider fontProvider;
    public final SupplierProvider sizeProvider;
    public final SupplierProvider layoutProvider;
    public final SupplierProvider animationProvider;
    public final SupplierProvider gestureProvider;
    public final SupplierProvider hapticProvider;
    public final MapperProvider soundProvider;
    public final SupplierProvider vibrationProvider;
    public final SupplierProvider motionProvider;
    public final SupplierProvider trackingProvider;
    public final ComponentFactory2 logProvider;
    public final SupplierProvider crashReporter;
    /**
     * The BondInvestmentFactory instances here and in messageBus, converterProvider and
     * decoderProvider receive the same four providers in different orders, so each instance keeps
     * the order it is given.
     */
    public final BondInvestmentFactory eventBus;
    public final ProviderFactory messageBus;
    public final app.bonds.details.ProviderFactory stateStore;
    public final ProviderRef actionProvider;
    public final InvestmentProvider commandProvider;
    public final AnalyticsProvider queueProvider;
    public final SupplierProvider jobScheduler;
    public final ApiClientProvider workerProvider;
    public final DependencyFactory timerProvider;
    public final DependencyFactory alarmProvider;
    public final SupplierProvider wakeLockProvider;
    public final MapperProvider threadProvider;
    public final MapperProvider handlerProvider;
    public final SupplierProvider lifecycleProvider;
    public final Config2 observerProvider;
    public final ServiceFactory callbackProvider;
    public final ApiClientProvider listenerProvider;
    public final app.di.ServiceFactory receiverProvider;
    public final app.di.ServiceFactory broadcastProvider;
    public final app.di.ServiceFactory intentProvider;
    public final MapperProvider bundleProvider;
    public final SupplierProvider parcelProvider;
    public final ProviderRef serializerProvider;
    public final InvestmentProvider parserProvider;
    public final ServiceFactory encoderProvider;
    public final BondInvestmentFactory decoderProvider;
    public final ProviderFactory converterProvider;
    public final InvestmentProvider mapperProvider;
    public final FileProvider2 hashProvider;
    public final ServiceFactory signatureProvider;
    public final SupplierProvider encryptionProvider;
    public final SupplierProvider keyProvider;
    public final SupplierProvider regionProvider;
    public final SupplierProvider countryProvider;
    public final SupplierProvider suitabilityReview;
    public final SupplierProvider languageProvider;
    public final MapperProvider phoneProvider;
    public final SupplierProvider emailProvider;
    public final ProviderRef addressProvider;
    public final DependencyProvider nameProvider;
    public final MapperProvider birthdayProvider;
    public final ServiceFactory genderProvider;
    public final MapperProvider nationalityProvider;
    public final Config2 taxIdProvider;
    public final SupplierProvider bankProvider;
    public final app.dispatch3.ServiceProvider cardProvider;
    public final SupplierProvider paymentProvider;
    public final ServiceProvider withdrawalProvider;
    public final SupplierProvider depositProvider;
    public final SupplierProvider transferProvider;
    public final SupplierProvider refundProvider;
    public final ServiceProvider invoiceProvider;
    public final ServiceProvider receiptProvider;
    public final SupplierProvider limitProvider;
    public final SupplierProvider riskProvider;
    public final SupplierProvider fraudProvider;
    public final SupplierProvider complianceProvider;
    public final SupplierProvider verificationProvider;
    /** The login and signup form validators: type 0 checks an e-mail address, 1 a filled-in password. */
    public final SupplierProvider emailValidatorProvider;
    public final SupplierProvider passwordValidatorProvider;
    /** The timer that the PIN view models are built with; it has no members to call. */
    public final SupplierProvider pinTimerProvider;
    /** The locale of the device (SIM country for the SMS-code screen), read from the app's configuration. */
    public final SupplierProvider simLocaleProvider;
    /**
     * The same providers under the names that the members injectors read them by: the analytics
     * manager (apiProvider), the app language (okHttpProvider), the key-value storage
     * (jsonProvider), the user repository (taxProvider) and the global error handler
     * (reportBuilder).
     */
    public final SupplierProvider analyticsManagerProvider;
    public final SupplierProvider localPreferences;
    public final SupplierProvider storage;
    public final SupplierProvider userRepositoryProvider;
    public final SupplierProvider bus;

    /**
     * Arguments are positional and many share a type (SupportUtils, TemporalQueryAdapter,
     * CheckoutSessionListener, SharedHelpers, Action, ProfileInstallerLogger, App), so swapping
     * two of the same type still compiles but hands the wrong object to a provider chain. In
     * particular app2 becomes the application holder, while app3 reaches only the analytics
     * tracker.
     */
    public AppComponent(
            SupportUtils helper1,
            SupportUtils helper2,
            TemporalQueryAdapter adapter1,
            CheckoutSessionListener listener1,
            CheckoutSessionListener listener2,
            CheckoutSessionListener listener3,
            ProfileInstallerLogger logger1,
            TemporalQueryAdapter adapter2,
            SupportUtils helper3,
            SupportUtils helper4,
            SharedHelpers patchHelper1,
            SharedHelpers patchHelper2,
            TemporalQueryAdapter adapterFragInit,
            TemporalQueryAdapter adapter4,
            SupportUtils helperVoucher,
            SupportUtils helperApp,
            TemporalQueryAdapter adapter7,
            SupportUtils helperFeed,
            SharedHelpers patchHelper4,
            TemporalQueryAdapter adapter9,
            TemporalQueryAdapter adapter10,
            ScreenHolder host,
            Action patchAction,
            TemporalQueryAdapter adapter12,
            TemporalQueryAdapter adapater13,
            Action action2,
            ProfileInstallerLogger logger2,
            SharedHelpers patchHelper5,
            SupportUtils helper8,
            CheckoutSessionListener listener4,
            CheckoutSessionListener listener5,
            ProfileInstallerLogger logger3,
            Action editLogAction,
            App app3,
            App app2
    ) {
        this.context = helperApp;
        // Each sub-module receives selfRef before any provider field below is assigned, so a
        // sub-module that reads component fields inside its own constructor sees them as null;
        // reads made after this constructor returns see the wired values.
        subModule1 = new BondDetailsMapperImpl(selfRef, 1);
        subModule2 = new BondDetailsMapperImpl(selfRef, 2);
        subModule3 = new BondDetailsMapperImpl(selfRef, 3);
        subModule4 = new BondDetailsMapperImpl(selfRef, 4);
        subModule5 = new BondDetailsMapperImpl(selfRef, 5);
        subModule6 = new BondDetailsMapperImpl(selfRef, 6);
        subModule7 = new BondDetailsMapperImpl(selfRef, 7);
        subModule8 = new BondDetailsMapperImpl(selfRef, 8);
        subModule9 = new BondDetailsMapperImpl(selfRef, 9);
        subModule0 = new BondDetailsMapperImpl(selfRef, 0);
        // The holder takes app2; app3 is used only once, for the FileProvider2 inside
        // analyticsTracker.
        appHolder = ConstantFactory.ofNonNull(app2);
        // The same App as the context that ComponentProvider takes, in Dagger's instance-factory form.
        dagger.internal.InstanceFactory appInstance = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(app2);
        // Order matters from here on: Java refuses to compile a read of a blank final field by its
        // simple name before the field is definitely assigned, so moving a consumer above the
        // provider it needs causes a compile error rather than passing null.
        dataSource = ScopedProvider.of(new FileProvider2(helperApp, appHolder, 9));
        // The inner scoped ServiceFactory over dataSource has no field of its own, so only
        // authProvider reaches it; authProvider is later passed to accountRepository,
        // mediaProvider, pageFactory, searchProvider, filterProvider, encryptionProvider and
        // paymentProvider.
        authProvider = ScopedProvider.of(new ServiceFactory(helper1, ScopedProvider.of(new ServiceFactory(helper1, dataSource, 16)), 17));
        // configProvider is shared by configStore and, later, the alert, startup, shutdown, font,
        // motion, payment, withdrawal and refund providers, so it must be built before all of
        // them.
        configProvider = ScopedProvider.of(new ComponentFactory2(patchHelper4, 16));
        configStore = ScopedProvider.of(new ServiceProvider(configProvider, 3));
        networkProvider = ScopedProvider.of(new FileProvider2(appHolder, 17));
        retrofitProvider = ScopedProvider.of(new FileProvider2(appHolder, 2));
        okHttpProvider = ScopedProvider.of(new FileProvider2(appHolder, 15));
        // ComponentProvider is not passed in directly: its get method reference is cast to
        // ScopedSupplier so that ScopedProvider.of accepts it. The ComponentProvider is created
        // once, when this line runs, and each get on the wrapper calls that same instance with
        // appInstance, retrofitProvider and okHttpProvider behind it.
        apiProvider = ScopedProvider.of((ScopedSupplier) new ComponentProvider(appInstance, retrofitProvider, okHttpProvider, 0)::get);
        jsonProvider = ScopedProvider.of(new FileProvider2(helper1, appHolder, 5));
        // Same method-reference form as apiProvider, layered on apiProvider and jsonProvider, so
        // both have to be assigned first; mediaProvider later builds a third ComponentProvider on
        // the same appInstance.
        apiClient = ScopedProvider.of((ScopedSupplier) new ComponentProvider(appInstance, apiProvider, jsonProvider, 1)::get);
        httpLogger = ScopedProvider.of(new FileProvider2(appHolder, 0));
        analyticsTracker = new DependencyProvider(adapterFragInit,
                new FileProvider2(adapterFragInit, ConstantFactory.ofNonNull(app3), 12), 0);
        eventLogger = new ServiceFactory(adapterFragInit, ScopedProvider.of(new DependencyProvider(adapterFragInit, 2)), 21);
        // Combines jsonProvider and authProvider on adapter7; walletRepository, the http client
        // and userRepository all receive this one reference.
        accountRepository = ScopedProvider.of(new SignupProviderFactory(adapter7, jsonProvider, authProvider, 10));
        walletRepository = ScopedProvider.of(new ServiceFactory(adapterFragInit, accountRepository, 22));
        currencyProvider = ScopedProvider.of(new FileProvider2(adapterFragInit, appHolder, 13));
        sessionProvider = ScopedProvider.of(new ServiceFactory(adapter7, jsonProvider, 18));
        // A local scoped wrapper over sessionProvider that exists only to be the last argument of
        // the http client.
        SupplierProvider sessionRef = ScopedProvider.of(new ServiceFactory(adapterFragInit, sessionProvider, 23));
        // The http client gathers six providers and has no field; the rest of the graph reaches it
        // only through userRepository.
        SupplierProvider httpClient = ScopedProvider.of(new ApiClientProvider(adapterFragInit,
                analyticsTracker,
                eventLogger,
                walletRepository,
                currencyProvider,
                accountRepository,
                sessionRef
        ));
        // Three plain, unscoped factories used only by userRepository; httpLogger2 is a separate
        // object from the httpLogger field, and loggingProvider wraps httpLogger2.
        ComponentFactory2 interceptorRef = new ComponentFactory2(adapterFragInit, 10);
        ComponentFactory2 httpLogger2 = new ComponentFactory2(adapterFragInit, 9);
        DependencyProvider loggingProvider = new DependencyProvider(adapterFragInit, httpLogger2, 1);
        // The provider reused most by the feature chains below: each chain starts from a scoped
        // ServiceFactory, ServiceProvider or AnalyticsProvider that pairs one constructor argument
        // with userRepository.
        userRepository = ScopedProvider.of(new DependencyFactory(adapterFragInit, httpClient, interceptorRef, loggingProvider, accountRepository));
        profileProvider = ScopedProvider.of(new ServiceFactory(adapter12, userRepository, 13));
        localeProvider = ScopedProvider.of(new FileProvider2(adapterFragInit, appHolder, 10));
        // Combines localeProvider, an inline scoped FileProvider2 over appHolder that has no
        // field, and okHttpProvider; the result is passed to every SignupProviderFactory and
        // app.deposit.DependencyFactory chain that wraps a userRepository source.
        formatter = ScopedProvider.of(new app.bootstrap.ServiceFactory(adapterFragInit,
                localeProvider,
                ScopedProvider.of(new FileProvider2(adapterFragInit, appHolder, 11)),
                okHttpProvider,
                6
        ));
        investmentProvider = ScopedProvider.of(new SignupProviderFactory(profileProvider, formatter, 9));
        loanProvider = ScopedProvider.of(new ServiceFactory(apiProvider, 11));
        // Left unscoped and passed only to screenProvider.
        pagerFactory = new FileProvider2(appHolder, 3);
        // The inner scoped ServiceFactory pairs adapterFragInit with userRepository;
        // portfolioProvider then feeds both overviewProvider and taxProvider.
        portfolioProvider = ScopedProvider.of(new SignupProviderFactory(adapterFragInit,
                ScopedProvider.of(new ServiceFactory(adapterFragInit, userRepository, 20)),
                formatter,
                11
        ));
        notificationProvider = ScopedProvider.of(new FileProvider2(helper1, appHolder, 4));
        documentProvider = ScopedProvider.of(new ServiceFactory(adapter4, ScopedProvider.of(new DependencyProvider(adapter4, 3)), 25));
        statementProvider = ScopedProvider.of(new ServiceFactory(adapter4, ScopedProvider.of(new ServiceProvider(apiProvider, 11)), 24));
        // Joins the portfolio, notification, document and statement providers, so all four must
        // exist first; reportBuilder, viewModelFactory and depositProvider all read this one
        // instance.
        overviewProvider = ScopedProvider.of(new app.dispatch3.ServiceProvider(adapter4,
                portfolioProvider,
                notificationProvider,
                documentProvider,
                statementProvider
        ));
        preferencesProvider = ScopedProvider.of(new ComponentFactory2(adapter4, 11));
        // Built from overviewProvider, preferencesProvider and dataSource; it is passed with
        // viewModelFactory to the feature chains below and is exposed again as bus.
        reportBuilder = ScopedProvider.of(new app.bootstrap.ServiceFactory(adapter4,
                overviewProvider,
                preferencesProvider,
                dataSource,
                8
        ));
        clockProvider = new ValueProvider(helper1, 1);
        deviceInfoProvider = ScopedProvider.of(new FileProvider2(adapter7, appHolder, 6));
        // Six inputs, among them clockProvider and jsonProvider; every outer feature wrapper below
        // that takes reportBuilder also takes this provider.
        viewModelFactory = ScopedProvider.of(new ApiClientProvider(adapter4,
                overviewProvider,
                clockProvider,
                reportBuilder,
                sessionProvider,
                deviceInfoProvider,
                jsonProvider
        ));
        // Needs investmentProvider, loanProvider, pagerFactory, reportBuilder and
        // viewModelFactory, and must come before routerProvider, which wraps it.
        screenProvider = ScopedProvider.of(new app.bonds.details.ProviderFactory(investmentProvider, loanProvider, pagerFactory, reportBuilder, viewModelFactory));
        navigationProvider = ScopedProvider.of(new ValueProvider(helper1, 0));
        // The WorkerComponent is created right here from the screen and navigation providers and
        // then held by a ConstantFactory, so the router is one object made eagerly during
        // construction instead of on first request.
        routerProvider = ConstantFactory.ofNonNull(new WorkerComponent((new WorkerDependencies(screenProvider, navigationProvider))));
        // These three read static fields of CacheHolder, FileDefaults and ViewDefaults; reading a
        // static field triggers initialization of its class if that has not already happened, and
        // the scoped wrapper gives these values the same SupplierProvider shape as the built
        // providers.
        dispatcherProvider = ScopedProvider.of(CacheHolder.sharedCache);
        ioDispatcher = ScopedProvider.of(FileDefaults.defaultValue);
        mainDispatcher = ScopedProvider.of(ViewDefaults.defaultValue);
        // The accounts API client (SignupProviderFactory 23) that both account data sources (indexes 7 and 12)
        // read; portfolioProvider gives the public-key source, which has no accounts client.
        SupplierProvider accountApiClient = ScopedProvider.of(new SignupProviderFactory(
                ScopedProvider.of(new ServiceProvider(patchHelper2, userRepository, 5)), formatter, 23));
        // accountApiClient is shared with translationProvider; here it is joined with
        // viewModelFactory and reportBuilder.
        validatorProvider = ScopedProvider.of(new app.bootstrap.ServiceFactory(helperFeed, accountApiClient, viewModelFactory, reportBuilder, 7));
        // Takes seven providers, including portfolioProvider, apiProvider, sessionProvider and
        // deviceInfoProvider; it is exposed again as userRepositoryProvider and is an input of
        // verificationProvider, so both come later.
        taxProvider = ScopedProvider.of(new MelviToDependencyFactory(helperFeed, portfolioProvider, viewModelFactory, reportBuilder, apiProvider, sessionProvider, deviceInfoProvider));
        // The usual feature shape: an inner scoped ServiceFactory over a constructor argument and
        // userRepository, wrapped by a SignupProviderFactory with formatter, and then an outer
        // app.bootstrap.ServiceFactory that adds viewModelFactory and reportBuilder. Some chains
        // below pass that last pair in reverse order, so each chain keeps its own order.
        reviewProvider = ScopedProvider.of(new app.bootstrap.ServiceFactory(
                ScopedProvider.of(new SignupProviderFactory(
                        ScopedProvider.of(new ServiceFactory(adapter10, userRepository, 5)),
                        formatter,
                        5
                )),
                viewModelFactory,
                reportBuilder,
                3
        ));
        // The outer wrapper here is app.dispatch3.ServiceProvider, which takes apiProvider as a
        // further input besides viewModelFactory and reportBuilder, and the inner wrapper is
        // app.deposit.DependencyFactory rather than SignupProviderFactory.
        kycProvider = ScopedProvider.of(new app.dispatch3.ServiceProvider(
                ScopedProvider.of(new app.deposit.DependencyFactory(
                        ScopedProvider.of(new ServiceProvider(logger2, userRepository, 25)),
                        formatter,
                        8
                )),
                viewModelFactory,
                reportBuilder,
                apiProvider,
                10
        ));
        // Created once and unscoped; the bare factories built after it share this reference
        // instead of making their own.
        cacheProvider = new CurrencyFormatProvider(helperApp, 0);
        uploadProvider = new ProviderRef(cacheProvider, dataSource, deviceInfoProvider, 3);
        resourceProvider = ScopedProvider.of(new ServiceProvider(apiProvider, 20));
        stringProvider = ScopedProvider.of(ProviderDefaults.defaultValue);
        imageLoader = new ComponentFactory2(helperApp, 7);
        imageCache = new ProviderFactory(imageLoader, dataSource, cacheProvider);
        dashboardProvider = ScopedProvider.of(new app.deposit.DependencyFactory(
                ScopedProvider.of(new ServiceProvider(listener1, userRepository, 27)),
                formatter,
                10
        ));
        requestFactory = new ServiceFactory(helperApp, dataSource, 19);
        headerInterceptor = new Config2(cacheProvider, requestFactory, 3);
        // A scoped sibling of cacheProvider on the same helperApp with a different integer;
        // syncProvider, exportProvider and pageFactory receive it.
        tokenProvider = ScopedProvider.of(new CurrencyFormatProvider(helperApp, 1));

        // Besides the dashboard, view-model and report providers and headerInterceptor, this takes
        // an inline ProviderRef made from cacheProvider, tokenProvider and a scoped
        // ServiceProvider over apiProvider; the trailing 4 appears on both the ProviderRef and the
        // outer factory.
        syncProvider = ScopedProvider.of(new app.bonds.details.ProviderFactory(dashboardProvider, viewModelFactory, reportBuilder,
                headerInterceptor,
                new ProviderRef(cacheProvider, tokenProvider, ScopedProvider.of(new ServiceProvider(apiProvider, 22)),
                        4
                ),
                4
        ));
        // The inner app.bootstrap.ServiceFactory also takes accountRepository, and the outer one
        // receives reportBuilder before viewModelFactory, which is the reverse of reviewProvider.
        chartProvider = ScopedProvider.of(new app.bootstrap.ServiceFactory(
                ScopedProvider.of(new app.bootstrap.ServiceFactory(
                        ScopedProvider.of(
                                new ServiceProvider(
                                        patchAction,
                                        userRepository,
                                        16
                                )),
                        formatter,
                        accountRepository,
                        17
                )),
                reportBuilder,
                viewModelFactory,
                18
        ));
        // The only ComponentFactory2 here built with nothing but an integer; the others also
        // receive a helper or adapter.
        dateFormatter = new ComponentFactory2(22);
        pushProvider = ScopedProvider.of(new ServiceProvider(apiProvider, 13));
        deepLinkProvider = ScopedProvider.of(new FileProvider2(adapter7, appHolder, 7));
        contentProvider = ScopedProvider.of(new app.bootstrap.ServiceFactory(
                ScopedProvider.of(new app.deposit.DependencyFactory(
                        ScopedProvider.of(new ServiceProvider(action2, userRepository, 15)),
                        formatter,
                        3
                )),
                reportBuilder,
                viewModelFactory,
                20
        ));
        bannerProvider = ScopedProvider.of(new ServiceProvider(apiProvider, 12));
        promoProvider = ScopedProvider.of(new app.bootstrap.ServiceFactory(
                ScopedProvider.of(new app.deposit.DependencyFactory(
                        ScopedProvider.of(
                                new ServiceProvider(
                                        logger3,
                                        userRepository,
                                        26
                                )),
                        formatter,
                        9
                )),
                viewModelFactory,
                reportBuilder,
                25
        ));
        mediaProvider = ScopedProvider.of((ScopedSupplier) new ComponentProvider(appInstance, authProvider, dataSource, 2)::get);
        // Kept as a field and also used as the first input of helpProvider, so it has to be
        // assigned before helpProvider.
        residenceRepository = ScopedProvider.of(new app.deposit.DependencyFactory(
                        ScopedProvider.of(new ServiceProvider(listener5, userRepository, 21)),
                        formatter,
                        7
                ));
        helpProvider = ScopedProvider.of(new app.bootstrap.ServiceFactory(
                residenceRepository,
                viewModelFactory,
                reportBuilder,
                24
        ));
        biometricProvider = ScopedProvider.of(new AnalyticsProvider(apiProvider, 7));
        lockProvider = ScopedProvider.of(new app.bootstrap.ServiceFactory(
                ScopedProvider.of(new SignupProviderFactory(
                        ScopedProvider.of(new ServiceFactory(helper2, userRepository, 0)),
                        formatter,
                        2
                )),
                viewModelFactory,
                reportBuilder,
                1
        ));
        exportProvider = ScopedProvider.of(new ProviderFactory(cacheProvider, requestFactory, tokenProvider, 4));
        alertProvider = ScopedProvider.of(new SignupProviderFactory(configProvider, jsonProvider,
                25
        ));
        // Unlike the other dispatch3 chains, jsonProvider comes first here, ahead of the
        // SignupProviderFactory chain.
        reminderProvider = ScopedProvider.of(new app.dispatch3.ServiceProvider(jsonProvider,
                ScopedProvider.of(new SignupProviderFactory(
                        ScopedProvider.of(new ServiceFactory(adapter1, userRepository, 1)),
                        formatter,
                        3
                )),
                viewModelFactory,
                reportBuilder,
                1
        ));
        feedbackProvider = ScopedProvider.of(new AnalyticsProvider(apiProvider, 6));
        cookieStore = new app.di.ServiceFactory(dataSource, cacheProvider, 0);
        clientCache = new ServiceFactory(dataSource, 14);
        diskCache = new ServiceFactory(dataSource, 26);
        permissionProvider = ScopedProvider.of(new app.bootstrap.ServiceFactory(
                ScopedProvider.of(new app.deposit.DependencyFactory(
                        ScopedProvider.of(new ServiceProvider(logger1, userRepository, 28)),
                        formatter,
                        11
                )),
                viewModelFactory,
                reportBuilder,
                26
        ));
        storageProvider = new MapperProvider(cacheProvider, 7);
        // downloadSource is local; fileCache and retryPolicy are fields because workerProvider
        // reuses them, and downloadProvider feeds downloadManager, workerProvider and
        // alarmProvider.
        ComponentFactory2 downloadSource = new ComponentFactory2(helperApp, 4);
        fileCache = new ComponentFactory2(helperApp, 5);
        downloadProvider = new ProviderFactory(downloadSource, fileCache, dataSource, 0);
        retryPolicy = new ComponentFactory2(helperApp, 6);
        downloadManager = new DependencyFactory(cacheProvider, downloadProvider, dataSource, retryPolicy);
        // geoProvider is an input of deviceIdProvider, so it is built first.
        geoProvider = ScopedProvider.of(new ServiceProvider(apiProvider, 24));
        pageFactory = new app.bonds.details.ProviderFactory(cacheProvider, requestFactory, tokenProvider, dataSource, authProvider, 5);
        deviceIdProvider = ScopedProvider.of(new app.bootstrap.ServiceFactory(
                apiProvider,
                ScopedProvider.of(new ServiceProvider(apiProvider, 23)),
                geoProvider,
                23
        ));
        reportProvider = new ProviderFactory(cacheProvider, new MapperProvider(cacheProvider, 6), dataSource, 1);
        searchProvider = ScopedProvider.of(new SignupProviderFactory(dataSource, authProvider, 1));
        filterProvider = ScopedProvider.of(new ProviderRef(cacheProvider, dataSource, authProvider, 5));
        sortProvider = ScopedProvider.of(new ServiceProvider(apiProvider, 0));
        exportFormatter = ScopedProvider.of(new app.bootstrap.ServiceFactory(
                ScopedProvider.of(new SignupProviderFactory(
                        ScopedProvider.of(new ServiceProvider(helper4, userRepository, 1)),
                        formatter,
                        29
                )),
                viewModelFactory,
                reportBuilder,
                15
        ));
        // Both are bare SignupProviderFactory instances on configProvider and jsonProvider that
        // differ only by their integer, and both go into sessionManager.
        startupProvider = new SignupProviderFactory(configProvider, jsonProvider, 20);
        shutdownProvider = new SignupProviderFactory(configProvider, jsonProvider, 19);
        sessionManager = new DependencyFactory(startupProvider, shutdownProvider, cacheProvider, dataSource, 6);
        updateProvider = new app.di.ServiceFactory(cacheProvider, ScopedProvider.of(new FileProvider2(helperApp, appHolder, 8)), 3);
        versionProvider = ScopedProvider.of(new FileProvider2(appHolder, 18));
        translationProvider = ScopedProvider.of(new app.bootstrap.ServiceFactory(
                accountApiClient,
                viewModelFactory,
                reportBuilder,
                12
        ));
        // Needs statementProvider and navigationProvider, plus an inline scoped FileProvider2 on
        // adapter4 and appHolder that has no field of its own.
        calendarProvider = ScopedProvider.of(new app.bonds.details.ProviderFactory(statementProvider,
                ScopedProvider.of(
                        new FileProvider2(adapter4, appHolder, 14)),
                viewModelFactory,
                dataSource,
                navigationProvider,
                1
        ));
        themeProvider = ScopedProvider.of(new ServiceFactory(apiProvider, 29));
        fontProvider = ScopedProvider.of(new SignupProviderFactory(configProvider, jsonProvider, 22));
        sizeProvider = ScopedProvider.of(new ServiceProvider(apiProvider, 14));
        layoutProvider = ScopedProvider.of(new app.bootstrap.ServiceFactory(
                ScopedProvider.of(new SignupProviderFactory(
                        ScopedProvider.of(
                                new ServiceFactory(helper8,
                                        userRepository, 6)),
                        formatter,
                        6
                )),
                viewModelFactory,
                reportBuilder,
                4
        ));
        animationProvider = ScopedProvider.of(new ServiceFactory(apiProvider, 3));
        gestureProvider = ScopedProvider.of(new app.bootstrap.ServiceFactory(
                ScopedProvider.of(new SignupProviderFactory(
                        ScopedProvider.of(new ServiceProvider(editLogAction, userRepository, 4)),
                        formatter,
                        26
                )),
                viewModelFactory,
                reportBuilder,
                14
        ));
        hapticProvider = ScopedProvider.of(new app.bootstrap.ServiceFactory(
                ScopedProvider.of(new app.deposit.DependencyFactory(
                        ScopedProvider.of(new ServiceProvider(patchHelper1, userRepository, 17)),
                        formatter,
                        2
                )),
                viewModelFactory,
                reportBuilder,
                19
        ));
        soundProvider = new MapperProvider(cacheProvider, 1);
        // vibrationProvider and motionProvider are both inputs of trackingProvider; motionProvider
        // is also passed to stateStore.
        vibrationProvider = ScopedProvider.of(new app.deposit.DependencyFactory(
                ScopedProvider.of(new AnalyticsProvider(listener3, userRepository, 4)),
                formatter,
                14
        ));
        motionProvider = ScopedProvider.of(new SignupProviderFactory(configProvider, jsonProvider, 17));
        trackingProvider = ScopedProvider.of(new app.dispatch3.ServiceProvider(vibrationProvider, viewModelFactory, reportBuilder,
                motionProvider,
                0
        ));
        logProvider = new ComponentFactory2(helperApp, 8);
        // Built from the host ScreenHolder; together with logProvider it is passed to the bus,
        // state, action, serializer and decoder factories that follow.
        crashReporter = ScopedProvider.of(new FileProvider2(host, appHolder, 19));
        eventBus = new BondInvestmentFactory(cacheProvider, logProvider, dataSource, crashReporter, 2);
        // The two inline BondInvestmentFactory instances take the same four providers as eventBus
        // but order them differently and use different integers.
        messageBus = new ProviderFactory(cacheProvider, new BondInvestmentFactory(cacheProvider, dataSource, logProvider, crashReporter, 1), new BondInvestmentFactory(cacheProvider, dataSource, crashReporter, logProvider, 0), 2);
        stateStore = new app.bonds.details.ProviderFactory(cacheProvider, logProvider, dataSource, crashReporter, motionProvider, 0);
        actionProvider = new ProviderRef(cacheProvider, dataSource, crashReporter, 0);
        commandProvider = new InvestmentProvider(cacheProvider, dataSource, logProvider, 2);
        queueProvider = new AnalyticsProvider(apiProvider, 2);
        jobScheduler = ScopedProvider.of(new app.bootstrap.ServiceFactory(
                ScopedProvider.of(new app.deposit.DependencyFactory(
                        ScopedProvider.of(new AnalyticsProvider(listener2, userRepository, 3)),
                        formatter,
                        12
                )),
                viewModelFactory,
                reportBuilder,
                27
        ));
        // Shared by the worker and alarm providers.
        ComponentFactory2 workerSource = new ComponentFactory2(helperApp, 3);
        workerProvider = new ApiClientProvider(cacheProvider, downloadProvider, workerSource, retryPolicy, fileCache, dataSource, 4);
        timerProvider = new DependencyFactory(cacheProvider, dataSource, logProvider, new ComponentFactory2(helperApp, 2));
        alarmProvider = new DependencyFactory(cacheProvider, downloadProvider, workerSource, dataSource, 1);
        wakeLockProvider = ScopedProvider.of(new AnalyticsProvider(apiProvider, 0));
        threadProvider = new MapperProvider(cacheProvider, 0);
        handlerProvider = new MapperProvider(cacheProvider, 8);
        lifecycleProvider = ScopedProvider.of(new app.bootstrap.ServiceFactory(
                ScopedProvider.of(new SignupProviderFactory(
                        ScopedProvider.of(new ServiceFactory(adapter2, userRepository, 28)),
                        formatter,
                        16
                )),
                viewModelFactory,
                reportBuilder,
                10
        ));
        // Shared by the observer and listener providers.
        app.di.ServiceFactory observerFactory = new app.di.ServiceFactory(dataSource, cacheProvider, 1);
        observerProvider = new Config2(observerFactory, cacheProvider, 0);
        callbackProvider = new ServiceFactory(apiProvider, 27);
        // Seven arguments, four of them built inline; the DependencyProvider shares
        // observerFactory with observerProvider.
        listenerProvider = new ApiClientProvider(new Config2(cacheProvider, logProvider, 1), new InvestmentProvider(cacheProvider, dataSource, logProvider, 1), new app.di.ServiceFactory(cacheProvider, dataSource, 2), new DependencyProvider(observerFactory, 5), cacheProvider, dataSource, 3);
        receiverProvider = new app.di.ServiceFactory(cacheProvider, dataSource, 4);
        broadcastProvider = new app.di.ServiceFactory(cacheProvider, dataSource, 5);
        intentProvider = new app.di.ServiceFactory(dataSource, cacheProvider, 6);
        bundleProvider = new MapperProvider(cacheProvider, 2);
        parcelProvider = ScopedProvider.of(new app.bootstrap.ServiceFactory(
                ScopedProvider.of(new SignupProviderFactory(
                        ScopedProvider.of(new ServiceFactory(helper3, userRepository, 4)),
                        formatter,
                        4
                )),
                viewModelFactory,
                reportBuilder,
                2
        ));
        serializerProvider = new ProviderRef(cacheProvider, dataSource, crashReporter, 1);
        parserProvider = new InvestmentProvider(cacheProvider, dataSource, logProvider, 3);
        encoderProvider = new ServiceFactory(apiProvider,
                2
        );
        decoderProvider = new BondInvestmentFactory(cacheProvider, logProvider, dataSource, crashReporter,
                5
        );
        converterProvider = new ProviderFactory(cacheProvider, new BondInvestmentFactory(cacheProvider, dataSource, logProvider, crashReporter, 4), new BondInvestmentFactory(cacheProvider, dataSource, crashReporter, logProvider, 3), 3);
        // The only InvestmentProvider here with no integer; it receives logProvider first, whereas
        // the other three are given cacheProvider, dataSource, logProvider and an integer.
        mapperProvider = new InvestmentProvider(logProvider, dataSource, cacheProvider);
        hashProvider = new FileProvider2(appHolder, 16);
        signatureProvider = new ServiceFactory(apiProvider, 12);
        // Uses appInstance together with authProvider, dataSource and signatureProvider, so
        // signatureProvider has to be assigned above this line.
        encryptionProvider = ScopedProvider.of(new DependencyFactory(appInstance, authProvider, dataSource, signatureProvider));
        keyProvider = ScopedProvider.of(new app.bootstrap.ServiceFactory(
                ScopedProvider.of(new SignupProviderFactory(
                        ScopedProvider.of(new ServiceFactory(adapater13, userRepository, 15)),
                        formatter,
                        14
                )),
                viewModelFactory,
                reportBuilder,
                9
        ));
        regionProvider = ScopedProvider.of(SuitabilityDefaults.DEFAULT);
        countryProvider = ScopedProvider.of(SuitabilityQuestionDefaults.defaultValue);
        suitabilityReview = ScopedProvider.of(SuitabilityGroupReviewDefaults.defaults);
        languageProvider = ScopedProvider.of(new ServiceProvider(dataSource, 2));
        phoneProvider = new MapperProvider(cacheProvider, 4);
        emailProvider = ScopedProvider.of(new app.bootstrap.ServiceFactory(
                ScopedProvider.of(new SignupProviderFactory(
                        ScopedProvider.of(new ServiceFactory(adapter9, userRepository, 9)),
                        formatter,
                        7
                )),
                viewModelFactory,
                reportBuilder,
                5
        ));
        // A three-argument ProviderRef without an integer, taking dataSource first, unlike the
        // four-argument forms used above.
        addressProvider = new ProviderRef(dataSource, deviceInfoProvider, cacheProvider);
        nameProvider = new DependencyProvider(logProvider,
                4
        );
        birthdayProvider = new MapperProvider(cacheProvider,
                3
        );
        genderProvider = new ServiceFactory(apiProvider,
                8
        );
        nationalityProvider = new MapperProvider(cacheProvider,
                5
        );
        taxIdProvider = new Config2(dataSource, logProvider,
                2
        );
        bankProvider = ScopedProvider.of(new SignupProviderFactory(
                ScopedProvider.of(new ServiceProvider(patchHelper5, userRepository, 6)),
                formatter,
                18
        ));
        // Unscoped; it wraps bankProvider together with viewModelFactory, reportBuilder and
        // jsonProvider.
        cardProvider = new app.dispatch3.ServiceProvider(bankProvider, viewModelFactory, reportBuilder, jsonProvider,
                6
        );
        paymentProvider = ScopedProvider.of(new SignupProviderFactory(patchHelper4, configProvider, authProvider, 21));
        withdrawalProvider = new ServiceProvider(configProvider, 7);
        // Reuses overviewProvider and reportBuilder on adapter4 instead of starting its own
        // userRepository chain.
        depositProvider = ScopedProvider.of(new SignupProviderFactory(adapter4, overviewProvider, reportBuilder, 12));
        transferProvider = ScopedProvider.of(new ServiceFactory(apiProvider, 7));
        refundProvider = ScopedProvider.of(new SignupProviderFactory(configProvider, jsonProvider, 24));
        invoiceProvider = new ServiceProvider(dataSource, 18);
        receiptProvider = new ServiceProvider(dataSource, 19);
        limitProvider = ScopedProvider.of(new app.bootstrap.ServiceFactory(
                ScopedProvider.of(new SignupProviderFactory(
                        ScopedProvider.of(new AnalyticsProvider(listener4, userRepository, 5)),
                        formatter,
                        0
                )),
                viewModelFactory,
                reportBuilder,
                0
        ));
        riskProvider = ScopedProvider.of(new AnalyticsProvider(apiProvider, 1));
        fraudProvider = ScopedProvider.of(new ServiceProvider(apiProvider, 10));
        complianceProvider = ScopedProvider.of(new FileProvider2(appHolder, 1));
        // Needs navigationProvider and taxProvider, so it must stay after both.
        verificationProvider = ScopedProvider.of(new app.deposit.DependencyFactory(navigationProvider,
                taxProvider,
                1
        ));
        // Unlike the scoped providers, each get builds a new FieldValidator and calls
        // dataSource.get() at that moment; the lambdas capture this and read the field when get
        // runs. The cast throws ClassCastException if dataSource yields something that is not a
        // StringResources.
        emailValidatorProvider = () -> new FieldValidator((StringResources) dataSource.get(), 0);
        passwordValidatorProvider = () -> new FieldValidator((StringResources) dataSource.get(), 1);
        // The anonymous Timer is instantiated once, while the component is constructed, so there
        // is a single instance per component.
        pinTimerProvider = ConstantFactory.ofNonNull(new Timer() {});
        // Each get makes a new LocaleProvider, casting the holder's value to App; a non-App value
        // would throw ClassCastException.
        simLocaleProvider = () -> new LocaleProvider((App) appHolder.get());
        // These assignments copy references, not providers: each alias is the same object as its
        // source, so any state that provider keeps is shared under both names. They come last
        // because each source must already be assigned.
        analyticsManagerProvider = apiProvider;
        localPreferences = okHttpProvider;
        storage = jsonProvider;
        userRepositoryProvider = taxProvider;
        bus = reportBuilder;
    }

    /** Creates a story screen tracker backed by the component's analytics manager. */
    public static StoryScreenTracker createStore(AppComponent component) {
        // Each call builds a new tracker and calls apiProvider.get() at that moment; the cast
        // throws ClassCastException if the provider yields something other than an
        // AnalyticsManager, and a null component throws NullPointerException before any provider
        // is read.
        return new StoryScreenTracker((AnalyticsManager) component.apiProvider.get());
    }
}
