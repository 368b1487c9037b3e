/*
 * Fills the dependency fields of one screen fragment per call. The constructor fixes an
 * AppComponent and a screen code. onValue fetches the AnalyticsManager from the component's
 * apiProvider, then switches on the code and casts the instance to that screen's fragment type.
 * Each case assigns the analytics manager, a provider factory for the view model, a fresh
 * CheckoutSessionListener and any extra fields. Every dependency comes from the component's
 * providers, so each case must read the provider whose type matches its cast. Lambdas passed to
 * ViewModelProviderFactory read their providers only when invoked, while plain assignments read
 * them during onValue.
 */
package app.injection;

import analytics.Analytics;
import app.auth2.UserSession;
import app.events.GlobalTriggers;
import app.locale.LocaleProvider;
import app.scheduler.SchedulerProvider;
import app.sms.SmsAnalytics;
import app.twofactor2.TwoFactorRepository;
import com.pritatec.core.ui.login.setup.biometry.activate.BiometryActivateFragment;
import com.pritatec.core.ui.login.setup.biometry.activate.BiometryActivateViewModel;
import com.pritatec.sms.ui.request.RequestCodeFragment;
import com.pritatec.sms.ui.request.SmsRequestViewModel;
import app.upload.documents.UploadDocumentsDependencies;
import com.pritatec.verification.flow.ui.web.UploadDocumentsWebFragment;
import countries.CountriesRepository;
import app.account.NotificationStateStore;
import app.checkout.CheckoutSessionListener;
import app.dashboard.mapping.MelviToDashboardDependencies;
import app.dashboard.mapping.MelviToDashboardViewModelFactory;
import app.pritatec.support.CurrencyFormatter;
import com.pritatec.cash.ui.dashboard.MelviToDashboardFragment;
import app.checkout.ViewModelProviderFactory;
import app.factory.MelviToDependencyFactory;
import app.provider2.AnalyticsManager;
import app.theme.state.ThemeViewModel;
import com.pritatec.account.ui.AccountFragment;
import com.pritatec.account.ui.security.SecurityFragment;
import com.pritatec.account.ui.settings.SettingsFragment;
import com.pritatec.account.ui.settings.theme.ThemeFragment;
import com.pritatec.garsavex.ui.garsavex.GarsavexFragment;
import com.pritatec.garsavex.ui.permissions.GarsavexRequestPermissionFragment;
import com.pritatec.raf.ui.ReferFriendFragment;
import config.AppConfig;
import strategy.automated.preload.DradaNorCreationPreloadFragment;
import theme.ThemeManager;

/**
 * Members injector of the main activity's account, settings, security, SMS-code, verification and smart cash dashboard screens
 * (what the generated subcomponent would do for each): the analytics manager, a view model provider over the component's providers, a new
 * CheckoutSessionListener, and the screen's own extra fields. The screen constants name the
 * fragment each instance injects.
 */
public final class AppScreenInjector extends ScreenInjector {
   /**
    * Screen codes run from 0 to 22, one per fragment type, and are the only values onValue tests.
    * THEME (3) has no case of its own and is served by the default branch, as is any code outside
    * this list.
    */
   public static final int ACCOUNT = 0;
   public static final int DRADANOR_PRELOAD = 1;
   public static final int SECURITY = 2;
   public static final int THEME = 3;
   public static final int BIOMETRY_ACTIVATE = 4;
   public static final int REQUEST_CODE = 5;
   public static final int UPLOAD_DOCUMENTS = 6;
   public static final int SETTINGS = 7;
   public static final int GARSAVEX_PERMISSION = 8;
   public static final int REFER_FRIEND = 9;
   public static final int GARSAVEX = 10;
   public static final int MELVI_TO_DASHBOARD = 11;
   public static final int OVERVIEW = 12;
   public static final int FUNDS_TAB = 13;
   public static final int FUNDS = 14;
   public static final int DEPOSIT = 15;
   public static final int PERSONAL_INFO = 16;
   public static final int LEGAL = 17;
   public static final int EXISTING_PIN = 18;
   public static final int NEW_PIN = 19;
   public static final int CONFIRM_PIN = 20;
   public static final int NOTIFICATIONS_SETTINGS = 21;
   public static final int WEB_VIEW = 22;

   /**
    * onValue reads the two arguments back as this.component and this.screen, so one injector
    * serves one fragment type for its whole life; to inject another screen, build another injector
    * with that screen's code.
    */
   public AppScreenInjector(AppComponent component, int screen) {
      super(component, screen);
   }

   /** instance must be the fragment that screen names, or the cast throws ClassCastException. */
   @Override
   public void onValue(Object instance) {
      // The local alias keeps the provider-heavy expressions below short, and the lambdas capture
      // it. Since it is effectively final, every lambda reads from the same component.
      AppComponent c = this.component;
      // The analytics manager is read once before the switch, so all fields set from it in one
      // call get the same object; GARSAVEX and OVERVIEW also wrap this same object in their screen
      // analytics.
      AnalyticsManager analytics = (AnalyticsManager) c.apiProvider.get();
      // Each case casts before writing any field, so an instance of the wrong type fails with
      // ClassCastException and leaves the fragment untouched.
      switch (this.screen) {
         case ACCOUNT: {
            AccountFragment fragment = (AccountFragment) instance;
            fragment.analyticsManager = analytics;
            // AccountSettingsViewModel: app config, schedulers, user repository, feedback config.
            fragment.vmProviderFactory = new ViewModelProviderFactory(new app.dispatch3.ServiceProvider(
                  c.authProvider, c.navigationProvider, c.taxProvider, c.fontProvider, 9));
            // A new listener is made on every injection, so no two fragments share one; the same
            // holds in every case below that sets vmFactory this way.
            fragment.vmFactory = new CheckoutSessionListener();
            // navigator is read from authProvider, the same provider passed to the view-model
            // factory above, so a change to that provider's type affects both fields.
            fragment.navigator = (AppConfig) c.authProvider.get();
            break;
         }
         case DRADANOR_PRELOAD: {
            DradaNorCreationPreloadFragment fragment = (DradaNorCreationPreloadFragment) instance;
            fragment.analyticsManager = analytics;
            // DradaNorCreationPreloadViewModel: schedulers, portfolio, account and user repositories.
            fragment.vmProviderFactory = new ViewModelProviderFactory(new app.dispatch3.ServiceProvider(
                  c.navigationProvider, c.lockProvider, c.validatorProvider, c.taxProvider, 7));
            fragment.vmFactory = new CheckoutSessionListener();
            // Unlike ACCOUNT, this screen gets no navigator; only the three shared fields are set.
            break;
         }
         case SECURITY: {
            SecurityFragment fragment = (SecurityFragment) instance;
            fragment.analyticsManager = analytics;
            // SecuritySettingsViewModel: schedulers, user, two-factor and biometric-key repositories,
            // SMS analytics, user session.
            fragment.vmProviderFactory = new ViewModelProviderFactory(new MelviToDependencyFactory(
                  c.navigationProvider, c.taxProvider, c.layoutProvider, c.animationProvider,
                  c.statementProvider, c.viewModelFactory));
            fragment.vmFactory = new CheckoutSessionListener();
            // SECURITY uses MelviToDependencyFactory rather than ServiceProvider because its view
            // model takes six providers, passed here in the order its own comment lists.
            break;
         }
         case BIOMETRY_ACTIVATE: {
            BiometryActivateFragment fragment = (BiometryActivateFragment) instance;
            fragment.analyticsManager = analytics;
            // The lambda holds the providers, not their values, so get() on navigationProvider and
            // viewModelFactory runs only when the factory builds the view model. This can happen
            // later than injection, or more than once.
            fragment.vmProviderFactory = new ViewModelProviderFactory(() -> new BiometryActivateViewModel(
                  (SchedulerProvider) c.navigationProvider.get(), (UserSession) c.viewModelFactory.get()));
            fragment.vmFactory = new CheckoutSessionListener();
            break;
         }
         case REQUEST_CODE: {
            RequestCodeFragment fragment = (RequestCodeFragment) instance;
            fragment.analyticsManager = analytics;
            // The five providers are cast in SmsRequestViewModel's parameter order; swapping two
            // would compile, because get() returns Object, and then fail with ClassCastException
            // when the view model is first built.
            fragment.vmProviderFactory = new ViewModelProviderFactory(() -> new SmsRequestViewModel(
                  (SchedulerProvider) c.navigationProvider.get(),
                  (TwoFactorRepository) c.layoutProvider.get(),
                  (CountriesRepository) c.promoProvider.get(),
                  (LocaleProvider) c.simLocaleProvider.get(),
                  (GlobalTriggers) c.preferencesProvider.get()));
            fragment.vmFactory = new CheckoutSessionListener();
            // smsAnalytics is read eagerly during onValue, unlike the view-model providers in the
            // lambda above.
            fragment.smsAnalytics = (SmsAnalytics) c.animationProvider.get();
            break;
         }
         // This case sets only viewModelFactory, a field with a different name from the
         // vmProviderFactory used elsewhere. The fetched analytics manager is not assigned here.
         case WEB_VIEW: {
            // The web dialog's view model (deposit.DependencyFactory's default id): schedulers, user repository.
            ((app.webview2.WebViewDialogFragment) instance).viewModelFactory = new ViewModelProviderFactory(
                  new deposit.DependencyFactory(c.navigationProvider, c.taxProvider, 15));
            break;
         }
         case UPLOAD_DOCUMENTS: {
            UploadDocumentsWebFragment fragment = (UploadDocumentsWebFragment) instance;
            fragment.analyticsManager = analytics;
            // WebViewModel (ServiceFactory kind 11), as the suitability web sheet gets it: the page's access token.
            fragment.vmProviderFactory = new ViewModelProviderFactory(() -> new app.webview.WebViewModel(
                  (SchedulerProvider) c.navigationProvider.get(), (app.account.UserRepository) c.taxProvider.get(),
                  new retry.RetryDelay(), (app.provider.StrategyLazyHolder) c.stringProvider.get()));
            // The listener is set before webHost, but the two assignments are independent, so
            // their order can change safely.
            fragment.vmFactory = new CheckoutSessionListener();
            // The page's context, app config and strings.
            fragment.webHost = (UploadDocumentsDependencies) c.mediaProvider.get();
            // webHost comes straight from mediaProvider.get() during injection, not through a
            // lambda.
            break;
         }
         case SETTINGS: {
            SettingsFragment fragment = (SettingsFragment) instance;
            fragment.analyticsManager = analytics;
            // SettingsViewModel: theme manager, push settings, analytics, locale preferences (the screen's default factory).
            fragment.vmProviderFactory = new ViewModelProviderFactory(() -> new app.settings.state.SettingsViewModel(
                  (ThemeManager) c.apiClient.get(), (push.settings.PushSettings) c.pagerFactory.get(),
                  (app.analytics3.AnalyticsHolder) c.loanProvider.get(), (app.locale.LocalePreferences) c.localPreferences.get()));
            fragment.vmFactory = new CheckoutSessionListener();
            // loanProvider is read here and again inside the view-model lambda above; whether both
            // reads give one object depends on that provider, not on this code.
            fragment.analyticsTracker = (app.analytics3.AnalyticsHolder) c.loanProvider.get();
            break;
         }
         case GARSAVEX_PERMISSION: {
            GarsavexRequestPermissionFragment fragment = (GarsavexRequestPermissionFragment) instance;
            fragment.analyticsManager = analytics;
            // PermissionViewModel: the permission checker and the schedulers.
            fragment.vmProviderFactory = new ViewModelProviderFactory(
                  new deposit.DependencyFactory(c.deepLinkProvider, c.navigationProvider, 6));
            // The deep-link provider comes first and schedulers second here, the opposite of the
            // other DependencyFactory uses in this class; the order follows the target view
            // model's parameters.
            fragment.vmFactory = new CheckoutSessionListener();
            break;
         }
         case GARSAVEX: {
            GarsavexFragment fragment = (GarsavexFragment) instance;
            fragment.analyticsManager = analytics;
            // GarsavexViewModel: schedulers, service state, locale preferences (app.bootstrap.ServiceFactory 21).
            fragment.vmProviderFactory = new ViewModelProviderFactory(new app.bootstrap.ServiceFactory(
                  c.navigationProvider, c.contentProvider, c.okHttpProvider, 21));
            fragment.vmFactory = new CheckoutSessionListener();
            // The Analytics wrapper gets the same manager assigned to analyticsManager two lines
            // up, so both fields report through one object.
            fragment.analytics = new Analytics(analytics);
            break;
         }
         case REFER_FRIEND: {
            ReferFriendFragment fragment = (ReferFriendFragment) instance;
            fragment.analyticsManager = analytics;
            // ReferralViewModel: residence service and user repository, schedulers, strings.
            fragment.vmProviderFactory = new ViewModelProviderFactory(() -> new app.functions.ReferralViewModel(
                  (residence.service.ResidenceService) c.helpProvider.get(), (app.account.UserRepository) c.taxProvider.get(),
                  (SchedulerProvider) c.navigationProvider.get(), (theme.StringResources) c.dataSource.get(), new retry.RetryDelay()));
            // RetryDelay in the lambda above is made new for each view model, not shared through
            // the component.
            fragment.vmFactory = new CheckoutSessionListener();
            break;
         }
         case MELVI_TO_DASHBOARD: {
            MelviToDashboardFragment fragment = (MelviToDashboardFragment) instance;
            fragment.analyticsManager = analytics;
            // vmProviderFactory here comes from TutorialActivityInjector's static helper rather
            // than from this component's providers, because this screen's view-model dependencies
            // go through vmFactory below.
            fragment.vmProviderFactory = TutorialActivityInjector.createNavigator();
            // MelviToDashboardViewModel: schedulers, smart-cash requests (app.bootstrap.ServiceFactory 5), user and
            // account repositories, data changes, and the formatter, dismissed-notice store and strings.
            fragment.vmFactory = new MelviToDashboardViewModelFactory(c.navigationProvider, c.emailProvider, c.taxProvider,
                  c.validatorProvider, c.stringProvider, () -> new MelviToDashboardDependencies(
                  (CurrencyFormatter) c.cacheProvider.get(), (NotificationStateStore) c.deviceInfoProvider.get(),
                  (theme.StringResources) c.dataSource.get()));
            // The notices' NotificationInteractor (app.bootstrap.ServiceFactory 16): schedulers, device id, notice state.
            fragment.notificationsViewModelProviderFactory = new ViewModelProviderFactory(new app.bootstrap.ServiceFactory(
                  c.navigationProvider, c.sessionProvider, c.deviceInfoProvider, 16));
            // The notices factory uses ServiceFactory id 16 with the same three providers as
            // OVERVIEW, so the two screens build their notice view models the same way.
            break;
         }
         case OVERVIEW: {
            com.pritatec.overview.ui.OverviewFragment fragment = (com.pritatec.overview.ui.OverviewFragment) instance;
            fragment.analyticsManager = analytics;
            // This must come before vmFactory below. The lambda () -> fragment.analytics reads the
            // field when it is invoked, so it returns whatever the field holds at that moment,
            // which is this wrapper only if nothing overwrites it.
            fragment.analytics = new overview.OverviewAnalytics(analytics);
            // OverviewViewModel's providers, in OverviewDependencies' parameter order: schedulers, account data
            // source, user repository, product config, verification step, notice state, the overview mapper
            // (ProviderRef kind 3), analytics, app config, strings, data changes.
            fragment.vmFactory = new app.overview2.OverviewEventWrapper(new app.overview2.OverviewDependencies(
                  c.navigationProvider, c.validatorProvider, c.taxProvider, c.reviewProvider, c.kycProvider,
                  c.deviceInfoProvider, c.uploadProvider, () -> fragment.analytics, c.authProvider, c.dataSource,
                  c.stringProvider));
            // The notices' NotificationInteractor, as on the smart cash dashboard.
            fragment.vmProviderFactory = new ViewModelProviderFactory(new app.bootstrap.ServiceFactory(
                  c.navigationProvider, c.sessionProvider, c.deviceInfoProvider, 16));
            // In this case vmFactory carries the screen's own view model and vmProviderFactory
            // carries the notices one; elsewhere vmProviderFactory is usually the screen's main
            // factory.
            break;
         }
         case FUNDS_TAB: {
            com.pritatec.money.ui.FundsTabFragment fragment = (com.pritatec.money.ui.FundsTabFragment) instance;
            fragment.analyticsManager = analytics;
            // FundsTabViewModel: schedulers and the verification step.
            fragment.vmProviderFactory = new ViewModelProviderFactory(() -> new com.pritatec.money.ui.FundsTabViewModel(
                  (SchedulerProvider) c.navigationProvider.get(), (verification.flow.ProductConfigRepository) c.kycProvider.get(),
                  new retry.RetryDelay()));
            // FundsTabViewModel gets a fresh RetryDelay per build, as the lambda above constructs
            // one each time it runs.
            fragment.vmFactory = new CheckoutSessionListener();
            break;
         }
         case FUNDS: {
            // The deposit/withdraw pager: no view model of its own.
            com.pritatec.money.ui.FundsFragment fragment = (com.pritatec.money.ui.FundsFragment) instance;
            fragment.analyticsManager = analytics;
            // The pager has no view model of its own, so it reuses the static helper, as
            // MELVI_TO_DASHBOARD and CONFIRM_PIN do.
            fragment.vmProviderFactory = TutorialActivityInjector.createNavigator();
            fragment.vmFactory = new CheckoutSessionListener();
            break;
         }
         case DEPOSIT: {
            com.pritatec.money.ui.deposit.DepositFragment fragment = (com.pritatec.money.ui.deposit.DepositFragment) instance;
            fragment.analyticsManager = analytics;
            // DepositMethodsViewModel (app.signup.email.DependencyFactory 7): money and user repositories,
            // schedulers and the deposit dependencies (DependencyFactory 6, the component's sessionManager).
            fragment.vmProviderFactory = new ViewModelProviderFactory(new app.signup.email.DependencyFactory(
                  c.exportFormatter, c.taxProvider, c.navigationProvider, c.sessionManager, 7));
            // Of these cases, only DEPOSIT uses app.signup.email.DependencyFactory, with
            // exportFormatter first and sessionManager fourth. Changing their order changes which
            // provider fills which view-model parameter.
            fragment.vmFactory = new CheckoutSessionListener();
            break;
         }
         case PERSONAL_INFO: {
            com.pritatec.account.ui.information.PersonalInformationFragment fragment =
                  (com.pritatec.account.ui.information.PersonalInformationFragment) instance;
            fragment.analyticsManager = analytics;
            // PersonalInfoViewModel: schedulers and the user repository.
            fragment.vmProviderFactory = new ViewModelProviderFactory(
                  new deposit.DependencyFactory(c.navigationProvider, c.taxProvider, 4));
            fragment.vmFactory = new CheckoutSessionListener();
            // PersonalInfo uses the same two providers as WEB_VIEW with a different id (4 instead
            // of 15), so the id alone selects which view model deposit.DependencyFactory builds.
            break;
         }
         case LEGAL: {
            com.pritatec.account.ui.legal.LegalFragment fragment = (com.pritatec.account.ui.legal.LegalFragment) instance;
            fragment.analyticsManager = analytics;
            // LegalDocsPresenter: the documents repository (data.remote.AuthRepository) and the schedulers.
            fragment.vmProviderFactory = new ViewModelProviderFactory(
                  new deposit.DependencyFactory(c.gestureProvider, c.navigationProvider, 5));
            fragment.vmFactory = new CheckoutSessionListener();
            // Here gestureProvider comes before navigationProvider, following the presenter's
            // parameter order noted above.
            break;
         }
         case EXISTING_PIN:
         case NEW_PIN:
         case CONFIRM_PIN: {
            // The PIN change steps: ExistingPinViewModel (user session, schedulers, strings), PinEnterViewModel;
            // the confirm step's view model comes from Koin (its two PINs are the screen's arguments).
            app.ui.base.BaseDialogFragment2 fragment = (app.ui.base.BaseDialogFragment2) instance;
            fragment.analyticsManager = analytics;
            // The three PIN screens share one cast to their common base type, and this nested
            // conditional picks the factory by screen. For example, screen 18 takes the
            // ServiceFactory branch, 19 the PinEnterViewModel lambda, and 20 falls to the static
            // helper.
            fragment.vmProviderFactory = this.screen == EXISTING_PIN
                  ? new ViewModelProviderFactory(new app.bootstrap.ServiceFactory(
                        c.viewModelFactory, c.navigationProvider, c.dataSource, 22))
                  : this.screen == NEW_PIN
                  ? new ViewModelProviderFactory(() -> new com.pritatec.account.ui.security.pin.enter.PinEnterViewModel(
                        new actions.Action(25), (SchedulerProvider) c.navigationProvider.get()))
                  : TutorialActivityInjector.createNavigator();
            // All three PIN steps get their own new listener, set after the factory has been
            // chosen.
            fragment.vmFactory = new CheckoutSessionListener();
            break;
         }
         case NOTIFICATIONS_SETTINGS: {
            com.pritatec.push.notifications.ui.settings.NotificationsSettingsFragment fragment =
                  (com.pritatec.push.notifications.ui.settings.NotificationsSettingsFragment) instance;
            fragment.analyticsManager = analytics;
            // NotificationsSettingsViewModel: schedulers and the push settings repository (app.push.NotificationsRepository).
            fragment.vmProviderFactory = new ViewModelProviderFactory(() -> new app.push.settings.NotificationsSettingsViewModel(
                  (SchedulerProvider) c.navigationProvider.get(), (app.push.PushRepository) c.screenProvider.get(),
                  new retry.RetryDelay()));
            // NotificationsSettingsViewModel reads screenProvider only inside the lambda, so the
            // push repository is not created until the view model is.
            fragment.vmFactory = new CheckoutSessionListener();
            break;
         }
         // Default catches THEME and any code with no case. For example, screen 3 lands here and
         // succeeds with a ThemeFragment, while an unknown code such as 23 with another fragment
         // type throws ClassCastException at this cast.
         default: {
            ThemeFragment fragment = (ThemeFragment) instance;
            fragment.analyticsManager = analytics;
            // ThemeViewModel reads apiClient lazily, the same ThemeManager provider that
            // SettingsViewModel uses in the SETTINGS case.
            fragment.vmProviderFactory = new ViewModelProviderFactory(() -> new ThemeViewModel((ThemeManager) c.apiClient.get()));
            // As the final branch, default needs no break; any case added after it would need one
            // here.
            fragment.vmFactory = new CheckoutSessionListener();
         }
      }
   }
}
