/*
 * Wires dependencies into one of twenty-seven target classes, among them fragments, bottom sheets,
 * one activity and one service, chosen by an integer id fixed at construction. Nothing is
 * prebuilt: the injector keeps only the AppComponent and the id, and onValue creates or fetches
 * every injected value on each call. Most branches set the same three base fields:
 * analyticsManager from analyticsManagerProvider, a new ViewModelProviderFactory over
 * NoDependencies, and a new CheckoutSessionListener as vmFactory. Some branches add
 * screen-specific fields from other providers or from AppComponent.createStore. The branch depends
 * only on caseIndex, so the caller must pass a target of the class that branch casts to.
 */
package app.injection;

import app.provider2.AnalyticsManager;
import app.ui.base.BaseActivity;
import app.ui.base.BaseBottomSheetDialogFragment;
import app.ui.base.BaseDialogFragment2;
import app.ui.base.BaseFragment;
import base.NoDependencies;
import app.callbacks2.ValueObserver;
import intro.ChartFragment;
import app.checkout.CheckoutSessionListener;
import app.checkout.ViewModelProviderFactory;
import com.pritatec.account.ui.settings.language.ChangeLanguageFragment;
import com.pritatec.dynamic.forms.ui.base.WelnoNoBaseFragment;
import com.pritatec.estate.ui.dashboard.breakdown.RealEstateProfitBreakdownFragment;
import com.pritatec.etfs.ui.dashboard.orders.historical.details.EtfOrdersHistoricalDetailsFragment;
import com.pritatec.faq.ui.FaqFragment;
import com.pritatec.faq.ui.list.FaqListFragment;
import com.pritatec.invest.stats.ui.breakdown.pager.StatsBreakdownPagerFragment;
import com.pritatec.money.ui.deposit.card.DepositCardEditAddressFragment;
import com.pritatec.push.notifications.NotificationService;
import com.pritatec.recap.ui.welcome.RecapWelcomeFragment;
import com.pritatec.residence.ui.tax.ResidenceTaxProhibitedSheet;
import com.pritatec.suicide.ui.SuicideActivity;
import com.pritatec.survey.ui.SurveyFragment;
import com.pritatec.garsavex.ui.start.GarsavexLandingFragment;
import details.DetailsBottomSheetFragment;
import app.ui.compose.DiversificationScoreInfoFragment;
import app.events.GlobalErrorHandler;
import app.story.CountriesFragment;
import recap.finish.ui.StoryFragment;
import app.util.guard.ConfirmHandler;
import app.braze.bridge.InfoModelsFragment;
import app.locale.LocalePreferences;
import permissions.PermissionChecker;
import brazepush.BrazePushes;
import app.popup.NoticeDialogFragment;
import app.popup.PopupDialogFragment;
import recap.profit.ui.TotalProfitStoryFragment;
import deposit.DepositRankFragment;
import recap.story2.RankStoryFragment;
import app.recap.RecapRepository;
import app.recap.RecapApi;
import app.auth2.UserSession;
import storage.KeyValueStorage;
import surveydata.SurveyRepository;
import taxstatus.TaxStatusBinder;
import invest.analytics.AnalyticsHolder;

/**
 * Injects the fragment, activity or service selected by {@code caseIndex}.
 */
public final class FragmentMembersInjector3
  implements ValueObserver {
  /**
   * The only state besides caseIndex. onValue reads providers from it at call time, so provider
   * results are fetched anew on each injection.
   */
  public final AppComponent component;

  /**
   * Stores the id without building anything; every object is created per call in onValue. Ids 0
   * through 24 have their own branch. Any other value reaches the GarsavexLandingFragment branch.
   */
  public FragmentMembersInjector3(AppComponent component, int id) {
    // The id is not checked here. An id with no case of its own, such as 25 or a negative number,
    // is accepted and later falls to onValue's default branch.
    this.caseIndex = id;
    this.component = component;
  }

  /**
   * Fills the injectable fields of target according to caseIndex. Each call creates a new
   * ViewModelProviderFactory and a new CheckoutSessionListener, so no two targets share a vmFactory.
   * target must be of the class cast to in the branch, or the cast throws ClassCastException
   * before any field is set.
   */
  @Override
  public void onValue(Object target)
  {
    // The cases are not in numeric order: 20, 19, 18, 17, 22, 16 and 21 appear in that sequence. A
    // switch matches by value, so the order has no effect on which branch runs. Example: an
    // injector built with id 18 casts the target to CountriesFragment and makes one createStore
    // call. One built with id 25 reaches the default branch and expects a GarsavexLandingFragment.
    switch (caseIndex) {
      case 0: {
        ChartFragment fragment = (ChartFragment) target;

        {
          // ChartFragment additionally takes analytics from feedbackProvider, cast to
          // AnalyticsHolder.
          AppComponent appComponent = component;
          ((BaseFragment) fragment).analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
          ((BaseFragment) fragment).vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
          ((BaseFragment) fragment).vmFactory = new CheckoutSessionListener();
          ((ChartFragment) fragment).analytics = (AnalyticsHolder) appComponent.feedbackProvider.get();
        }

        break;
      }

      // The cast is to BaseBottomSheetDialogFragment itself, so a target of any subclass passes
      // it, and only the three base fields are set.
      case 1: {
        // InfoModelsFragment's, and BondsSuitabilityWarningFragment's (InjectorFactory 25): the base fields only.
        BaseBottomSheetDialogFragment fragment = (BaseBottomSheetDialogFragment) target;

        {
          ((BaseBottomSheetDialogFragment) fragment).vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
          ((BaseBottomSheetDialogFragment) fragment).vmFactory = new CheckoutSessionListener();
          ((BaseBottomSheetDialogFragment) fragment).analyticsManager = (AnalyticsManager) component.analyticsManagerProvider.get();
        }

        break;
      }

      case 2: {
        ChangeLanguageFragment fragment = (ChangeLanguageFragment) target;

        {
          // localeManager and languageSettings each come from a separate localPreferences.get()
          // call. Whether they end up as the same object depends on that provider.
          AppComponent appComponent = component;
          ((BaseFragment) fragment).analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
          ((BaseFragment) fragment).vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
          ((BaseFragment) fragment).vmFactory = new CheckoutSessionListener();
          ((ChangeLanguageFragment) fragment).localeManager = (LocalePreferences) appComponent.localPreferences.get();
          ((ChangeLanguageFragment) fragment).localePreferences = (LocalePreferences) appComponent.localPreferences.get();
        }

        break;
      }

      case 3: {
        // The dialog branches 3, 7, 8, 10, 14 and the default write through BaseDialogFragment2
        // and set analyticsManager first. The bottom sheet branches 1, 4, 5, 6, 9, 13 and 24 write
        // through BaseBottomSheetDialogFragment and set analyticsManager after the two view model
        // fields.
        WelnoNoBaseFragment fragment = (WelnoNoBaseFragment) target;

        {
          ((BaseDialogFragment2) fragment).analyticsManager = (AnalyticsManager) component.analyticsManagerProvider.get();
          ((BaseDialogFragment2) fragment).vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
          ((BaseDialogFragment2) fragment).vmFactory = new CheckoutSessionListener();
        }

        break;
      }

      case 4: {
        DepositCardEditAddressFragment fragment = (DepositCardEditAddressFragment) target;

        {
          ((BaseBottomSheetDialogFragment) fragment).vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
          ((BaseBottomSheetDialogFragment) fragment).vmFactory = new CheckoutSessionListener();
          ((BaseBottomSheetDialogFragment) fragment).analyticsManager = (AnalyticsManager) component.analyticsManagerProvider.get();
        }

        break;
      }

      case 5: {
        DiversificationScoreInfoFragment fragment = (DiversificationScoreInfoFragment) target;

        {
          ((BaseBottomSheetDialogFragment) fragment).vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
          ((BaseBottomSheetDialogFragment) fragment).vmFactory = new CheckoutSessionListener();
          ((BaseBottomSheetDialogFragment) fragment).analyticsManager = (AnalyticsManager) component.analyticsManagerProvider.get();
        }

        break;
      }

      case 6: {
        EtfOrdersHistoricalDetailsFragment fragment = (EtfOrdersHistoricalDetailsFragment) target;

        {
          ((BaseBottomSheetDialogFragment) fragment).vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
          ((BaseBottomSheetDialogFragment) fragment).vmFactory = new CheckoutSessionListener();
          ((BaseBottomSheetDialogFragment) fragment).analyticsManager = (AnalyticsManager) component.analyticsManagerProvider.get();
        }

        break;
      }

      case 7: {
        FaqFragment fragment = (FaqFragment) target;

        {
          ((BaseDialogFragment2) fragment).analyticsManager = (AnalyticsManager) component.analyticsManagerProvider.get();
          ((BaseDialogFragment2) fragment).vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
          ((BaseDialogFragment2) fragment).vmFactory = new CheckoutSessionListener();
        }

        break;
      }

      case 8: {
        FaqListFragment fragment = (FaqListFragment) target;

        {
          ((BaseDialogFragment2) fragment).analyticsManager = (AnalyticsManager) component.analyticsManagerProvider.get();
          ((BaseDialogFragment2) fragment).vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
          ((BaseDialogFragment2) fragment).vmFactory = new CheckoutSessionListener();
        }

        break;
      }

      case 9: {
        DetailsBottomSheetFragment fragment = (DetailsBottomSheetFragment) target;

        {
          ((BaseBottomSheetDialogFragment) fragment).vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
          ((BaseBottomSheetDialogFragment) fragment).vmFactory = new CheckoutSessionListener();
          ((BaseBottomSheetDialogFragment) fragment).analyticsManager = (AnalyticsManager) component.analyticsManagerProvider.get();
        }

        break;
      }

      case 10: {
        NoticeDialogFragment fragment = (NoticeDialogFragment) target;

        {
          ((BaseDialogFragment2) fragment).analyticsManager = (AnalyticsManager) component.analyticsManagerProvider.get();
          ((BaseDialogFragment2) fragment).vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
          ((BaseDialogFragment2) fragment).vmFactory = new CheckoutSessionListener();
        }

        break;
      }

      // A service rather than a fragment. It receives only brazePushes, from complianceProvider, and no
      // analytics or view model fields.
      case 11: {
        NotificationService service = (NotificationService) target;

        {
          // The value from complianceProvider is cast to BrazePushes. A provider returning any
          // other type would make this line throw ClassCastException.
          service.brazePushes = (BrazePushes) component.complianceProvider.get();
        }

        break;
      }

      case 12: {
        RealEstateProfitBreakdownFragment fragment = (RealEstateProfitBreakdownFragment) target;

        {
          ((BaseFragment) fragment).analyticsManager = (AnalyticsManager) component.analyticsManagerProvider.get();
          ((BaseFragment) fragment).vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
          ((BaseFragment) fragment).vmFactory = new CheckoutSessionListener();
        }

        break;
      }

      case 13: {
        RecapWelcomeFragment fragment = (RecapWelcomeFragment) target;

        {
          ((BaseBottomSheetDialogFragment) fragment).vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
          ((BaseBottomSheetDialogFragment) fragment).vmFactory = new CheckoutSessionListener();
          // Besides analytics from createStore, this branch builds a new RecapRepository on every
          // injection from four provider reads: bankProvider cast to RecapApi, viewModelFactory
          // cast to UserSession, bus cast to GlobalErrorHandler and storage cast to
          // KeyValueStorage. Each read happens once per call, in that argument order.
          AppComponent appComponent = component;
          ((BaseBottomSheetDialogFragment) fragment).analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
          ((RecapWelcomeFragment) fragment).analytics = AppComponent.createStore(appComponent);
          ((RecapWelcomeFragment) fragment).repository = new RecapRepository((RecapApi) appComponent.bankProvider.get(), (UserSession) appComponent.viewModelFactory.get(), (GlobalErrorHandler) appComponent.bus.get(),
              (KeyValueStorage) appComponent.storage.get());
        }

        break;
      }

      case 14: {
        ResidenceTaxProhibitedSheet fragment = (ResidenceTaxProhibitedSheet) target;

        {
          ((BaseDialogFragment2) fragment).analyticsManager = (AnalyticsManager) component.analyticsManagerProvider.get();
          ((BaseDialogFragment2) fragment).vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
          ((BaseDialogFragment2) fragment).vmFactory = new CheckoutSessionListener();
        }

        break;
      }

      case 15: {
        StatsBreakdownPagerFragment fragment = (StatsBreakdownPagerFragment) target;

        {
          ((BaseFragment) fragment).analyticsManager = (AnalyticsManager) component.analyticsManagerProvider.get();
          ((BaseFragment) fragment).vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
          ((BaseFragment) fragment).vmFactory = new CheckoutSessionListener();
        }

        break;
      }

      case 20: {
        TotalProfitStoryFragment fragment = (TotalProfitStoryFragment) target;

        {
          AppComponent appComponent = component;
          ((BaseFragment) fragment).analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
          ((BaseFragment) fragment).vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
          ((BaseFragment) fragment).vmFactory = new CheckoutSessionListener();
          ((TotalProfitStoryFragment) fragment).analytics = AppComponent.createStore(appComponent);
        }

        break;
      }

      case 19: {
        // The class here is written as app.story.StoryFragment. The bare name StoryFragment is
        // imported from recap.finish.ui and is used by case 17 for a different class.
        app.story.StoryFragment fragment = (app.story.StoryFragment) target;

        {
          // The branch sets analytics from a createStore call made for this injection alone.
          AppComponent appComponent = component;
          ((BaseFragment) fragment).analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
          ((BaseFragment) fragment).vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
          ((BaseFragment) fragment).vmFactory = new CheckoutSessionListener();
          ((app.story.StoryFragment) fragment).analytics = AppComponent.createStore(appComponent);
        }

        break;
      }

      case 18: {
        CountriesFragment fragment = (CountriesFragment) target;

        {
          AppComponent appComponent = component;
          ((BaseFragment) fragment).analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
          ((BaseFragment) fragment).vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
          ((BaseFragment) fragment).vmFactory = new CheckoutSessionListener();
          ((CountriesFragment) fragment).analytics = AppComponent.createStore(appComponent);
        }

        break;
      }

      case 17: {
        StoryFragment fragment = (StoryFragment) target;

        {
          AppComponent appComponent = component;
          ((BaseFragment) fragment).analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
          ((BaseFragment) fragment).vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
          ((BaseFragment) fragment).vmFactory = new CheckoutSessionListener();
          ((StoryFragment) fragment).analytics = AppComponent.createStore(appComponent);
        }

        break;
      }

      case 22: {
        TaxStatusBinder fragment = (TaxStatusBinder) target;

        {
          // TaxStatusBinder is written through BaseFragment casts like the other createStore
          // branches, so it must extend BaseFragment for these casts to succeed.
          AppComponent appComponent = component;
          ((BaseFragment) fragment).analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
          ((BaseFragment) fragment).vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
          ((BaseFragment) fragment).vmFactory = new CheckoutSessionListener();
          ((TaxStatusBinder) fragment).store = AppComponent.createStore(appComponent);
        }

        break;
      }

      case 16: {
        DepositRankFragment fragment = (DepositRankFragment) target;

        {
          // Cases 16 to 22 (the targets MiscInjectorFactory sends) add one field filled by
          // AppComponent.createStore, called once per injection. In cases 16 and 22 the field is
          // named store; elsewhere it is named analytics.
          AppComponent appComponent = component;
          ((BaseFragment) fragment).analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
          ((BaseFragment) fragment).vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
          ((BaseFragment) fragment).vmFactory = new CheckoutSessionListener();
          ((DepositRankFragment) fragment).store = AppComponent.createStore(appComponent);
        }

        break;
      }

      case 21: {
        RankStoryFragment fragment = (RankStoryFragment) target;

        {
          AppComponent appComponent = component;
          ((BaseFragment) fragment).analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
          ((BaseFragment) fragment).vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
          ((BaseFragment) fragment).vmFactory = new CheckoutSessionListener();
          ((RankStoryFragment) fragment).analytics = AppComponent.createStore(appComponent);
        }

        break;
      }

      case 23: {
        // This is the only activity branch. Beyond the three base fields, written through
        // BaseActivity, it sets backButtonHandler to a new ConfirmHandler on every injection.
        SuicideActivity activity = (SuicideActivity) target;

        {
          ((BaseActivity) activity).analyticsManager = (AnalyticsManager) component.analyticsManagerProvider.get();
          ((BaseActivity) activity).vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
          ((BaseActivity) activity).vmFactory = new CheckoutSessionListener();
          ((BaseActivity) activity).backButtonHandler = new ConfirmHandler();
        }

        break;
      }

      case 24: {
        SurveyFragment fragment = (SurveyFragment) target;

        {
          ((BaseBottomSheetDialogFragment) fragment).vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
          ((BaseBottomSheetDialogFragment) fragment).vmFactory = new CheckoutSessionListener();
          // repository is a new SurveyRepository around storage.get(), created on each injection.
          AppComponent appComponent = component;
          ((BaseBottomSheetDialogFragment) fragment).analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
          ((SurveyFragment) fragment).repository = new surveydata.SurveyRepository((KeyValueStorage) appComponent.storage.get());
        }

        break;
      }

      // The result popup (the bank link's), a bottom sheet with the three base fields only.
      case 26: {
        // Unlike the other branches, the fields are set on the PopupDialogFragment reference
        // directly, with no base-class cast.
        PopupDialogFragment fragment = (PopupDialogFragment) target;
        fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        fragment.vmFactory = new CheckoutSessionListener();
        fragment.analyticsManager = (AnalyticsManager) component.analyticsManagerProvider.get();
        break;
      }

      default: {
        // Reached by any caseIndex without its own case, which here means 25 and every value below
        // 0 or above 26.
        GarsavexLandingFragment fragment = (GarsavexLandingFragment) target;

        {
          // router takes the permission checker (deepLinkProvider).
          AppComponent appComponent = component;
          ((BaseDialogFragment2) fragment).analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
          ((BaseDialogFragment2) fragment).vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
          ((BaseDialogFragment2) fragment).vmFactory = new CheckoutSessionListener();
          ((GarsavexLandingFragment) fragment).router = (PermissionChecker) appComponent.deepLinkProvider.get();
        }

        break;
      }
    }
  }

  /**
   * Fixed at construction, so one injector always runs the same onValue branch.
   */
  public final int caseIndex;
}
