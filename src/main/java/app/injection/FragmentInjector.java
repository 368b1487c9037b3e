/*
 * Builds one view-model factory object for a single fragment type from an AppComponent, then
 * writes that object and per-call analytics objects into each fragment it is handed. The
 * constructor switches on caseId once, combines the AppComponent providers that branch needs, and
 * keeps the result in a ConstantFactory. onValue switches on the same caseId to cast the incoming
 * target and fill its fields, reading provider.value and calling component providers as it goes.
 * The two switches must stay in step: each onValue branch casts provider.value to the type it
 * needs, so the matching constructor branch has to store an instance of that type. caseId 0 has no
 * constructor case and takes the constructor default, and caseId 22 takes onValue's default.
 */
package app.injection;

import app.account.analytics.CompositeAnalytics;
import app.analytics4.AnalyticsTracker;
import app.api.factory.ServiceFactory;
import app.bonds.details.ProviderFactory;
import app.bonds.details.ThemeTints;
import app.bonds.details.ViewModelHolder;
import app.bonds2.BondsFlowPair;
import app.callbacks2.ValueObserver;
import app.checkout.ViewModelProviderFactory;
import app.compose.ProviderRef;
import app.countries.ui.CountryPickerDialogFragment;
import app.countries.ui.PlaceholderHolder;
import app.defaults.NavigationBinder;
import app.estate.invest.ScopedProvider;
import app.estate.navigation.ViewModelFactoryHolder;
import app.etfs.dashboard.EtfsProviderHolder;
import app.factory.ApiClientProvider;
import app.factory.CurrencyFormatProvider;
import app.factory.DependencyProvider;
import app.filter.binding.AdvancedFilterFragment;
import app.filter.binding.AdvancedFilterComponent;
import Fa.DetailsComponent;
import Fa.DetailsParent;
import Fa.MapperProvider;
import pin.PinKeyboardState;
import app.provider.ComponentFactory2;
import app.dispatch4.AppInfo;
import app.provider2.AnalyticsManager;
import tuples.ProviderTriple;
import app.strategy.automated.DradaNorProvider;
import app.strategy.automated.CasNameFragment;
import app.strategy.nav.ProviderHolder;
import base.NoDependencies;
import app.wiring.ProviderPair;
import app.ui.compose.ComposeProvider;
import app.ui.state.DocsPresenter;
import app.ui.state.StoreHolder;
import app.ui.validation.ContextMenuHelper;
import app.evlarex.EvlaRexFragment;
import app.wiring.ProviderPair;
import app.wiring.ProviderPairFactory;
import app.worker.WorkerDependencies;
import di.marker.AccountStatementFilterFragment;
import di.marker.PlaceholderMarker;
import di.providers.ConstantFactory;
import di.providers.SupplierProvider;
import diversification2.DiversificationDependencies;
import diversification2.DiversificationFragment;
import diversification2.DiversificationViewModelFactory;
import diversification2.DiversificationViewModelProvider;
import lanvilio.LanviLioProvider;
import invest.analytics.AnalyticsHolder;
import invest.strategy.target.ChangeTargetComponent;
import invest.strategy.target.ChangeTargetDependencies;
import invest.strategy.target.ChangeTargetDependenciesImpl;

import com.pritatec.account.ui.security.pin.confirm.ConfirmPinFactory;
import com.pritatec.account.ui.security.pin.confirm.ConfirmPinFragment;
import com.pritatec.bonds.ui.invest.details.BondDetailsFragment;
import com.pritatec.cash.ui.transactions.MelviToTransactionsFragment;
import com.pritatec.dynamic.forms.ui.view.dropdown.generic.fragment.GenericDropDownFragment;
import com.pritatec.dynamic.forms.ui.view.dropdown.generic.fragment.GenericDropDownFragmentHelper;
import com.pritatec.estate.ui.invest.available.RealEstateAvailableFragment;
import com.pritatec.estate.ui.landing.RealEstateLandingFragment;
import com.pritatec.etfs.ui.dashboard.EtfsDashboardFragment;
import com.pritatec.etfs.ui.invest.buy.confirm.LanviLioConfirmationFragment;
import com.pritatec.invest.strategy.ui.overview.change.StrategyChangeTargetFragment;
import com.pritatec.loans.ui.invest.LoansManagePortfoliosFragment;
import com.pritatec.loans.ui.investments.diversification.DiversificationScoreFragment;
import com.pritatec.money.ui.withdraw.confirmation.WithdrawConfirmationFragment;
import com.pritatec.money.ui.withdraw.confirmation.WithdrawConfirmationViewModelFactory;
import com.pritatec.overview.ui.currency.statement.select.SelectDateFragment;
import com.pritatec.overview.ui.currency.statement.select.SelectDateMembersInjector;
import com.pritatec.problem.payments.pending.details.PendingPaymentDetailsFragment;
import com.pritatec.residence.ui.tax.ResidenceTaxDelegate;
import com.pritatec.residence.ui.tax.ResidenceTaxFragment;
import com.pritatec.suitability.ui.group.review.SuitabilityGroupReviewFragment;
import com.pritatec.suitability.ui.group.review.SuitabilityGroupReviewProvider;

/**
 * Injects dependencies into one of several fragment types; caseId selects the fragment type.
 */
public final class FragmentInjector implements ValueObserver {
    /**
     * Holds the single object the constructor built for this caseId. onValue casts provider.value
     * on every call, so every fragment injected through one FragmentInjector shares that same
     * instance.
     */
    public final ConstantFactory provider;
    /**
     * Kept so onValue can call its providers (apiProvider, feedbackProvider, deviceIdProvider,
     * dispatcherProvider) at injection time rather than at construction. Branch 3 also reads its
     * context field.
     */
    public final AppComponent component;
    /**
     * Selects the branch in both the constructor and onValue. It is fixed at construction, so one
     * injector only ever fills one fragment type.
     */
    public final int caseId;

    /**
     * Every branch assigns component and provider and then returns, and the switch has a default.
     * Because of that, both final fields are definitely assigned on every path. caseId is written
     * before the switch, and no branch writes it again.
     */
    public FragmentInjector(AppComponent component, int caseId) {
        this.caseId = caseId;
        switch (caseId) {
            case 1: {
                this.component = component;
                // These three component fields go into DiversificationDependencies in this order.
                // onValue case 1 later casts the wrapped result to
                // DiversificationViewModelFactory, so the DiversificationViewModelProvider built
                // here must be an instance of that type.
                final SupplierProvider navigationProvider = component.navigationProvider;
                final SupplierProvider reminderProvider = component.reminderProvider;
                final CurrencyFormatProvider cacheProvider = component.cacheProvider;
                final DiversificationDependencies dependencies = new DiversificationDependencies(navigationProvider, reminderProvider, cacheProvider);
                final DiversificationViewModelProvider factory = new DiversificationViewModelProvider(dependencies);
                provider = ConstantFactory.ofNonNull(factory);
                return;
            }
            case 2: {
                this.component = component;
                // Reads nothing from component. The no-argument DradaNorProvider is created once
                // here and shared by every CasNameFragment this injector fills.
                final DradaNorProvider diagnostics = new DradaNorProvider();
                provider = ConstantFactory.ofNonNull(diagnostics);
                return;
            }
            case 3: {
                this.component = component;
                final SupplierProvider navigationProvider = component.navigationProvider;
                final SupplierProvider trackingProvider = component.trackingProvider;
                final SupplierProvider taxProvider = component.taxProvider;
                final SupplierProvider reviewProvider = component.reviewProvider;
                final SupplierProvider validatorProvider = component.validatorProvider;
                final ProviderFactory stateStore = component.stateStore;
                // ThemeTints receives six arguments by position, and five of them are
                // SupplierProviders. Swapping any two of those still compiles but changes what
                // ThemeTints gets.
                final ThemeTints tints = new ThemeTints(navigationProvider, trackingProvider, taxProvider, reviewProvider, validatorProvider, stateStore);
                final ViewModelHolder holder = new ViewModelHolder(tints);
                provider = ConstantFactory.ofNonNull(holder);
                return;
            }
            case 4: {
                this.component = component;
                // Like cases 2 and 6, this branch needs no component fields. It only wraps a fresh
                // no-argument object.
                final PlaceholderHolder holder = new PlaceholderHolder();
                provider = ConstantFactory.ofNonNull(holder);
                return;
            }
            case 5: {
                this.component = component;
                final SupplierProvider navigationProvider = component.navigationProvider;
                final SupplierProvider viewModelFactory = component.viewModelFactory;
                // navigationProvider comes first and viewModelFactory second. Both are
                // SupplierProviders, so the compiler would not catch a swap.
                final ProviderPair adapter = new ProviderPair(navigationProvider, viewModelFactory);
                final ConfirmPinFactory factory = new ConfirmPinFactory(adapter);
                provider = ConstantFactory.ofNonNull(factory);
                return;
            }
            case 6: {
                this.component = component;
                final GenericDropDownFragmentHelper helper = new GenericDropDownFragmentHelper();
                provider = ConstantFactory.ofNonNull(helper);
                return;
            }
            case 7: {
                this.component = component;
                final SupplierProvider navigationProvider = component.navigationProvider;
                final SupplierProvider gestureProvider = component.gestureProvider;
                // navigationProvider and gestureProvider reach WorkerDependencies in that order.
                // onValue case 7 hands the resulting StoreHolder to a DocsPresenter.
                final WorkerDependencies dependencies = new WorkerDependencies(navigationProvider, gestureProvider);
                final StoreHolder holder = new StoreHolder(dependencies);
                provider = ConstantFactory.ofNonNull(holder);
                return;
            }
            case 8: {
                this.component = component;
                final SupplierProvider navigationProvider = component.navigationProvider;
                final SupplierProvider syncProvider = component.syncProvider;
                final ProviderPair dependencies = new ProviderPair(navigationProvider, syncProvider);
                // This local is named provider and shadows the field, so the next line has to
                // write this.provider. Without the prefix the assignment would target this final
                // local and fail to compile.
                final ComposeProvider provider = new ComposeProvider(dependencies);
                this.provider = ConstantFactory.ofNonNull(provider);
                return;
            }
            case 9: {
                this.component = component;
                final SupplierProvider navigationProvider = component.navigationProvider;
                final SupplierProvider lifecycleProvider = component.lifecycleProvider;
                // Written fully qualified because the simple name ServiceFactory already means the
                // imported app.api.factory.ServiceFactory, the type of callbackProvider on the
                // next line.
                final app.di.ServiceFactory receiverProvider = component.receiverProvider;
                final ServiceFactory callbackProvider = component.callbackProvider;
                final SupplierProvider stringProvider = component.stringProvider;
                // PinKeyboardState takes five arguments of three different types, so moving
                // receiverProvider or callbackProvider breaks compilation. Moving one of the three
                // SupplierProviders would not.
                final PinKeyboardState keyboardState = new PinKeyboardState(navigationProvider, lifecycleProvider, receiverProvider, callbackProvider, stringProvider);
                final LanviLioProvider factory = new LanviLioProvider(keyboardState);
                provider = ConstantFactory.ofNonNull(factory);
                return;
            }
            case 10: {
                this.component = component;
                final SupplierProvider navigationProvider = component.navigationProvider;
                final SupplierProvider lifecycleProvider = component.lifecycleProvider;
                final SupplierProvider taxProvider = component.taxProvider;
                final SupplierProvider validatorProvider = component.validatorProvider;
                final SupplierProvider stringProvider = component.stringProvider;
                final ApiClientProvider listenerProvider = component.listenerProvider;
                // ContextMenuHelper here ends with an ApiClientProvider, while case 13 builds the
                // same type from seven SupplierProviders. Keep each argument list as it stands.
                final ContextMenuHelper helper = new ContextMenuHelper(navigationProvider, lifecycleProvider, taxProvider, validatorProvider, stringProvider, stringProvider, listenerProvider);
                final EtfsProviderHolder holder = new EtfsProviderHolder(helper);
                provider = ConstantFactory.ofNonNull(holder);
                return;
            }
            case 11: {
                this.component = component;
                final ServiceFactory diskCache = component.diskCache;
                final SupplierProvider navigationProvider = component.navigationProvider;
                // diskCache, a ServiceFactory, comes before navigationProvider. onValue case 11
                // stores this AdvancedFilterComponent directly as the fragment's vmFactory.
                final AdvancedFilterComponent holder = new AdvancedFilterComponent(diskCache, navigationProvider);
                provider = ConstantFactory.ofNonNull(holder);
                return;
            }
            case 12: {
                this.component = component;
                final SupplierProvider navigationProvider = component.navigationProvider;
                final SupplierProvider dataSource = component.dataSource;
                // Pairs navigationProvider with dataSource. onValue case 12 gives the
                // ProviderPairFactory wrapped around this pair to an EvlaRexFragment.
                final ProviderPair providers = new ProviderPair(navigationProvider, dataSource);
                final ProviderPairFactory factory = new ProviderPairFactory(providers);
                provider = ConstantFactory.ofNonNull(factory);
                return;
            }
            case 13: {
                this.component = component;
                final SupplierProvider navigationProvider = component.navigationProvider;
                final SupplierProvider validatorProvider = component.validatorProvider;
                final SupplierProvider lockProvider = component.lockProvider;
                final SupplierProvider taxProvider = component.taxProvider;
                final SupplierProvider permissionProvider = component.permissionProvider;
                final SupplierProvider filterProvider = component.filterProvider;
                final SupplierProvider stringProvider = component.stringProvider;
                final ContextMenuHelper helper = new ContextMenuHelper(navigationProvider, validatorProvider, lockProvider, taxProvider, permissionProvider, filterProvider, stringProvider);
                // This is the imported app.strategy.nav.ProviderHolder. Case 19 needs a different
                // class with the same simple name and therefore spells it out in full.
                final ProviderHolder holder = new ProviderHolder(helper);
                provider = ConstantFactory.ofNonNull(holder);
                return;
            }
            case 14: {
                this.component = component;
                final MapperProvider threadProvider = component.threadProvider;
                // The DetailsParent is created inline and not kept anywhere else in this class.
                // The DetailsComponent is the only object here that holds it.
                final DetailsComponent detailsComponent = new DetailsComponent(new DetailsParent(threadProvider));
                provider = ConstantFactory.ofNonNull(detailsComponent);
                return;
            }
            case 15: {
                this.component = component;
                final SupplierProvider navigationProvider = component.navigationProvider;
                final SupplierProvider parcelProvider = component.parcelProvider;
                final ProviderRef serializerProvider = component.serializerProvider;
                // serializerProvider is a ProviderRef, unlike the two SupplierProviders before it.
                // The trailing int is a literal passed through as written.
                final ProviderTriple stateHolder = new ProviderTriple(navigationProvider, parcelProvider, serializerProvider, 9);
                final ScopedProvider scopedProvider = new ScopedProvider(stateHolder);
                provider = ConstantFactory.ofNonNull(scopedProvider);
                return;
            }
            case 16: {
                this.component = component;
                final MapperProvider bundleProvider = component.bundleProvider;
                // The only input is bundleProvider, a MapperProvider. onValue case 16 assigns the
                // holder as RealEstateLandingFragment's vmFactory.
                final ViewModelFactoryHolder viewModelFactoryHolder = new ViewModelFactoryHolder(bundleProvider);
                provider = ConstantFactory.ofNonNull(viewModelFactoryHolder);
                return;
            }
            case 17: {
                this.component = component;
                final SupplierProvider navigationProvider = component.navigationProvider;
                final SupplierProvider helpProvider = component.helpProvider;
                // navigationProvider and helpProvider go into BondsFlowPair in that order. onValue
                // case 17 passes the delegate to ResidenceTaxFragment together with a
                // NavigationBinder taken from dispatcherProvider.
                final BondsFlowPair flowPair = new BondsFlowPair(navigationProvider, helpProvider);
                final ResidenceTaxDelegate delegate = new ResidenceTaxDelegate(flowPair);
                provider = ConstantFactory.ofNonNull(delegate);
                return;
            }
            case 18: {
                this.component = component;
                final SupplierProvider imageLoader = component.imageLoader;
                final SupplierProvider imageCache = component.imageCache;
                final ProviderPair fallback = new ProviderPair(imageLoader, imageCache);
                // imageLoader and imageCache form the pair inside SelectDateMembersInjector.
                // onValue case 18 stores that injector as SelectDateFragment's vmFactory.
                final SelectDateMembersInjector injector = new SelectDateMembersInjector(fallback);
                provider = ConstantFactory.ofNonNull(injector);
                return;
            }
            case 19: {
                this.component = component;
                // nameProvider is a DependencyProvider rather than a SupplierProvider, and it is
                // the only component field this branch reads.
                final DependencyProvider nameProvider = component.nameProvider;
                // The transactions screen's use case is the transaction date mapper that nameProvider builds.
                final app.fendavo.ProviderHolder holder = new app.fendavo.ProviderHolder(nameProvider);
                provider = ConstantFactory.ofNonNull(holder);
                return;
            }
            case 20: {
                this.component = component;
                final SupplierProvider dataSource = component.dataSource;
                // dataSource reaches ChangeTargetComponent twice: directly as the third argument,
                // and wrapped in this ServiceFactory as the seventh. The literal 10 is passed
                // through as written.
                final ServiceFactory apiProvider = new ServiceFactory(dataSource, 10);
                // These locals do not share the names of the component fields they hold: version
                // is biometricProvider, countryProvider is navigationProvider, ordinal is
                // lockProvider and gateway is syncProvider. What ChangeTargetComponent receives is
                // set by argument position, not by these names.
                final SupplierProvider version = component.biometricProvider;
                final SupplierProvider countryProvider = component.navigationProvider;
                final SupplierProvider ordinal = component.lockProvider;
                final SupplierProvider gateway = component.syncProvider;
                final CurrencyFormatProvider repositoryProvider = component.cacheProvider;
                final SupplierProvider preferences = component.stringProvider;
                final ChangeTargetComponent targetComponent = new ChangeTargetComponent(version, countryProvider, dataSource, ordinal, gateway, repositoryProvider, apiProvider, preferences);
                // onValue case 20 casts the stored object to ChangeTargetDependencies, so this
                // implementation must remain an instance of that type.
                final ChangeTargetDependenciesImpl dependencies = new ChangeTargetDependenciesImpl(targetComponent);
                provider = ConstantFactory.ofNonNull(dependencies);
                return;
            }
            case 21: {
                this.component = component;
                final SupplierProvider keyProvider = component.keyProvider;
                final SupplierProvider suitabilityReview = component.suitabilityReview;
                // Reuses the ProviderPair type from case 8 with keyProvider and
                // suitabilityReview in place of navigation and sync. Each injector builds its own
                // instance, so the two cases share nothing at runtime.
                final ProviderPair dependencies = new ProviderPair(keyProvider, suitabilityReview);
                // This local also shadows the provider field, as in case 8, hence this.provider on
                // the next line.
                final SuitabilityGroupReviewProvider provider = new SuitabilityGroupReviewProvider(dependencies);
                this.provider = ConstantFactory.ofNonNull(provider);
                return;
            }
            case 22: {
                this.component = component;
                final SupplierProvider navigationProvider = component.navigationProvider;
                final SupplierProvider exportFormatter = component.exportFormatter;
                final CurrencyFormatProvider cacheProvider = component.cacheProvider;
                final SupplierProvider stringProvider = component.stringProvider;
                // cacheProvider is the only non-SupplierProvider argument. The other three share a
                // type and must stay in AppInfo's parameter order.
                final AppInfo bundle = new AppInfo(navigationProvider, exportFormatter, cacheProvider, stringProvider);
                // The resulting factory is the object onValue's default branch reads back when
                // caseId is 22.
                final WithdrawConfirmationViewModelFactory provider2 = new WithdrawConfirmationViewModelFactory(bundle);
                provider = ConstantFactory.ofNonNull(provider2);
                return;
            }
            default: {
                this.component = component;
                // Reached for caseId 0 and for any value outside 1 to 22. onValue case 0 expects
                // exactly this PlaceholderMarker as AccountStatementFilterFragment's vmFactory.
                provider = ConstantFactory.ofNonNull(new PlaceholderMarker());
                return;
            }
        }
    }

    /**
     * Casts target to the fragment type chosen by caseId, then writes its injectable fields. A
     * target of the wrong type throws ClassCastException at the first statement, before any field
     * is written. A null target passes the cast and throws NullPointerException on the first field
     * write. Per call, vmProviderFactory gets a fresh ViewModelProviderFactory and analyticsManager gets
     * a fresh apiProvider.get() result. vmFactory always gets the one provider.value built in the
     * constructor.
     */
    @Override
    public final void onValue(Object target) {
        // In most branches the apiProvider.get() result is cast before any field is written, so a
        // wrong type there leaves the fragment unchanged. In branches 7, 19, 20 and default,
        // vmProviderFactory and vmFactory are already set when that cast runs. Casts of other
        // provider results happen after earlier fields are written.
        switch (caseId) {
            case 0: {
                AccountStatementFilterFragment fragment = (AccountStatementFilterFragment) target;
                final AnalyticsManager analytics = (AnalyticsManager) component.apiProvider.get();
                fragment.analyticsManager = analytics;
                fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
                // provider.value comes from the constructor's default branch, because the
                // constructor has no case 0.
                fragment.vmFactory = (PlaceholderMarker) provider.value;
                return;
            }
            case 1: {
                DiversificationFragment fragment = (DiversificationFragment) target;
                AppComponent appComponent = component;
                final AnalyticsManager analytics = (AnalyticsManager) appComponent.apiProvider.get();
                fragment.analyticsManager = analytics;
                fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
                fragment.vmFactory = (DiversificationViewModelFactory) provider.value;
                // feedbackProvider is read after three fields are already assigned. A result that
                // is not an AnalyticsHolder throws and leaves those three set while analytics
                // stays unwritten.
                fragment.analytics = (AnalyticsHolder) appComponent.feedbackProvider.get();
                return;
            }
            case 2: {
                CasNameFragment fragment = (CasNameFragment) target;
                AppComponent appComponent = component;
                final AnalyticsManager analytics = (AnalyticsManager) appComponent.apiProvider.get();
                fragment.analyticsManager = analytics;
                fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
                fragment.vmFactory = (DradaNorProvider) provider.value;
                fragment.analytics = (AnalyticsHolder) appComponent.feedbackProvider.get();
                return;
            }
            case 3: {
                BondDetailsFragment fragment = (BondDetailsFragment) target;
                AppComponent appComponent = component;
                final AnalyticsManager manager = (AnalyticsManager) appComponent.apiProvider.get();
                fragment.analyticsManager = manager;
                fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
                // The same ViewModelHolder, built from ThemeTints in the constructor, goes to
                // every BondDetailsFragment this injector fills.
                fragment.vmFactory = (ViewModelHolder) provider.value;
                CurrencyFormatProvider.createCurrencyFormatter(appComponent.context);
                return;
            }
            case 4: {
                CountryPickerDialogFragment fragment = (CountryPickerDialogFragment) target;
                final AnalyticsManager analytics = (AnalyticsManager) component.apiProvider.get();
                fragment.analyticsManager = analytics;
                fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
                fragment.vmFactory = (PlaceholderHolder) provider.value;
                return;
            }
            case 5: {
                ConfirmPinFragment fragment = (ConfirmPinFragment) target;
                final AnalyticsManager analytics = (AnalyticsManager) component.apiProvider.get();
                fragment.analyticsManager = analytics;
                fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
                fragment.vmFactory = (ConfirmPinFactory) provider.value;
                return;
            }
            case 6: {
                GenericDropDownFragment fragment = (GenericDropDownFragment) target;
                final AnalyticsManager analytics = (AnalyticsManager) component.apiProvider.get();
                fragment.analyticsManager = analytics;
                fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
                fragment.vmFactory = (GenericDropDownFragmentHelper) provider.value;
                return;
            }
            case 7: {
                DocsPresenter fragment = (DocsPresenter) target;
                // analyticsManager is written last here, unlike most branches. If
                // apiProvider.get() throws, the two factory fields are already in place.
                fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
                fragment.vmFactory = (StoreHolder) provider.value;
                fragment.analyticsManager = (AnalyticsManager) component.apiProvider.get();
                return;
            }
            case 8: {
                DiversificationScoreFragment fragment = (DiversificationScoreFragment) target;
                final AnalyticsManager manager = (AnalyticsManager) component.apiProvider.get();
                fragment.analyticsManager = manager;
                fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
                // The ComposeProvider was built once in constructor case 8 from navigationProvider
                // and syncProvider.
                fragment.vmFactory = (ComposeProvider) provider.value;
                return;
            }
            case 9: {
                LanviLioConfirmationFragment fragment = (LanviLioConfirmationFragment) target;
                final AnalyticsManager manager = (AnalyticsManager) component.apiProvider.get();
                fragment.analyticsManager = manager;
                fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
                // provider.value is the LanviLioProvider built around the PinKeyboardState in
                // constructor case 9.
                fragment.vmFactory = (LanviLioProvider) provider.value;
                return;
            }
            case 10: {
                EtfsDashboardFragment fragment = (EtfsDashboardFragment) target;
                final AnalyticsManager manager = (AnalyticsManager) component.apiProvider.get();
                fragment.analyticsManager = manager;
                fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
                fragment.vmFactory = (EtfsProviderHolder) provider.value;
                return;
            }
            case 11: {
                AdvancedFilterFragment fragment = (AdvancedFilterFragment) target;
                AppComponent appComponent = component;
                final AnalyticsManager analytics = (AnalyticsManager) appComponent.apiProvider.get();
                fragment.analyticsManager = analytics;
                fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
                fragment.vmFactory = (AdvancedFilterComponent) provider.value;
                // As in branches 1, 2 and 12, the AnalyticsHolder comes from feedbackProvider and
                // is assigned after the other three fields.
                fragment.analytics = (AnalyticsHolder) appComponent.feedbackProvider.get();
                return;
            }
            case 12: {
                EvlaRexFragment fragment = (EvlaRexFragment) target;
                AppComponent appComponent = component;
                final AnalyticsManager manager = (AnalyticsManager) appComponent.apiProvider.get();
                fragment.analyticsManager = manager;
                fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
                // provider.value is the ProviderPairFactory from constructor case 12, not a
                // ProviderPair.
                fragment.vmFactory = (ProviderPairFactory) provider.value;
                fragment.analytics = (AnalyticsHolder) appComponent.feedbackProvider.get();
                return;
            }
            case 13: {
                LoansManagePortfoliosFragment fragment = (LoansManagePortfoliosFragment) target;
                AppComponent appComponent = component;
                final AnalyticsManager analytics = (AnalyticsManager) appComponent.apiProvider.get();
                fragment.analyticsManager = analytics;
                fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
                fragment.vmFactory = (ProviderHolder) provider.value;
                // navigator is filled from deviceIdProvider and must hold a CompositeAnalytics.
                // Otherwise the cast throws after the first three fields are set.
                fragment.navigator = (CompositeAnalytics) appComponent.deviceIdProvider.get();
                return;
            }
            case 14: {
                PendingPaymentDetailsFragment fragment = (PendingPaymentDetailsFragment) target;
                final AnalyticsManager manager = (AnalyticsManager) component.apiProvider.get();
                fragment.analyticsManager = manager;
                fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
                // The DetailsComponent from constructor case 14, wrapping the DetailsParent built
                // there.
                fragment.vmFactory = (DetailsComponent) provider.value;
                return;
            }
            case 15: {
                RealEstateAvailableFragment fragment = (RealEstateAvailableFragment) target;
                final AnalyticsManager manager = (AnalyticsManager) component.apiProvider.get();
                fragment.analyticsManager = manager;
                fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
                // provider.value is the ScopedProvider from constructor case 15.
                fragment.vmFactory = (ScopedProvider) provider.value;
                return;
            }
            case 16: {
                RealEstateLandingFragment fragment = (RealEstateLandingFragment) target;
                AppComponent appComponent = component;
                final AnalyticsManager analytics = (AnalyticsManager) appComponent.apiProvider.get();
                fragment.analyticsManager = analytics;
                fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
                fragment.vmFactory = (ViewModelFactoryHolder) provider.value;
                // Calls apiProvider.get() a second time instead of reusing analytics from above.
                // Whether the tracker and analyticsManager end up holding the same object depends
                // on how apiProvider is scoped.
                fragment.analytics = new AnalyticsTracker((AnalyticsManager) appComponent.apiProvider.get());
                return;
            }
            case 17: {
                ResidenceTaxFragment fragment = (ResidenceTaxFragment) target;
                AppComponent appComponent = component;
                final AnalyticsManager manager = (AnalyticsManager) appComponent.apiProvider.get();
                fragment.analyticsManager = manager;
                fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
                fragment.vmFactory = (ResidenceTaxDelegate) provider.value;
                // factory is filled from dispatcherProvider as a NavigationBinder, after
                // vmFactory. A result of another type throws with the other three fields already
                // assigned.
                fragment.factory = (NavigationBinder) appComponent.dispatcherProvider.get();
                return;
            }
            case 18: {
                SelectDateFragment fragment = (SelectDateFragment) target;
                final AnalyticsManager manager = (AnalyticsManager) component.apiProvider.get();
                fragment.analyticsManager = manager;
                fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
                // provider.value is the SelectDateMembersInjector built in constructor case 18
                // from imageLoader and imageCache.
                fragment.vmFactory = (SelectDateMembersInjector) provider.value;
                return;
            }
            case 19: {
                MelviToTransactionsFragment fragment = (MelviToTransactionsFragment) target;
                fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
                // Casts to app.fendavo.ProviderHolder, the class built in constructor case 19, not
                // to the imported ProviderHolder that case 13 uses.
                fragment.vmFactory = (app.fendavo.ProviderHolder) provider.value;
                fragment.analyticsManager = (AnalyticsManager) component.apiProvider.get();
                return;
            }
            case 20: {
                StrategyChangeTargetFragment fragment = (StrategyChangeTargetFragment) target;
                fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
                // provider.value is the ChangeTargetDependenciesImpl from constructor case 20,
                // read here through its ChangeTargetDependencies type.
                fragment.vmFactory = (ChangeTargetDependencies) provider.value;
                fragment.analyticsManager = (AnalyticsManager) component.apiProvider.get();
                return;
            }
            case 21: {
                SuitabilityGroupReviewFragment fragment = (SuitabilityGroupReviewFragment) target;
                final AnalyticsManager manager = (AnalyticsManager) component.apiProvider.get();
                fragment.analyticsManager = manager;
                fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
                // provider.value is the SuitabilityGroupReviewProvider built in constructor case
                // 21 from keyProvider and suitabilityReview.
                fragment.vmFactory = (SuitabilityGroupReviewProvider) provider.value;
                return;
            }
            default: {
                // Reached for caseId 22, whose constructor branch stores the
                // WithdrawConfirmationViewModelFactory cast two lines below.
                WithdrawConfirmationFragment fragment = (WithdrawConfirmationFragment) target;
                fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
                fragment.vmFactory = (WithdrawConfirmationViewModelFactory) provider.value;
                fragment.analyticsManager = (AnalyticsManager) component.apiProvider.get();
                return;
            }
        }
    }
}
