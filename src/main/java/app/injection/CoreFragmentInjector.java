/*
 * Fills the injectable fields of one fragment per onValue call, with the fragment type fixed by
 * the classId given at construction. MembersInjectorFactory builds it with 0 for
 * BiometryDeclinedFragment, 1 for DallaDorFragment and 2 for CountryProhibitedSheet. Each branch
 * reads analyticsManager from the component's apiProvider and takes vmProviderFactory from the
 * static TutorialActivityInjector.providesCallbackForMvvm. It also creates a new
 * CheckoutSessionListener as vmFactory, so no view-model factory is kept between calls.
 */
package app.injection;

import app.provider2.AnalyticsManager;
import api.ApiUrlProvider;
import app.callbacks2.ValueObserver;
import app.checkout.CheckoutSessionListener;

import com.pritatec.core.ui.login.setup.biometry.declined.BiometryDeclinedFragment;
import com.pritatec.dev.config.ui.endpoints.DallaDorFragment;
import com.pritatec.signup.ui.personal.CountryProhibitedSheet;

/**
 * Injects three fragment types that share the same wiring. Only DallaDorFragment gets an extra
 * field.
 */
public final class CoreFragmentInjector implements ValueObserver {
   public final int classId;
   public final AppComponent component;
   public final TutorialActivityInjector module;

   public CoreFragmentInjector(AppComponent component, TutorialActivityInjector module, int classId) {
      this.classId = classId;
      this.component = component;
      this.module = module;
   }

   @Override
   public final void onValue(Object instance) {
      // Every classId other than 0 or 1 takes the default branch, so the instance must then be a
      // CountryProhibitedSheet or the cast throws ClassCastException.
      switch (this.classId) {
         case 0: {
            BiometryDeclinedFragment fragment = (BiometryDeclinedFragment)instance;
            fragment.analyticsManager = (AnalyticsManager)this.component.apiProvider.get();
            fragment.vmProviderFactory = TutorialActivityInjector.providesCallbackForMvvm();
            fragment.vmFactory = new CheckoutSessionListener();
            break;
         }
         case 1: {
            DallaDorFragment fragment = (DallaDorFragment)instance;
            AppComponent component = this.component;
            fragment.analyticsManager = (AnalyticsManager)component.apiProvider.get();
            fragment.vmProviderFactory = TutorialActivityInjector.providesCallbackForMvvm();
            fragment.vmFactory = new CheckoutSessionListener();
            // apiConfigManager is read from the component's accountRepository provider and cast to
            // ApiUrlProvider, through the same local component reference used for
            // analyticsManager.
            fragment.apiConfigManager = (ApiUrlProvider)component.accountRepository.get();
            break;
         }
         default: {
            CountryProhibitedSheet fragment = (CountryProhibitedSheet)instance;
            fragment.analyticsManager = (AnalyticsManager)this.component.apiProvider.get();
            fragment.vmProviderFactory = TutorialActivityInjector.providesCallbackForMvvm();
            fragment.vmFactory = new CheckoutSessionListener();
         }
      }

   }
}
