package app.injection;

import app.account.UserRepository;
import app.checkout.CheckoutSessionListener;
import app.checkout.ViewModelProviderFactory;
import app.provider.StrategyLazyHolder;
import app.provider2.AnalyticsManager;
import app.scheduler.SchedulerProvider;
import app.webview.SuitabilityWebDependencies;
import app.webview.WebViewModel;
import com.pritatec.suitability.ui.web.SuitabilityWebFragment;
import retry.RetryDelay;

/**
 * Members injector of the suitability web sheet (what the generated subcomponent would do): the
 * analytics manager, a view model provider that builds the web-session view model over the
 * component's providers, an empty view-model factory holder and the page's dependencies.
 */
public final class SuitabilityWebScreenInjector extends ScreenInjector {
   public static final int SUITABILITY_WEB = 0;

   public SuitabilityWebScreenInjector(AppComponent component, int screen) {
      super(component, screen);
   }

   /** instance must be a SuitabilityWebFragment, or the cast throws ClassCastException. */
   @Override
   public void onValue(Object instance) {
      AppComponent c = this.component;
      SuitabilityWebFragment fragment = (SuitabilityWebFragment) instance;
      // WebViewModel (ServiceFactory kind 11): schedulers, user repository, a new retry delay per
      // view model and the data-changes publisher.
      fragment.vmProviderFactory = new ViewModelProviderFactory(() -> new WebViewModel(
            (SchedulerProvider) c.navigationProvider.get(),
            (UserRepository) c.taxProvider.get(),
            new RetryDelay(),
            (StrategyLazyHolder) c.stringProvider.get()));
      fragment.vmFactory = new CheckoutSessionListener();
      fragment.analyticsManager = (AnalyticsManager) c.apiProvider.get();
      // The app context, config, strings and analytics tracker (DependencyFactory kind 4).
      fragment.webPage = (SuitabilityWebDependencies) c.encryptionProvider.get();
   }
}
