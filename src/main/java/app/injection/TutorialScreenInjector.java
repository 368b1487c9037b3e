/*
 * Fills the fields of one login, signup or dev-settings fragment, the one picked by the screen
 * number fixed at construction. onValue reads the analytics manager once, then switches on that
 * number and casts the passed object to the matching fragment. It sets the fragment's analytics
 * manager, its view model provider and a new CheckoutSessionListener, plus extra fields on LOGIN
 * and DEV_CONFIG. Five screens get a view model provider wrapping a lambda that builds the view
 * model from component providers when it runs. DEV_CONFIG, PROMO_CODE and the default branch use
 * TutorialActivityInjector.createNavigator() instead.
 */
package app.injection;

import app.account.UserRepository;
import app.auth2.UserSession;
import app.bootstrap.SessionServices;
import app.deposits.RemoteConfigHolder;
import app.dradanor.DradaNorConfig;
import app.feedback.FeedbackConfig;
import app.checkout.CheckoutSessionListener;
import app.checkout.ViewModelProviderFactory;
import app.form.validation.FieldValidator;
import app.login.PlaceholderFragment;
import app.provider2.AnalyticsManager;
import app.registration.SignupErrorHandler;
import app.remoteconfig2.RemoteConfigBundle;
import app.scheduler.SchedulerProvider;
import app.settings.SettingsViewModel;
import app.signup.email.EnterEmailViewModel;
import app.viewstate.AccountViewModel;
import app.zalviza.BondsV2Config;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.pritatec.core.ui.login.setup.newsletter.NewsLetterFragment;
import com.pritatec.core.ui.login.setup.pincode.PinCodeEnterFragment;
import com.pritatec.core.ui.login.setup.pincode.PinSuccessViewModel;
import com.pritatec.dev.config.ui.DevConfigFragment;
import com.pritatec.dev.config.ui.features.DevFeaturesFragment;
import com.pritatec.login.auth.ui.login.LoginFragment;
import com.pritatec.login.auth.ui.login.multifactor.MultiFactorFragment;
import com.pritatec.signup.ui.email.EnterEmailFragment;
import com.pritatec.signup.ui.personal.PromoCodeFragment;
import config.AppConfig;
import config.RemoteConfigStore;
import countries.CountriesRepository;
import multifactor.pin.PinEntryViewModel;
import storage.KeyValueStorage;
import theme.ThemeManager;
import timing.Timer;
import welcome.LoginViewModelFactory;

/**
 * Members injector of the tutorial activity's login, signup and dev screens (what the generated
 * subcomponent would do for each): the analytics manager, a view model provider that builds the
 * screen's view model from the component's providers, and a new CheckoutSessionListener, plus the
 * screen's own extra fields. The screen constants name the fragment each instance injects.
 */
public final class TutorialScreenInjector extends ScreenInjector {
   /**
    * The numbers 0 to 8 are what onValue switches on; PLACEHOLDER (8) has no case of its own and
    * is served by the default branch, as is any number outside this range.
    */
   public static final int LOGIN = 0;
   public static final int MULTI_FACTOR = 1;
   public static final int NEWSLETTER = 2;
   public static final int PIN_CODE_ENTER = 3;
   public static final int ENTER_EMAIL = 4;
   public static final int DEV_FEATURES = 5;
   public static final int DEV_CONFIG = 6;
   public static final int PROMO_CODE = 7;
   public static final int PLACEHOLDER = 8;

   /**
    * ScreenInjector only stores both arguments; inject and h both end in onValue, so the same
    * assignments run whichever entry point is called.
    */
   public TutorialScreenInjector(AppComponent component, int screen) {
      super(component, screen);
   }

   /** instance must be the fragment that screen names, or the cast throws ClassCastException. */
   @Override
   public void onValue(Object instance) {
      AppComponent c = this.component;
      // Fetched once, before the switch and before the cast, so apiProvider.get() runs even when
      // instance has the wrong type and the cast then throws.
      AnalyticsManager analytics = (AnalyticsManager) c.apiProvider.get();
      switch (this.screen) {
         case LOGIN: {
            LoginFragment fragment = (LoginFragment) instance;
            fragment.analyticsManager = analytics;
            // The login view model factory receives seven provider objects rather than their
            // values, unlike the lambdas below, which call get() themselves.
            fragment.vmProviderFactory = new ViewModelProviderFactory(new LoginViewModelFactory(c.navigationProvider,
                  c.viewModelFactory, c.emailValidatorProvider, c.passwordValidatorProvider, c.sessionProvider,
                  c.dataSource, c.animationProvider));
            fragment.vmFactory = new CheckoutSessionListener();
            // The field named navigator receives the AnalyticsTracker from callbackProvider;
            // appConfig comes from authProvider, the same provider DEV_CONFIG reads into its
            // viewModelFactory field.
            fragment.navigator = (app.analytics4.AnalyticsTracker) c.callbackProvider.get();
            fragment.appConfig = (AppConfig) c.authProvider.get();
            break;
         }
         case MULTI_FACTOR: {
            MultiFactorFragment fragment = (MultiFactorFragment) instance;
            fragment.analyticsManager = analytics;
            // The lambda calls get() on its providers each time it builds a view model, not during
            // onValue, so the providers are read only when a view model is requested.
            fragment.vmProviderFactory = new ViewModelProviderFactory(() -> new PinEntryViewModel(
                  (SchedulerProvider) c.navigationProvider.get(), (UserSession) c.viewModelFactory.get()));
            fragment.vmFactory = new CheckoutSessionListener();
            break;
         }
         case NEWSLETTER: {
            NewsLetterFragment fragment = (NewsLetterFragment) instance;
            fragment.analyticsManager = analytics;
            fragment.vmProviderFactory = new ViewModelProviderFactory(() -> new AccountViewModel(
                  (SchedulerProvider) c.navigationProvider.get(), (UserRepository) c.taxProvider.get()));
            fragment.vmFactory = new CheckoutSessionListener();
            break;
         }
         case PIN_CODE_ENTER: {
            PinCodeEnterFragment fragment = (PinCodeEnterFragment) instance;
            fragment.analyticsManager = analytics;
            // PinSuccessViewModel takes the timer first and the schedulers second, the reverse of
            // the other view models here.
            fragment.vmProviderFactory = new ViewModelProviderFactory(() -> new PinSuccessViewModel(
                  (Timer) c.pinTimerProvider.get(), (SchedulerProvider) c.navigationProvider.get()));
            fragment.vmFactory = new CheckoutSessionListener();
            break;
         }
         case ENTER_EMAIL: {
            EnterEmailFragment fragment = (EnterEmailFragment) instance;
            fragment.analyticsManager = analytics;
            // SignupErrorHandler is created inside the lambda, so each EnterEmailViewModel gets
            // its own instance, while the other four arguments come from component providers.
            fragment.vmProviderFactory = new ViewModelProviderFactory(() -> new EnterEmailViewModel(
                  (SchedulerProvider) c.navigationProvider.get(),
                  (SessionServices) c.limitProvider.get(),
                  (CountriesRepository) c.promoProvider.get(),
                  new SignupErrorHandler(),
                  (FieldValidator) c.emailValidatorProvider.get()));
            fragment.vmFactory = new CheckoutSessionListener();
            break;
         }
         case DEV_FEATURES: {
            DevFeaturesFragment fragment = (DevFeaturesFragment) instance;
            fragment.analyticsManager = analytics;
            // jsonProvider.get() runs three times per build (the storage argument, DradaNorConfig
            // and RemoteConfigHolder) and configProvider.get() twice; the eight arguments are
            // positional and must keep SettingsViewModel's order.
            fragment.vmProviderFactory = new ViewModelProviderFactory(() -> new SettingsViewModel(
                  (ThemeManager) c.apiClient.get(),
                  (KeyValueStorage) c.jsonProvider.get(),
                  (RemoteConfigStore) c.refundProvider.get(),
                  (BondsV2Config) c.motionProvider.get(),
                  (FeedbackConfig) c.fontProvider.get(),
                  new DradaNorConfig((FirebaseRemoteConfig) c.configProvider.get(), (KeyValueStorage) c.jsonProvider.get()),
                  (RemoteConfigBundle) c.startupProvider.get(),
                  new RemoteConfigHolder((FirebaseRemoteConfig) c.configProvider.get(), (KeyValueStorage) c.jsonProvider.get())));
            fragment.vmFactory = new CheckoutSessionListener();
            break;
         }
         case DEV_CONFIG: {
            DevConfigFragment fragment = (DevConfigFragment) instance;
            fragment.analyticsManager = analytics;
            // Here the view model provider comes from the static
            // TutorialActivityInjector.createNavigator() and uses no component provider;
            // PROMO_CODE and the default branch also call it, so each injection gets the result of
            // a fresh call.
            fragment.vmProviderFactory = TutorialActivityInjector.createNavigator();
            fragment.vmFactory = new CheckoutSessionListener();
            // The field named viewModelFactory is given the AppConfig from authProvider.
            fragment.viewModelFactory = (AppConfig) c.authProvider.get();
            break;
         }
         case PROMO_CODE: {
            PromoCodeFragment fragment = (PromoCodeFragment) instance;
            fragment.analyticsManager = analytics;
            fragment.vmProviderFactory = TutorialActivityInjector.createNavigator();
            fragment.vmFactory = new CheckoutSessionListener();
            break;
         }
         default: {
            // Reached for PLACEHOLDER (8) and any screen number without a case, including
            // negatives or values above 8; the instance must then be a PlaceholderFragment.
            PlaceholderFragment fragment = (PlaceholderFragment) instance;
            fragment.analyticsManager = analytics;
            fragment.vmProviderFactory = TutorialActivityInjector.createNavigator();
            fragment.vmFactory = new CheckoutSessionListener();
         }
      }
   }
}
