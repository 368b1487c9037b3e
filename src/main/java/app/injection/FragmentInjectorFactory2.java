/*
 * Wires dependencies into one of fourteen screen classes, chosen by an integer id given at
 * construction. The constructor reads providers off the AppComponent, builds one screen-specific
 * holder from them and keeps it in a ConstantFactory stored in provider. Each onValue call casts
 * the target to the class for the stored id. It then sets analyticsManager from
 * analyticsManagerProvider, a new ViewModelProviderFactory over NoDependencies, and vmFactory from
 * provider.value, and a few ids add one or two more fields. The holder is built once, so every
 * target injected through one injector receives the same vmFactory object, while the other
 * injected values are fetched or built anew on each call.
 */
package app.injection;

import app.provider2.AnalyticsManager;
import app.ui.args.ScopeHolder;
import auth.AuthRepository;
import dradanor.creation.DradaNorFragment;
import dradanor.creation.DradaNorAction;
import app.ui.base.BaseBottomSheetDialogFragment;
import app.ui.base.BaseDialogFragment2;
import app.ui.base.BaseFragment;
import base.NoDependencies;
import app.invest.breakdown2.DependencyListener;
import app.invest.breakdown2.InvestmentsDetailsFragment;
import app.callbacks2.ValueObserver;
import app.checkout.ViewModelProviderFactory;
import com.pritatec.bonds.ui.landing.BondsLandingFragment;
import com.pritatec.cash.ui.landing.MelviToLandingFragment;
import com.pritatec.dynamic.forms.ui.WelnoNoFragment;
import com.pritatec.dynamic.forms.ui.view.multiplechoice.fragment.MultipleChoiceEmptyListener;
import com.pritatec.dynamic.forms.ui.view.multiplechoice.fragment.MultipleChoiceFragment;
import com.pritatec.estate.ui.invest.RealEstateDepositFragment;
import com.pritatec.etfs.ui.invest.sell.confirm.JalneVoConfirmationFragment;
import com.pritatec.invest.strategy.ui.automated.DradaNorArgsHolder;
import com.pritatec.invest.strategy.ui.automated.DradaNorCreationFragment;
import com.pritatec.loans.ui.priority.ChangeLoansPriorityFragment;
import com.pritatec.money.ui.deposit.card.DepositCardFragment;
import com.pritatec.money.ui.deposit.card.DepositCardStateHolder;
import com.pritatec.problem.payments.overdue.ui.cases.CaseContentHolder;
import com.pritatec.problem.payments.overdue.ui.cases.OverdueCaseFragment;
import com.pritatec.sms.ui.validate.ValidateCodeDependencies;
import com.pritatec.sms.ui.validate.ValidateCodeFragment;
import com.pritatec.sms.ui.validate.ValidateCodeViewModelProvider;
import app.provider.ComponentFactory2;
import app.compose.ProductInvestNavigator;
import app.compose.ProviderRef;
import app.compose.RequestDelegate;
import cardinal.CardinalObserverManager;
import app.signup.email.DependencyFactory;
import app.analytics4.AnalyticsTracker;
import app.welnono.navigation.LegalSourceHolder;
import tuples.ProviderTriple;
import app.holder.Holder;
import app.holder.HolderCallback;
import app.evlarex.ui.EvlaRexBottomSheet;
import app.loans.ChangeLoansPriorityComponent;
import Fa.MapperProvider;
import pin.PinKeyboardState;
import di.providers.ConstantFactory;
import di.providers.SupplierProvider;
import app.story.analytics.StoryScreenTracker;
import app.api.factory.ServiceFactory;
import app.melvito.main.LandingViewModelHolder;
import app.dispatch4.AppInfo;
import invest.analytics.AnalyticsHolder;
import app.wiring.ProviderPair;

/**
 * Injects the fragment selected by {@code caseIndex}; the view model factory it
 * needs is built once in the constructor.
 */
public final class FragmentInjectorFactory2
  implements ValueObserver {
  /**
   * Source of the providers that onValue reads on every call. The constructor reads providers from
   * its parameter instead, so this field only matters after construction.
   */
  public final AppComponent component;

  /**
   * Holds the one holder built in the constructor. onValue reads its value and casts it to the
   * type that matches caseIndex, so the two switches must agree on that type.
   */
  public final ConstantFactory provider;

  /**
   * This switch and the one in onValue are paired by number. The default branch here builds the
   * DradaNorArgsHolder that onValue case 0 casts to. Case 13 here builds the
   * DependencyListener that onValue's default branch casts to. Ids 0 through 13 line up this way.
   * A new id needs a branch in both switches with the same holder type, or the cast in onValue
   * throws ClassCastException.
   */
  public FragmentInjectorFactory2(AppComponent component, int id) {
    // caseIndex is final and is set before the switch, so onValue always takes the branch numbered
    // like the one that built provider.
    caseIndex = id;
    switch (id) {
      // component and provider are final fields, so each branch must assign both exactly once and
      // end in break. Falling into the next case would assign them twice, which Java rejects at
      // compile time.
      case 1: {
        this.component = component;
        SupplierProvider dataSource = component.dataSource;
        // One serviceFactory instance is built here and passed four times to AuthRepository below,
        // so those four arguments share it. dataSource goes both into it and directly into the
        // last AuthRepository parameter.
        ServiceFactory serviceFactory = new ServiceFactory(dataSource, 10);
        SupplierProvider navigationProvider = component.navigationProvider;
        SupplierProvider reminderProvider = component.reminderProvider;
        SupplierProvider lockProvider = component.lockProvider;
        AuthRepository authRepository = new AuthRepository(navigationProvider, reminderProvider, lockProvider, serviceFactory, serviceFactory, serviceFactory, serviceFactory, dataSource);
        // Read back in onValue case 1 as DradaNorAction.
        ConstantFactory factory = ConstantFactory.ofNonNull(new DradaNorAction(authRepository));
        provider = factory;
        break;
      }

      case 2: {
        this.component = component;
        MapperProvider soundProvider = component.soundProvider;
        // Read back in onValue case 2 as the landing StateHolder, over soundProvider alone.
        ConstantFactory factory = ConstantFactory.ofNonNull(new bonds.landing.StateHolder(soundProvider));
        provider = factory;
        break;
      }

      case 3: {
        this.component = component;
        SupplierProvider stringProvider = component.stringProvider;
        SupplierProvider dataSource = component.dataSource;
        // Read back in onValue case 3 as the priority sheet's ChangeLoansPriorityComponent: the data-changes
        // publisher (stringProvider) and the strings (dataSource).
        ConstantFactory factory = ConstantFactory.ofNonNull(new ChangeLoansPriorityComponent(
            new ChangeLoansPriorityComponent.Dependencies(stringProvider, dataSource)));
        provider = factory;
        break;
      }

      case 4: {
        this.component = component;
        SupplierProvider navigationProvider = component.navigationProvider;
        SupplierProvider chartProvider = component.chartProvider;
        ComponentFactory2 dateFormatter = component.dateFormatter;
        SupplierProvider pushProvider = component.pushProvider;
        SupplierProvider dataSource = component.dataSource;
        // PinKeyboardState is also built in cases 6 and 12 and in the default branch, each time
        // from a different set of five providers. The same class therefore carries different
        // dependencies depending on the id, and only the wrapping holder type tells the branches
        // apart.
        PinKeyboardState state = new PinKeyboardState(navigationProvider, chartProvider, dateFormatter, pushProvider, dataSource);
        // Read back in onValue case 4 as LegalSourceHolder, the vmFactory for WelnoNoFragment.
        ConstantFactory factory = ConstantFactory.ofNonNull(new LegalSourceHolder(state));
        provider = factory;
        break;
      }

      case 5:
        this.component = component;
        // No provider is read for this holder because MultipleChoiceEmptyListener takes no
        // arguments. this.component is still assigned because onValue case 5 reads
        // analyticsManagerProvider from it.
        ConstantFactory emptyListenerFactory = ConstantFactory.ofNonNull(new MultipleChoiceEmptyListener());
        provider = emptyListenerFactory;
        break;

      case 6: {
        this.component = component;
        SupplierProvider taxProvider = component.taxProvider;
        SupplierProvider exportFormatter = component.exportFormatter;
        SupplierProvider promoProvider = component.promoProvider;
        app.di.ServiceFactory updateProvider = component.updateProvider;
        SupplierProvider navigationProvider = component.navigationProvider;
        // updateProvider is typed app.di.ServiceFactory rather than SupplierProvider and fills the
        // fourth constructor slot.
        PinKeyboardState state = new PinKeyboardState(taxProvider, exportFormatter, promoProvider, updateProvider, navigationProvider);
        // Read back in onValue case 6 as DepositCardStateHolder, the vmFactory for
        // DepositCardFragment.
        ConstantFactory factory = ConstantFactory.ofNonNull(new DepositCardStateHolder(state));
        provider = factory;
        break;
      }

      case 7: {
        this.component = component;
        SupplierProvider navigationProvider = component.navigationProvider;
        SupplierProvider lifecycleProvider = component.lifecycleProvider;
        app.di.ServiceFactory intentProvider = component.intentProvider;
        SupplierProvider stringProvider = component.stringProvider;
        // The AppInfo needs all four providers before ScopeHolder can wrap it. onValue case 7
        // reads the result as ScopeHolder.
        AppInfo stateHolder = new AppInfo(navigationProvider, lifecycleProvider, intentProvider, stringProvider);
        ConstantFactory factory = ConstantFactory.ofNonNull(new ScopeHolder(stateHolder));
        provider = factory;
        break;
      }

      case 8: {
        this.component = component;
        SupplierProvider navigationProvider = component.navigationProvider;
        // Read back in onValue case 8 as HolderCallback, the vmFactory for EvlaRexBottomSheet.
        // Only navigationProvider feeds it.
        Holder holder = new Holder(navigationProvider);
        ConstantFactory factory = ConstantFactory.ofNonNull(new HolderCallback(holder));
        provider = factory;
        break;
      }

      case 9: {
        this.component = component;
        SupplierProvider navigationProvider = component.navigationProvider;
        SupplierProvider jobScheduler = component.jobScheduler;
        DependencyFactory timerProvider = component.timerProvider;
        // The literal 26 is passed through to ProviderTriple unchanged. The resulting
        // CaseContentHolder is read back in onValue case 9 for OverdueCaseFragment.
        ProviderTriple indexedFactory = new ProviderTriple(navigationProvider, jobScheduler, timerProvider, 26);
        ConstantFactory factory = ConstantFactory.ofNonNull(new CaseContentHolder(indexedFactory));
        provider = factory;
        break;
      }

      case 10: {
        this.component = component;
        SupplierProvider navigationProvider = component.navigationProvider;
        SupplierProvider validatorProvider = component.validatorProvider;
        ProviderRef actionProvider = component.actionProvider;
        SupplierProvider dataSource = component.dataSource;
        // Read back in onValue case 10 as ProductInvestNavigator, the vmFactory for
        // RealEstateDepositFragment.
        RequestDelegate delegate = new RequestDelegate(navigationProvider, validatorProvider, actionProvider, dataSource);
        ConstantFactory factory = ConstantFactory.ofNonNull(new ProductInvestNavigator(delegate));
        provider = factory;
        break;
      }

      case 11: {
        this.component = component;
        SupplierProvider navigationProvider = component.navigationProvider;
        SupplierProvider layoutProvider = component.layoutProvider;
        SupplierProvider animationProvider = component.animationProvider;
        SupplierProvider preferencesProvider = component.preferencesProvider;
        // Read back in onValue case 11 as ValidateCodeViewModelProvider, the vmFactory for
        // ValidateCodeFragment.
        ValidateCodeDependencies dependencies = new ValidateCodeDependencies(navigationProvider, layoutProvider, animationProvider, preferencesProvider);
        ConstantFactory factory = ConstantFactory.ofNonNull(new ValidateCodeViewModelProvider(dependencies));
        provider = factory;
        break;
      }

      case 12: {
        this.component = component;
        SupplierProvider reviewProvider = component.reviewProvider;
        SupplierProvider taxProvider = component.taxProvider;
        SupplierProvider validatorProvider = component.validatorProvider;
        MapperProvider phoneProvider = component.phoneProvider;
        SupplierProvider navigationProvider = component.navigationProvider;
        // Read back in onValue case 12 as LandingViewModelHolder, the vmFactory for
        // MelviToLandingFragment.
        PinKeyboardState state = new PinKeyboardState(reviewProvider, taxProvider, validatorProvider, phoneProvider, navigationProvider);
        ConstantFactory factory = ConstantFactory.ofNonNull(new LandingViewModelHolder(state));
        provider = factory;
        break;
      }

      case 13: {
        this.component = component;
        SupplierProvider navigationProvider = component.navigationProvider;
        SupplierProvider syncProvider = component.syncProvider;
        // navigationProvider and syncProvider are the only dependencies of the DependencyListener.
        // InvestmentsDetailsFragment receives that listener through onValue's default branch.
        ProviderPair pair = new ProviderPair(navigationProvider, syncProvider);
        ConstantFactory factory = ConstantFactory.ofNonNull(new DependencyListener(pair));
        provider = factory;
        break;
      }

      // Also reached by id 0, which has no case of its own here. onValue case 0 expects the
      // DradaNorArgsHolder built in this branch.
      default: {
        this.component = component;
        SupplierProvider navigationProvider = component.navigationProvider;
        SupplierProvider reminderProvider = component.reminderProvider;
        SupplierProvider dataSource = component.dataSource;
        // navigationProvider, reminderProvider and dataSource go into compositeFactory and are
        // passed again beside it to PinKeyboardState. As a result those providers reach the
        // DradaNorArgsHolder by two routes. The literal 13 is passed through unchanged.
        app.bootstrap.ServiceFactory compositeFactory = new app.bootstrap.ServiceFactory(navigationProvider, reminderProvider, dataSource, 13);
        SupplierProvider stringProvider = component.stringProvider;
        PinKeyboardState state = new PinKeyboardState(navigationProvider, reminderProvider, compositeFactory, stringProvider, dataSource);
        ConstantFactory factory = ConstantFactory.ofNonNull(new DradaNorArgsHolder(state));
        provider = factory;
        break;
      }
    }
  }

  /**
   * Fills the injectable fields of target according to caseIndex. target must be an instance of
   * the class cast to in the matching branch. Otherwise the first cast throws ClassCastException
   * and no field is set. Each call builds a fresh ViewModelProviderFactory and fetches
   * analyticsManagerProvider again. vmFactory is always the holder built in the constructor.
   */
  @Override
  public void onValue(Object target)
  {
    // caseIndex never changes, so every call on one injector runs the same branch. Example: with
    // id 9, each call casts the target to OverdueCaseFragment and gives it the single
    // CaseContentHolder built in the constructor, plus a newly created ViewModelProviderFactory
    // and StoryScreenTracker.
    switch (caseIndex) {
      case 0: {
        // With id 0 the constructor's default branch stored a DradaNorArgsHolder, so the vmFactory
        // cast below succeeds. The three fields are written through BaseDialogFragment2 casts.
        DradaNorCreationFragment fragment = (DradaNorCreationFragment) target;

        {
          ((BaseDialogFragment2) fragment).analyticsManager = (AnalyticsManager) component.analyticsManagerProvider.get();
          ((BaseDialogFragment2) fragment).vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
          ((BaseDialogFragment2) fragment).vmFactory = (DradaNorArgsHolder) provider.value;
        }

        break;
      }

      // Besides the base fields, analytics is taken from feedbackProvider and cast to
      // AnalyticsHolder.
      case 1: {
        DradaNorFragment fragment = (DradaNorFragment) target;

        {
          // One local reference to component serves the three provider reads below:
          // analyticsManagerProvider once and feedbackProvider once.
          AppComponent appComponent = component;
          ((BaseFragment) fragment).analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
          ((BaseFragment) fragment).vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
          ((BaseFragment) fragment).vmFactory = (DradaNorAction) provider.value;
          ((DradaNorFragment) fragment).analytics = (AnalyticsHolder) appComponent.feedbackProvider.get();
        }

        break;
      }

      case 2: {
        BondsLandingFragment fragment = (BondsLandingFragment) target;

        {
          // navigator gets a new analytics holder on each injection. The tracker is built on
          // its own analyticsManagerProvider.get() call, separate from the one stored in
          // analyticsManager.
          AppComponent appComponent = component;
          ((BaseFragment) fragment).analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
          ((BaseFragment) fragment).vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
          ((BaseFragment) fragment).vmFactory = (bonds.landing.StateHolder) provider.value;
          ((BondsLandingFragment) fragment).navigator = new app.analytics7.AnalyticsHolder((AnalyticsManager) appComponent.analyticsManagerProvider.get());
        }

        break;
      }

      case 3: {
        // Branches 0, 3, 4, 5, 7, 8, 10 and 11 all write the same three fields through
        // BaseDialogFragment2 and nothing else. They differ only in the target class and the
        // holder type cast from provider.value.
        ChangeLoansPriorityFragment fragment = (ChangeLoansPriorityFragment) target;

        {
          ((BaseDialogFragment2) fragment).analyticsManager = (AnalyticsManager) component.analyticsManagerProvider.get();
          ((BaseDialogFragment2) fragment).vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
          ((BaseDialogFragment2) fragment).vmFactory = (ChangeLoansPriorityComponent) provider.value;
        }

        break;
      }

      case 4: {
        WelnoNoFragment fragment = (WelnoNoFragment) target;

        {
          ((BaseDialogFragment2) fragment).analyticsManager = (AnalyticsManager) component.analyticsManagerProvider.get();
          ((BaseDialogFragment2) fragment).vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
          ((BaseDialogFragment2) fragment).vmFactory = (LegalSourceHolder) provider.value;
        }

        break;
      }

      case 5: {
        MultipleChoiceFragment fragment = (MultipleChoiceFragment) target;

        {
          ((BaseDialogFragment2) fragment).analyticsManager = (AnalyticsManager) component.analyticsManagerProvider.get();
          ((BaseDialogFragment2) fragment).vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
          ((BaseDialogFragment2) fragment).vmFactory = (MultipleChoiceEmptyListener) provider.value;
        }

        break;
      }

      case 6: {
        // This is the only branch here that writes through BaseBottomSheetDialogFragment. It sets
        // the two view model fields before analyticsManager, and its analyticsTracker comes from
        // signatureProvider cast to AnalyticsTracker.
        DepositCardFragment fragment = (DepositCardFragment) target;

        {
          ((BaseBottomSheetDialogFragment) fragment).vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
          ((BaseBottomSheetDialogFragment) fragment).vmFactory = (DepositCardStateHolder) provider.value;
          // DepositCardFragment additionally receives the 3DS challenge observer (a new one, as
          // ComponentFactory2 kind 14 builds it) and the analytics tracker (ServiceFactory 12).
          AppComponent appComponent = component;
          ((BaseBottomSheetDialogFragment) fragment).analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
          ((DepositCardFragment) fragment).cardinalObserverManager = new CardinalObserverManager();
          ((DepositCardFragment) fragment).analyticsTracker = (AnalyticsTracker) appComponent.signatureProvider.get();
        }

        break;
      }

      case 7: {
        JalneVoConfirmationFragment fragment = (JalneVoConfirmationFragment) target;

        {
          ((BaseDialogFragment2) fragment).analyticsManager = (AnalyticsManager) component.analyticsManagerProvider.get();
          ((BaseDialogFragment2) fragment).vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
          ((BaseDialogFragment2) fragment).vmFactory = (ScopeHolder) provider.value;
        }

        break;
      }

      case 8: {
        EvlaRexBottomSheet fragment = (EvlaRexBottomSheet) target;

        {
          ((BaseDialogFragment2) fragment).analyticsManager = (AnalyticsManager) component.analyticsManagerProvider.get();
          ((BaseDialogFragment2) fragment).vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
          ((BaseDialogFragment2) fragment).vmFactory = (HolderCallback) provider.value;
        }

        break;
      }

      case 9: {
        OverdueCaseFragment fragment = (OverdueCaseFragment) target;

        {
          // analytics is a new StoryScreenTracker built on its own analyticsManagerProvider.get()
          // call. Whether it shares the manager stored in analyticsManager depends on what that
          // provider returns.
          AppComponent appComponent = component;
          ((BaseFragment) fragment).analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
          ((BaseFragment) fragment).vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
          ((BaseFragment) fragment).vmFactory = (CaseContentHolder) provider.value;
          ((OverdueCaseFragment) fragment).analytics = new StoryScreenTracker((AnalyticsManager) appComponent.analyticsManagerProvider.get());
        }

        break;
      }

      case 10: {
        RealEstateDepositFragment fragment = (RealEstateDepositFragment) target;

        {
          ((BaseDialogFragment2) fragment).analyticsManager = (AnalyticsManager) component.analyticsManagerProvider.get();
          ((BaseDialogFragment2) fragment).vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
          ((BaseDialogFragment2) fragment).vmFactory = (ProductInvestNavigator) provider.value;
        }

        break;
      }

      case 11: {
        ValidateCodeFragment fragment = (ValidateCodeFragment) target;

        {
          ((BaseDialogFragment2) fragment).analyticsManager = (AnalyticsManager) component.analyticsManagerProvider.get();
          ((BaseDialogFragment2) fragment).vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
          ((BaseDialogFragment2) fragment).vmFactory = (ValidateCodeViewModelProvider) provider.value;
        }

        break;
      }

      case 12: {
        MelviToLandingFragment fragment = (MelviToLandingFragment) target;

        {
          // The field named factory receives a new analytics holder on each injection,
          // built on a separate analyticsManagerProvider.get() call.
          AppComponent appComponent = component;
          ((BaseFragment) fragment).analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
          ((BaseFragment) fragment).vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
          ((BaseFragment) fragment).vmFactory = (LandingViewModelHolder) provider.value;
          ((MelviToLandingFragment) fragment).factory = new app.analytics2.AnalyticsHolder((AnalyticsManager) appComponent.analyticsManagerProvider.get());
        }

        break;
      }

      default: {
        // Reached by caseIndex 13 and by any value not listed above. The vmFactory cast expects
        // the DependencyListener that constructor case 13 built from navigationProvider and
        // syncProvider.
        InvestmentsDetailsFragment fragment = (InvestmentsDetailsFragment) target;

        {
          ((BaseFragment) fragment).analyticsManager = (AnalyticsManager) component.analyticsManagerProvider.get();
          ((BaseFragment) fragment).vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
          ((BaseFragment) fragment).vmFactory = (DependencyListener) provider.value;
        }

        break;
      }
    }
  }

  /**
   * Set once in the constructor. It selects the branch both there and in every onValue call.
   */
  public final int caseIndex;

}
