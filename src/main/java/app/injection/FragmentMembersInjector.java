/*
 * Builds the view-model factory for one of twenty-one fragment or dialog types and assigns it,
 * with analytics objects, into each target of that type. The integer kind, fixed at construction,
 * picks the type. The constructor builds one factory object from the shared AppComponent's
 * providers and keeps it in a ConstantFactory, so every target injected through the same instance
 * gets that same factory object. onValue switches on the same kind, casts the target to the
 * matching fragment class and assigns its fields. The two switches must map each kind to matching
 * types, or the casts throw ClassCastException.
 */
package app.injection;

import app.analytics4.AnalyticsTracker;
import app.api.factory.ServiceFactory;
import app.callbacks2.ValueObserver;
import app.checkout.ViewModelProviderFactory;
import app.compose.ProductInvestNavigator;
import app.compose.RequestDelegate;
import app.dispatch4.AppInfo;
import app.estate.schedule.ScreenArgs;
import app.injection2.AppProviderHolder;
import app.holder.Holder;
import app.injection2.EvlaRexDialogFragment;
import app.invest.lendercompanies.LcSelectionComponent;
import app.invest.lendercompanies.LcSelectionFragment;
import app.overview.RequestDelegateHolder;
import app.melvito.SignupController;
import app.melvito.confirm.ConfirmationArgs;
import app.melvito.filter.AdvancedOptionsDialog;
import app.melvito.filter.WrapperHolder;
import app.melvito.ui.MelviToWithdrawComponent;
import app.melvito.filter.FieldWrapper;
import tuples.ProviderTriple;
import app.strategy.creation2.StrategyCreationComponent;
import app.strategy2.DradaNorEditFragment;
import app.strategy2.DependencyProvider;
import base.NoDependencies;
import app.ui.screen.BondsAvailableComponent;
import auth.AuthRepository;
import di.providers.ConstantFactory;
import etfs.EtfsLandingComponent;
import invest.dradanor.ui.SlidingStrategyComponent;
import invest.dradanor.ui.SlidingStrategyFragment;
import pin.PinKeyboardState;
import pendingpayments.StateHolderFactory;
import suitability.result.SuitabilityResultComponent;
import com.pritatec.bonds.ui.invest.available.BondsAvailableFragment;
import com.pritatec.cash.ui.deposit.confirm.MelviToDepositConfirmationFragment;
import com.pritatec.cash.ui.withdraw.confirm.MelviToWithdrawConfirmationFragment;
import com.pritatec.countries.ui.phone.SelectCountryViewModel2;
import com.pritatec.countries.ui.phone.SelectCountryWithPhoneFragment;
import com.pritatec.dynamic.forms.ui.view.dropdown.countries.fragment.CountryDropDownFragment;
import com.pritatec.dynamic.forms.ui.view.dropdown.countries.fragment.CountryDropDownFragmentHelper;
import com.pritatec.dynamic.forms.ui.view.dropdown.generic.fragment.GenericDropDownFragment;
import com.pritatec.dynamic.forms.ui.view.dropdown.generic.fragment.GenericDropDownFragmentHelper;
import com.pritatec.estate.ui.dashboard.DashboardViewModelFactory;
import com.pritatec.estate.ui.dashboard.RealEstateDashboardFragment;
import com.pritatec.estate.ui.schedule.RealEstatePaymentScheduleFragment;
import com.pritatec.etfs.ui.invest.buy.LanviLioFragment;
import com.pritatec.etfs.ui.landing.TorraNoFragment;
import com.pritatec.invest.strategy.ui.creation.StrategyCreationFragment;
import com.pritatec.loans.ui.never.LoansNeverInvestedFragment;
import com.pritatec.money.ui.deposit.manual.DepositManualActionHolder;
import com.pritatec.money.ui.deposit.manual.DepositManualFragment;
import com.pritatec.overview.ui.currency.statement.AccountStatementFragment;
import com.pritatec.overview.ui.currency.statement.AccountStatementMembersInjector;
import com.pritatec.problem.payments.pending.PendingPaymentsFragment;
import com.pritatec.suitability.ui.result.SuitabilityResultFragment;

/**
 * Unchecked warnings are suppressed for the whole class, which runs many casts on objects read
 * from providers and from injectorProvider.value; onValue is the ValueObserver callback that
 * receives each fragment to fill.
 */
@SuppressWarnings("unchecked")
public final class FragmentMembersInjector implements ValueObserver {

  // Index of the fragment type this injector serves.
  public final int kind;
  /**
   * The shared component is read twice: once in the constructor to build the factory, and again on
   * every onValue call, where providers such as apiProvider, feedbackProvider, deviceIdProvider
   * and wakeLockProvider are asked for a value per injected target.
   */
  public final AppComponent component;
  /**
   * Holds the single factory built in the constructor; onValue reads its value field and casts it
   * to the type that the constructor built for the same kind.
   */
  public final ConstantFactory injectorProvider;

  /**
   * Every branch assigns both final fields exactly once, as Java requires for finals. Each branch
   * builds new objects, so two injectors built for the same kind share no factory objects, only
   * the providers taken from the component.
   */
  public FragmentMembersInjector(AppComponent component, int kind) {
    this.kind = kind;
    // The kinds that pair up across both switches are 0 to 20. Kinds 1 to 20 have their own case
    // here, and kind 0 falls to default. In onValue, kinds 0 to 19 have their own case and kind 20
    // falls to default.
    switch (kind) {
      case 1: {
        this.component = component;
        // Kind 1 wraps a PinKeyboardState over five component values, with dataSource last; kinds
        // 14, 16 and 17 build PinKeyboardState with other arguments in the same five positions.
        injectorProvider = ConstantFactory.ofNonNull(new DependencyProvider(new PinKeyboardState(component.navigationProvider, component.lockProvider, component.reminderProvider, component.stringProvider, component.dataSource)));
        break;
      }
      case 2: {
        this.component = component;
        // The ServiceFactory is new for this injector and takes dataSource and the number 10; kind
        // 19 passes 10 as well, while kind 16 passes 14.
        injectorProvider = ConstantFactory.ofNonNull(new SlidingStrategyComponent(new AppInfo(component.navigationProvider, component.dataSource, component.cacheProvider, new ServiceFactory(component.dataSource, 10))));
        break;
      }
      case 3: {
        this.component = component;
        // AppInfo is also built for kinds 2, 13 and 18 and for the default, each time with
        // navigationProvider first and different providers in the other three positions.
        injectorProvider = ConstantFactory.ofNonNull(new BondsAvailableComponent(new AppInfo(component.navigationProvider, component.trackingProvider, component.taxProvider, component.eventBus)));
        break;
      }
      case 4: {
        this.component = component;
        // Kinds 4, 5 and 6 build their factory with no component providers, so the only component
        // values those fragments receive are the ones read in onValue.
        injectorProvider = ConstantFactory.ofNonNull(new SelectCountryViewModel2());
        break;
      }
      case 5: {
        this.component = component;
        injectorProvider = ConstantFactory.ofNonNull(new CountryDropDownFragmentHelper());
        break;
      }
      case 6: {
        this.component = component;
        injectorProvider = ConstantFactory.ofNonNull(new GenericDropDownFragmentHelper());
        break;
      }
      case 7: {
        this.component = component;
        // SignupController here takes exportFormatter, taxProvider and navigationProvider in that
        // order; kind 20 builds one with navigationProvider first, then taxProvider and
        // languageProvider.
        injectorProvider = ConstantFactory.ofNonNull(
          new DepositManualActionHolder(new SignupController(component.exportFormatter, component.taxProvider, component.navigationProvider)));
        break;
      }
      case 8: {
        this.component = component;
        // The RequestDelegate is wrapped in a ProductInvestNavigator, which onValue assigns to
        // LanviLioFragment; kind 12 builds another RequestDelegate from a different set of
        // providers.
        injectorProvider = ConstantFactory.ofNonNull(new ProductInvestNavigator(new RequestDelegate(component.navigationProvider, component.validatorProvider, component.actionProvider, component.dataSource)));
        break;
      }
      case 9: {
        this.component = component;
        // ProviderTriple takes three providers and a trailing number, 3 here and 11 in kind 15.
        injectorProvider = ConstantFactory.ofNonNull(new EtfsLandingComponent(new ProviderTriple(component.navigationProvider, component.handlerProvider, component.reviewProvider, 3)));
        break;
      }
      case 10: {
        this.component = component;
        injectorProvider = ConstantFactory.ofNonNull(new AppProviderHolder(new Holder(component.navigationProvider)));
        break;
      }
      case 11: {
        this.component = component;
        injectorProvider = ConstantFactory.ofNonNull(new WrapperHolder(new FieldWrapper(component.navigationProvider)));
        break;
      }
      case 12: {
        this.component = component;
        injectorProvider = ConstantFactory.ofNonNull(new RequestDelegateHolder(new RequestDelegate(component.navigationProvider, component.taxProvider, component.lockProvider, component.searchProvider)));
        break;
      }
      case 13: {
        this.component = component;
        injectorProvider = ConstantFactory.ofNonNull(new StateHolderFactory(new AppInfo(component.navigationProvider, component.validatorProvider, component.alarmProvider, component.wakeLockProvider)));
        break;
      }
      case 14: {
        this.component = component;
        // stringProvider fills both of the last two PinKeyboardState arguments here, and
        // parcelProvider and converterProvider fill the middle two.
        injectorProvider = ConstantFactory.ofNonNull(new DashboardViewModelFactory(new PinKeyboardState(component.navigationProvider, component.parcelProvider, component.converterProvider, component.stringProvider, component.stringProvider)));
        break;
      }
      case 15: {
        this.component = component;
        // The ScreenArgs built here is what onValue assigns to RealEstatePaymentScheduleFragment
        // for kind 15.
        injectorProvider = ConstantFactory.ofNonNull(new ScreenArgs(new ProviderTriple(component.navigationProvider, component.parcelProvider, component.mapperProvider, 11)));
        break;
      }
      case 16: {
        this.component = component;
        // The ServiceFactory here is built inside the PinKeyboardState arguments, and dataSource
        // is passed both to it and again as the last argument.
        injectorProvider = ConstantFactory.ofNonNull(new LcSelectionComponent(new PinKeyboardState(component.navigationProvider, component.reminderProvider, component.taxProvider, new ServiceFactory(component.dataSource, 14), component.dataSource)));
        break;
      }
      case 17: {
        this.component = component;
        injectorProvider = ConstantFactory.ofNonNull(new ConfirmationArgs(new PinKeyboardState(component.navigationProvider, component.emailProvider, component.birthdayProvider, component.genderProvider, component.stringProvider)));
        break;
      }
      case 18: {
        this.component = component;
        injectorProvider = ConstantFactory.ofNonNull(new MelviToWithdrawComponent(new AppInfo(component.navigationProvider, component.emailProvider, component.nationalityProvider, component.stringProvider)));
        break;
      }
      case 19: {
        this.component = component;
        // AuthRepository takes eight arguments: six component providers, dataSource and a new
        // ServiceFactory.
        injectorProvider = ConstantFactory.ofNonNull(new StrategyCreationComponent(new AuthRepository(component.biometricProvider, component.navigationProvider, component.validatorProvider, component.lockProvider, new ServiceFactory(component.dataSource, 10), component.stringProvider, component.dataSource, component.cacheProvider)));
        break;
      }
      case 20: {
        this.component = component;
        // Kind 20 is matched here, but onValue has no case 20 and serves it from its default
        // branch.
        injectorProvider = ConstantFactory.ofNonNull(new SuitabilityResultComponent(new SignupController(component.navigationProvider, component.taxProvider, component.languageProvider)));
        break;
      }
      // Kind 0 lands here, since the switch has no case 0. Case 0 of onValue casts this object
      // back to AccountStatementMembersInjector, so this default and that case must agree on the
      // type. The statement's period formatter (imageCache) and the yyyy-MM-dd date formatter it
      // formats with (imageLoader), as the date filter sheet (FragmentInjector 18) takes them.
      default: {
        this.component = component;
        // Any kind above 20 or below 0 also builds this account statement factory, while onValue
        // sends such kinds to its SuitabilityResultFragment branch.
        injectorProvider = ConstantFactory.ofNonNull(
          new AccountStatementMembersInjector(new AppInfo(component.navigationProvider, component.validatorProvider, component.imageCache, component.imageLoader)));
        break;
      }
    }
  }

  /**
   * Each call fills one target according to kind. The target is cast first, so a target of the
   * wrong class throws before any field is set. The order of assignments varies between cases, for
   * example kinds 1 and 7 set analyticsManager last, but no assignment reads another.
   */
  @Override
  public final void onValue(Object target) {
    // Kinds 0 to 19 have their own case here and kind 20 goes to default, the reverse of the
    // constructor, whose cases start at 1.
    switch (kind) {
      case 0: {
        AccountStatementFragment instance = (AccountStatementFragment) target;
        // apiProvider.get() runs on every injection, so whether fragments share one
        // AnalyticsManager depends on that provider, not on this class.
        instance.analyticsManager = (app.provider2.AnalyticsManager) component.apiProvider.get();
        // A new ViewModelProviderFactory is made for each target, and NoDependencies.INSTANCE is read at
        // the moment of injection, not at construction. That static must therefore be set before
        // any fragment is injected.
        instance.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        // This cast holds only because the constructor's default branch built an
        // AccountStatementMembersInjector for kind 0.
        instance.vmFactory = (AccountStatementMembersInjector) injectorProvider.value;
        break;
      }
      case 1: {
        DradaNorEditFragment instance = (DradaNorEditFragment) target;
        instance.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        // Here the DependencyProvider built for kind 1 is handed out; every DradaNorEditFragment
        // injected by this instance gets the same object.
        instance.vmFactory = (DependencyProvider) injectorProvider.value;
        instance.analyticsManager = (app.provider2.AnalyticsManager) component.apiProvider.get();
        break;
      }
      case 2: {
        SlidingStrategyFragment instance = (SlidingStrategyFragment) target;
        instance.analyticsManager = (app.provider2.AnalyticsManager) component.apiProvider.get();
        instance.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        instance.vmFactory = (SlidingStrategyComponent) injectorProvider.value;
        // SlidingStrategyFragment also gets an AnalyticsHolder from feedbackProvider, read once
        // per injection; kind 16 does the same into a field named analyticsTracker.
        instance.analytics = (invest.analytics.AnalyticsHolder) component.feedbackProvider.get();
        break;
      }
      case 3: {
        BondsAvailableFragment instance = (BondsAvailableFragment) target;
        instance.analyticsManager = (app.provider2.AnalyticsManager) component.apiProvider.get();
        instance.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        instance.vmFactory = (BondsAvailableComponent) injectorProvider.value;
        break;
      }
      case 4: {
        SelectCountryWithPhoneFragment instance = (SelectCountryWithPhoneFragment) target;
        instance.analyticsManager = (app.provider2.AnalyticsManager) component.apiProvider.get();
        instance.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        // Kinds 4 to 6 get a factory that was built without providers, so apart from the analytics
        // manager these fragments receive nothing from the component.
        instance.vmFactory = (SelectCountryViewModel2) injectorProvider.value;
        break;
      }
      case 5: {
        CountryDropDownFragment instance = (CountryDropDownFragment) target;
        instance.analyticsManager = (app.provider2.AnalyticsManager) component.apiProvider.get();
        instance.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        instance.vmFactory = (CountryDropDownFragmentHelper) injectorProvider.value;
        break;
      }
      case 6: {
        GenericDropDownFragment instance = (GenericDropDownFragment) target;
        instance.analyticsManager = (app.provider2.AnalyticsManager) component.apiProvider.get();
        instance.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        instance.vmFactory = (GenericDropDownFragmentHelper) injectorProvider.value;
        break;
      }
      case 7: {
        DepositManualFragment instance = (DepositManualFragment) target;
        instance.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        instance.vmFactory = (DepositManualActionHolder) injectorProvider.value;
        instance.analyticsManager = (app.provider2.AnalyticsManager) component.apiProvider.get();
        break;
      }
      case 8: {
        LanviLioFragment instance = (LanviLioFragment) target;
        instance.analyticsManager = (app.provider2.AnalyticsManager) component.apiProvider.get();
        instance.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        instance.vmFactory = (ProductInvestNavigator) injectorProvider.value;
        break;
      }
      case 9: {
        TorraNoFragment instance = (TorraNoFragment) target;
        instance.analyticsManager = (app.provider2.AnalyticsManager) component.apiProvider.get();
        instance.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        // Kind 9 is the only case that calls apiProvider.get() twice; the second result is wrapped
        // in an AnalyticsTracker for the navigator field below.
        instance.vmFactory = (EtfsLandingComponent) injectorProvider.value;
        // apiProvider.get() is called a second time here, separately from the call that fills
        // analyticsManager. Whether both calls return the same object depends on the provider.
        instance.navigator = new AnalyticsTracker((app.provider2.AnalyticsManager) this.component.apiProvider.get());
        break;
      }
      case 10: {
        EvlaRexDialogFragment instance = (EvlaRexDialogFragment) target;
        instance.analyticsManager = (app.provider2.AnalyticsManager) component.apiProvider.get();
        instance.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        instance.vmFactory = (AppProviderHolder) injectorProvider.value;
        break;
      }
      case 11: {
        AdvancedOptionsDialog instance = (AdvancedOptionsDialog) target;
        instance.analyticsManager = (app.provider2.AnalyticsManager) component.apiProvider.get();
        instance.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        instance.vmFactory = (WrapperHolder) injectorProvider.value;
        break;
      }
      case 12: {
        LoansNeverInvestedFragment instance = (LoansNeverInvestedFragment) target;
        instance.analyticsManager = (app.provider2.AnalyticsManager) component.apiProvider.get();
        instance.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        instance.vmFactory = (RequestDelegateHolder) injectorProvider.value;
        // The navigator field of LoansNeverInvestedFragment is filled from deviceIdProvider, cast
        // to CompositeAnalytics, on each injection.
        instance.navigator = (app.account.analytics.CompositeAnalytics) component.deviceIdProvider.get();
        break;
      }
      case 13: {
        PendingPaymentsFragment instance = (PendingPaymentsFragment) target;
        instance.analyticsManager = (app.provider2.AnalyticsManager) component.apiProvider.get();
        instance.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        instance.vmFactory = (StateHolderFactory) injectorProvider.value;
        // wakeLockProvider is used twice for kind 13: the provider itself goes into the AppInfo at
        // construction, and here its current value is cast to Analytics for the tracker field.
        instance.tracker = (analytics.Analytics) component.wakeLockProvider.get();
        break;
      }
      case 14: {
        RealEstateDashboardFragment instance = (RealEstateDashboardFragment) target;
        instance.analyticsManager = (app.provider2.AnalyticsManager) component.apiProvider.get();
        instance.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        instance.vmFactory = (DashboardViewModelFactory) injectorProvider.value;
        break;
      }
      case 15: {
        RealEstatePaymentScheduleFragment instance = (RealEstatePaymentScheduleFragment) target;
        instance.analyticsManager = (app.provider2.AnalyticsManager) component.apiProvider.get();
        instance.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        instance.vmFactory = (ScreenArgs) injectorProvider.value;
        break;
      }
      case 16: {
        LcSelectionFragment instance = (LcSelectionFragment) target;
        instance.analyticsManager = (app.provider2.AnalyticsManager) component.apiProvider.get();
        instance.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        instance.vmFactory = (LcSelectionComponent) injectorProvider.value;
        // As in kind 2, the AnalyticsHolder comes from feedbackProvider, here stored in the
        // analyticsTracker field.
        instance.analyticsTracker = (invest.analytics.AnalyticsHolder) component.feedbackProvider.get();
        break;
      }
      case 17: {
        MelviToDepositConfirmationFragment instance = (MelviToDepositConfirmationFragment) target;
        instance.analyticsManager = (app.provider2.AnalyticsManager) component.apiProvider.get();
        instance.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        instance.vmFactory = (ConfirmationArgs) injectorProvider.value;
        break;
      }
      case 18: {
        MelviToWithdrawConfirmationFragment instance = (MelviToWithdrawConfirmationFragment) target;
        instance.analyticsManager = (app.provider2.AnalyticsManager) component.apiProvider.get();
        instance.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        // The MelviToWithdrawComponent assigned here was built from navigationProvider,
        // emailProvider, nationalityProvider and stringProvider.
        instance.vmFactory = (MelviToWithdrawComponent) injectorProvider.value;
        break;
      }
      case 19: {
        StrategyCreationFragment instance = (StrategyCreationFragment) target;
        instance.analyticsManager = (app.provider2.AnalyticsManager) component.apiProvider.get();
        instance.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        // StrategyCreationComponent wraps the AuthRepository built for kind 19, so the fragment
        // reaches those eight dependencies only through this factory.
        instance.vmFactory = (StrategyCreationComponent) injectorProvider.value;
        break;
      }
      default: {
        // Kind 20 reaches this branch. Any other kind outside 0 to 20 also lands here, with an
        // account statement factory stored, so the target cast or the factory cast below throws.
        SuitabilityResultFragment instance = (SuitabilityResultFragment) target;
        instance.analyticsManager = (app.provider2.AnalyticsManager) component.apiProvider.get();
        instance.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        // This cast matches the SuitabilityResultComponent that the constructor's case 20 built.
        instance.vmFactory = (SuitabilityResultComponent) injectorProvider.value;
        break;
      }
    }
  }
}
