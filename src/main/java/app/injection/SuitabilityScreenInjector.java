package app.injection;

import app.checkout.CheckoutSessionListener;
import app.checkout.ViewModelProviderFactory;
import app.factory.ApiClientProvider;
import app.provider2.AnalyticsManager;
import com.pritatec.suitability.ui.SuitabilityFragment;

/**
 * Members injector of the suitability overview screen (what the generated subcomponent would do): the
 * analytics manager, a view model provider over the component's providers and an empty view-model
 * factory holder.
 */
public final class SuitabilityScreenInjector extends ScreenInjector {
   public static final int SUITABILITY = 0;

   public SuitabilityScreenInjector(AppComponent component, int screen) {
      super(component, screen);
   }

   /** instance must be the fragment that screen names, or the cast throws ClassCastException. */
   @Override
   public void onValue(Object instance) {
      AppComponent c = this.component;
      SuitabilityFragment fragment = (SuitabilityFragment) instance;
      fragment.analyticsManager = (AnalyticsManager) c.apiProvider.get();
      // The suitability view model (ApiClientProvider kind 2): schedulers, survey repository, user
      // repository, notification state, its mapper (SuitabilityEmptyAction) and the screen analytics.
      fragment.vmProviderFactory = new ViewModelProviderFactory(new ApiClientProvider(
            c.navigationProvider, c.keyProvider, c.taxProvider, c.deviceInfoProvider, c.regionProvider,
            c.signatureProvider));
      fragment.vmFactory = new CheckoutSessionListener();
   }
}
