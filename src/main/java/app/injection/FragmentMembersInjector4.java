/*
 * Wires a fragment's fields for one of nineteen fragment types, picked by classId 0 to 18. The
 * constructor builds that type's view-model factory once from AppComponent providers and wraps it
 * in a ConstantFactory. onValue later casts the fragment, reads the prebuilt factory back from
 * provider.value, and fills analyticsManager, a ViewModelProviderFactory and any extra fields from
 * the component. The two switches must agree on classId, because each onValue branch casts
 * provider.value to the class its matching constructor branch built, and a mismatch throws
 * ClassCastException.
 */
package app.injection;

import app.provider2.AnalyticsManager;
import available.KeepAvailableProvider;
import base.NoDependencies;
import app.bonds2.BondsFlowPair;
import app.bonds2.BondsFlowPairProvider;
import app.callbacks2.ValueObserver;
import cashout.StrategyCashOutDependencies;
import cashout.StrategyCashOutProvider;
import app.checkout.ViewModelProviderFactory;
import app.chooser.ChooserFragment;
import app.chooser.ChooserListState;
import app.strategy.creation.InvestmentPerLoanFragment;
import app.strategy.creation.SwitcherCallbackHolder;
import app.ui.state.DocsPresenter;
import app.ui.state.StoreHolder;
import etfs.EtfSellProvider;
import app.factory.CurrencyFormatProvider;
import app.api.factory.ServiceFactory;
import app.welnono.navigation.LegalSourceHolder;
import app.holder.Holder;
import invest.analytics.AnalyticsHolder;
import app.ui.validation.ContextMenuHelper;
import app.evlarex.EvlaRexFragment;
import evlarex.EvlaRexProvider;
import app.defaults.NavigationBinder;
import overdue.ModelHolder;
import app.wiring.ProviderPair;
import app.worker.WorkerDependencies;
import permissions.PermissionChecker;
import di.providers.ConstantFactory;
import app.realestate.ResultHolder;
import app.melvito.SignupController;
import melvito.MelviToProvider;
import app.binding6.ContentHolder;
import app.binding6.StatsFragment;
import app.taxnumber.TaxNumberFragment;
import taxnumber.TaxNumberProvider;
import app.story.analytics.StoryScreenTracker;
import tuples.ProviderTriple;
import app.verification.flow.VerificationFlowViewModelFactory;
import pin.PinKeyboardState;

import com.pritatec.bonds.ui.invest.confirm.BondBuyConfirmationFragment;
import com.pritatec.bonds.ui.invest.confirm.ConfirmStateHolder;
import com.pritatec.bonds.ui.main.BondsMainFragment;
import com.pritatec.cash.ui.main.MelviToMainFragment;
import com.pritatec.dynamic.forms.ui.WelnoNoFragment;
import com.pritatec.estate.ui.details.RealSoldaNexFragment;
import com.pritatec.etfs.ui.invest.sell.JalneVoFragment;
import com.pritatec.invest.strategy.ui.overview.cashout.StrategyCashOutFragment;
import com.pritatec.money.keep.available.ui.KeepAvailableFragment;
import com.pritatec.money.ui.deposit.plaid.PlaidLandingFragment;
import com.pritatec.money.ui.deposit.plaid.PlaidLandingViewModelFactory;
import com.pritatec.money.ui.deposit.plaid.PlaidSession;
import com.pritatec.problem.payments.overdue.ui.OverdueFragment;
import com.pritatec.residence.ui.live.ResidenceLiveFragment;
import com.pritatec.residence.ui.live.ResidenceLiveStateHolder;
import com.pritatec.suitability.ui.group.SuitabilityGroupFragment;
import com.pritatec.suitability.ui.group.SuitabilityGroupFragmentBinder;
import com.pritatec.verification.flow.ui.VerificationFlowFragment;

// Injects one of several fragment types, selected by classId.
public final class FragmentMembersInjector4 implements ValueObserver {
   /**
    * Selects both the factory built in the constructor and the branch taken in onValue; only 0 to
    * 18 pair up, with 0 reaching the constructor's default and 18 reaching onValue's default.
    */
   public final int classId;
   public final AppComponent component;
   /**
    * Holds the view-model factory built once in the constructor; onValue reads it through the
    * value field instead of constructing a new one, so every fragment this instance injects
    * receives the object built here.
    */
   public final ConstantFactory provider;

   /**
    * Takes no module argument, unlike CoreFragmentInjector and SignupFragmentInjector; every
    * dependency comes from the component.
    */
   public FragmentMembersInjector4(AppComponent component, int classId) {
      this.classId = classId;
      this.component = component;
      // classId 0 falls to the default below, whose SwitcherCallbackHolder is what onValue case 0
      // casts provider.value to for InvestmentPerLoanFragment.
      switch (classId) {
         case 1:
            // PinKeyboardState takes five arguments and is reused by cases 1, 4, 7 and 12 with
            // different providers; navigationProvider is the first argument in all four.
            this.provider = ConstantFactory.ofNonNull(new ConfirmStateHolder(new PinKeyboardState(component.navigationProvider, component.trackingProvider, component.commandProvider, component.queueProvider, component.stringProvider)));
            break;
         case 2:
            // BondsFlowPair pairs navigationProvider with reviewProvider, and the
            // BondsFlowPairProvider around it becomes BondsMainFragment's vmFactory in onValue
            // case 2.
            this.provider = ConstantFactory.ofNonNull(new BondsFlowPairProvider(new BondsFlowPair(component.navigationProvider, component.reviewProvider)));
            break;
         case 3:
            // ChooserListState is constructed without any component providers.
            this.provider = ConstantFactory.ofNonNull(new ChooserListState());
            break;
         case 4:
            // WelnoNoFragment's LegalSourceHolder gets chartProvider, dateFormatter, pushProvider
            // and the raw dataSource, which is not wrapped in a ServiceFactory as it is in case 7.
            this.provider = ConstantFactory.ofNonNull(new LegalSourceHolder(new PinKeyboardState(component.navigationProvider, component.chartProvider, component.dateFormatter, component.pushProvider, component.dataSource)));
            break;
         case 5:
            // The StoreHolder built over navigationProvider and gestureProvider is what onValue
            // case 5 assigns to DocsPresenter, which this class injects like the fragment types.
            this.provider = ConstantFactory.ofNonNull(new StoreHolder(new WorkerDependencies(component.navigationProvider, component.gestureProvider)));
            break;
         case 6:
            // EtfSellProvider takes broadcastProvider alone, one of the few branches that passes
            // no navigationProvider.
            this.provider = ConstantFactory.ofNonNull(new EtfSellProvider(component.broadcastProvider));
            break;
         case 7:
            // This amount-formatter ServiceFactory (kind 10) is created inline for this branch and is not shared with case 15
            // or the default.
            this.provider = ConstantFactory.ofNonNull(new KeepAvailableProvider(new PinKeyboardState(component.navigationProvider, component.translationProvider, new ServiceFactory(component.dataSource, 10), component.stringProvider, component.cacheProvider)));
            break;
         case 8:
            // Holder over navigationProvider becomes the EvlaRexProvider that onValue case 8
            // assigns as vmFactory.
            this.provider = ConstantFactory.ofNonNull(new EvlaRexProvider(new Holder(component.navigationProvider)));
            break;
         case 9:
            // ContentHolder here and ModelHolder in case 10 both wrap a ProviderTriple; the
            // triples differ in their second and third providers and in the trailing int, 22 here
            // and 23 there.
            this.provider = ConstantFactory.ofNonNull(new ContentHolder(new ProviderTriple(component.navigationProvider, component.syncProvider, component.cacheProvider, 22)));
            break;
         case 10:
            this.provider = ConstantFactory.ofNonNull(new ModelHolder(new ProviderTriple(component.navigationProvider, component.jobScheduler, component.workerProvider, 23)));
            break;
         case 11:
            // SignupController here holds navigationProvider, exportFormatter and versionProvider;
            // case 14 builds the same class with reviewProvider and stringProvider instead.
            this.provider = ConstantFactory.ofNonNull(new PlaidLandingViewModelFactory(new SignupController(component.navigationProvider, component.exportFormatter, component.versionProvider)));
            break;
         case 12:
            this.provider = ConstantFactory.ofNonNull(new ResultHolder(new PinKeyboardState(component.navigationProvider, component.parcelProvider, component.reviewProvider, component.validatorProvider, component.decoderProvider)));
            break;
         case 13:
            this.provider = ConstantFactory.ofNonNull(new ResidenceLiveStateHolder(new ProviderPair(component.navigationProvider, component.helpProvider)));
            break;
         case 14:
            this.provider = ConstantFactory.ofNonNull(new MelviToProvider(new SignupController(component.navigationProvider, component.reviewProvider, component.stringProvider)));
            break;
         case 15: {
            // Case 15 builds its own amount-formatter ServiceFactory over dataSource and passes it next to the raw
            // dataSource, so the dependencies receive both forms.
            ServiceFactory dataSourceWrapper = new ServiceFactory(component.dataSource, 10);
            this.provider = ConstantFactory.ofNonNull(new StrategyCashOutProvider(new StrategyCashOutDependencies(component.biometricProvider, component.navigationProvider, component.dataSource, component.lockProvider, component.syncProvider, component.cacheProvider, dataSourceWrapper, component.stringProvider)));
            break;
         }
         case 16:
            // SuitabilityGroupFragmentBinder, like ChooserListState in case 3, is constructed
            // without arguments.
            this.provider = ConstantFactory.ofNonNull(new SuitabilityGroupFragmentBinder());
            break;
         case 17:
            // Holder wraps dataSource here but navigationProvider in case 8, so the same Holder
            // class carries different dependencies per fragment type.
            this.provider = ConstantFactory.ofNonNull(new TaxNumberProvider(new Holder(component.dataSource)));
            break;
         case 18:
            // The verification flow's view model: schedulers, next step (VerificationViewModel), user, countries.
            this.provider = ConstantFactory.ofNonNull(new VerificationFlowViewModelFactory(new VerificationFlowViewModelFactory.Component(component.navigationProvider, component.kycProvider, component.taxProvider, component.promoProvider)));
            break;
         default: {
            // A single ServiceFactory instance fills all four wrapper parameters, so those arguments
            // share one object rather than holding four separate ones.
            ServiceFactory dataSourceWrapper = new ServiceFactory(component.dataSource, 10);
            // This branch serves classId 0 (InvestmentPerLoanFragment) and any value not listed
            // above; dataSource also reaches ContextMenuHelper directly as its last argument.
            this.provider = ConstantFactory.ofNonNull(new SwitcherCallbackHolder(new ContextMenuHelper(component.navigationProvider, component.cacheProvider, dataSourceWrapper, dataSourceWrapper, dataSourceWrapper, dataSourceWrapper, component.dataSource)));
         }
      }

   }

   /**
    * instance must be the fragment type for classId, or the first cast throws ClassCastException.
    * A null instance passes the cast and then throws NullPointerException on the first field
    * assignment. analyticsManager is fetched from apiProvider on every call, and each fragment
    * gets a fresh ViewModelProviderFactory.
    */
   @Override
   public final void onValue(Object instance) {
      // Each branch casts instance to one fragment type and provider.value to the factory its
      // matching constructor branch built; for example, classId 6 casts to JalneVoFragment and to
      // the EtfSellProvider built from broadcastProvider.
      switch (this.classId) {
         case 0: {
            InvestmentPerLoanFragment fragment = (InvestmentPerLoanFragment)instance;
            AppComponent component = this.component;
            fragment.analyticsManager = (AnalyticsManager)component.apiProvider.get();
            // ViewModelProviderFactory is built over NoDependencies.INSTANCE in every branch, so
            // it carries no component dependencies; the component-specific wiring reaches the
            // fragment through vmFactory.
            fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
            fragment.vmFactory = (SwitcherCallbackHolder)this.provider.value;
            // analyticsTracker is an extra field set only for this fragment type, read from
            // feedbackProvider on each call.
            fragment.analyticsTracker = (AnalyticsHolder)component.feedbackProvider.get();
            break;
         }
         case 1: {
            BondBuyConfirmationFragment fragment = (BondBuyConfirmationFragment)instance;
            fragment.analyticsManager = (AnalyticsManager)this.component.apiProvider.get();
            fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
            fragment.vmFactory = (ConfirmStateHolder)this.provider.value;
            break;
         }
         case 2: {
            BondsMainFragment fragment = (BondsMainFragment)instance;
            fragment.analyticsManager = (AnalyticsManager)this.component.apiProvider.get();
            fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
            fragment.vmFactory = (BondsFlowPairProvider)this.provider.value;
            break;
         }
         case 3: {
            ChooserFragment fragment = (ChooserFragment)instance;
            fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
            fragment.vmFactory = (ChooserListState)this.provider.value;
            fragment.analyticsManager = (AnalyticsManager)this.component.apiProvider.get();
            break;
         }
         case 4: {
            WelnoNoFragment fragment = (WelnoNoFragment)instance;
            fragment.analyticsManager = (AnalyticsManager)this.component.apiProvider.get();
            fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
            fragment.vmFactory = (LegalSourceHolder)this.provider.value;
            break;
         }
         case 5: {
            DocsPresenter fragment = (DocsPresenter)instance;
            fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
            fragment.vmFactory = (StoreHolder)this.provider.value;
            fragment.analyticsManager = (AnalyticsManager)this.component.apiProvider.get();
            break;
         }
         case 6: {
            JalneVoFragment fragment = (JalneVoFragment)instance;
            fragment.analyticsManager = (AnalyticsManager)this.component.apiProvider.get();
            fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
            fragment.vmFactory = (EtfSellProvider)this.provider.value;
            break;
         }
         case 7: {
            KeepAvailableFragment fragment = (KeepAvailableFragment)instance;
            fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
            fragment.vmFactory = (KeepAvailableProvider)this.provider.value;
            fragment.analyticsManager = (AnalyticsManager)this.component.apiProvider.get();
            break;
         }
         case 8: {
            EvlaRexFragment fragment = (EvlaRexFragment)instance;
            fragment.analyticsManager = (AnalyticsManager)this.component.apiProvider.get();
            fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
            fragment.vmFactory = (EvlaRexProvider)this.provider.value;
            break;
         }
         case 9: {
            // The statistics list (InvestmentDetailsViewModel from the schedulers, investment repository and
            // currency formatter of the ContentHolder's triple).
            StatsFragment fragment = (StatsFragment)instance;
            fragment.analyticsManager = (AnalyticsManager)this.component.apiProvider.get();
            fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
            fragment.vmFactory = (ContentHolder)this.provider.value;
            break;
         }
         case 10: {
            OverdueFragment fragment = (OverdueFragment)instance;
            AppComponent component = this.component;
            fragment.analyticsManager = (AnalyticsManager)component.apiProvider.get();
            fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
            fragment.vmFactory = (ModelHolder)this.provider.value;
            // tracker wraps the result of a second apiProvider.get() call rather than the
            // analyticsManager set above; the two are the same object only if that provider
            // returns a shared instance.
            fragment.tracker = new StoryScreenTracker((AnalyticsManager)component.apiProvider.get());
            // navigator gets the result of CurrencyFormatProvider.createCurrencyFormatter over the
            // component's context; together with tracker, this gives OverdueFragment five fields,
            // as many as PlaidLandingFragment in case 11.
            fragment.navigator = CurrencyFormatProvider.createCurrencyFormatter(component.context);
            break;
         }
         case 11: {
            PlaidLandingFragment fragment = (PlaidLandingFragment)instance;
            fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
            fragment.vmFactory = (PlaidLandingViewModelFactory)this.provider.value;
            // The component is read into a local only after the two view-model fields are set;
            // plaidSession then comes from versionProvider, the same provider constructor case 11
            // put into its SignupController.
            AppComponent component = this.component;
            fragment.analyticsManager = (AnalyticsManager)component.apiProvider.get();
            fragment.plaidSession = (PlaidSession)component.versionProvider.get();
            // navigation is taken from dispatcherProvider and cast to NavigationBinder, the same
            // source case 13 uses for navigationBinder.
            fragment.navigation = (NavigationBinder)component.dispatcherProvider.get();
            break;
         }
         case 12: {
            RealSoldaNexFragment fragment = (RealSoldaNexFragment)instance;
            AppComponent component = this.component;
            fragment.analyticsManager = (AnalyticsManager)component.apiProvider.get();
            fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
            fragment.vmFactory = (ResultHolder)this.provider.value;
            CurrencyFormatProvider.createCurrencyFormatter(component.context);
            break;
         }
         case 13: {
            ResidenceLiveFragment fragment = (ResidenceLiveFragment)instance;
            AppComponent component = this.component;
            fragment.analyticsManager = (AnalyticsManager)component.apiProvider.get();
            fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
            fragment.vmFactory = (ResidenceLiveStateHolder)this.provider.value;
            fragment.navigationBinder = (NavigationBinder)component.dispatcherProvider.get();
            break;
         }
         case 14: {
            MelviToMainFragment fragment = (MelviToMainFragment)instance;
            fragment.analyticsManager = (AnalyticsManager)this.component.apiProvider.get();
            fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
            fragment.vmFactory = (MelviToProvider)this.provider.value;
            break;
         }
         case 15: {
            StrategyCashOutFragment fragment = (StrategyCashOutFragment)instance;
            fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
            // StrategyCashOutProvider was built in constructor case 15 with its own ServiceFactory
            // over dataSource; this branch adds only the three fields common to every branch.
            fragment.vmFactory = (StrategyCashOutProvider)this.provider.value;
            fragment.analyticsManager = (AnalyticsManager)this.component.apiProvider.get();
            break;
         }
         case 16: {
            SuitabilityGroupFragment fragment = (SuitabilityGroupFragment)instance;
            fragment.analyticsManager = (AnalyticsManager)this.component.apiProvider.get();
            fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
            fragment.vmFactory = (SuitabilityGroupFragmentBinder)this.provider.value;
            break;
         }
         case 17: {
            TaxNumberFragment fragment = (TaxNumberFragment)instance;
            fragment.analyticsManager = (AnalyticsManager)this.component.apiProvider.get();
            fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
            fragment.vmFactory = (TaxNumberProvider)this.provider.value;
            break;
         }
         default: {
            // The default receives classId 18, whose constructor branch built the
            // VerificationFlowViewModelFactory cast below; any classId above 18 or below 0 also
            // lands here, so the instance must be a VerificationFlowFragment.
            VerificationFlowFragment fragment = (VerificationFlowFragment)instance;
            AppComponent component = this.component;
            fragment.analyticsManager = (AnalyticsManager)component.apiProvider.get();
            fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
            fragment.vmFactory = (VerificationFlowViewModelFactory)this.provider.value;
            // permissionManager comes from deepLinkProvider, cast to PermissionChecker, and is the
            // one extra field this type receives.
            fragment.permissionManager = (PermissionChecker)component.deepLinkProvider.get();
         }
      }

   }
}
