/*
 * Fills the fields of six fragment types, classId 0 to 5, with analyticsManager, a view-model
 * provider factory from TutorialActivityInjector and a type-specific view-model factory. The
 * constructor builds that factory from AppComponent providers and keeps it in a ConstantFactory.
 * onValue casts the fragment and reads the factory back from provider.value.
 * MembersInjectorFactory creates a new instance on each createObserver call, so the factory is
 * built again for every observer it returns.
 */
package app.injection;

import app.provider2.AnalyticsManager;
import app.bonds2.BondsFlowPair;
import app.callbacks2.ValueObserver;
import config.RemoteConfigStore;
import app.countries.ui.CountryPickerDialogFragment;
import app.countries.ui.PlaceholderHolder;
import di.providers.ConstantFactory;
import app.melvito.SignupController;
import pin.PinKeyboardState;

import com.pritatec.core.ui.login.setup.pincode.PinCodeConfirmFragment;
import com.pritatec.core.ui.login.setup.pincode.PinCodeFragmentFactory;
import com.pritatec.countries.ui.phone.SelectCountryViewModel2;
import com.pritatec.countries.ui.phone.SelectCountryWithPhoneFragment;
import com.pritatec.signup.ui.legal.SignupLegalController;
import com.pritatec.signup.ui.legal.SignupLegalFragment;
import com.pritatec.signup.ui.personal.PersonalInfoBinder;
import com.pritatec.signup.ui.personal.PersonalInfoFragment;
import com.pritatec.sms.ui.validate.ValidateCodeDependencies;
import com.pritatec.sms.ui.validate.ValidateCodeFragment;
import com.pritatec.sms.ui.validate.ValidateCodeViewModelProvider;

public final class SignupFragmentInjector implements ValueObserver {
   public final int classId;
   public final AppComponent component;
   public final TutorialActivityInjector module;
   /**
    * Holds the factory built at construction; each onValue branch casts its value to the class
    * built for the same classId.
    */
   public final ConstantFactory provider;

   public SignupFragmentInjector(AppComponent component, TutorialActivityInjector module, int classId) {
      this.classId = classId;
      this.component = component;
      this.module = module;
      // classId 0 (CountryPickerDialogFragment) falls to the default, which builds the
      // PlaceholderHolder that onValue case 0 casts provider.value to.
      switch (classId) {
         case 1:
            this.provider = ConstantFactory.ofNonNull(new SelectCountryViewModel2());
            break;
         case 2:
            // PersonalInfoBinder's PinKeyboardState combines navigationProvider with
            // limitProvider, gestureProvider, hashProvider and dataSource; limitProvider is also
            // passed to case 5's SignupController.
            this.provider = ConstantFactory.ofNonNull(new PersonalInfoBinder(new PinKeyboardState(component.navigationProvider, component.limitProvider, component.gestureProvider, component.hashProvider, component.dataSource)));
            break;
         case 3:
            // PinCodeConfirmFragment's factory gets a BondsFlowPair over navigationProvider and
            // the component's viewModelFactory.
            this.provider = ConstantFactory.ofNonNull(new PinCodeFragmentFactory(new BondsFlowPair(component.navigationProvider, component.viewModelFactory)));
            break;
         case 4:
            this.provider = ConstantFactory.ofNonNull(new ValidateCodeViewModelProvider(new ValidateCodeDependencies(component.navigationProvider, component.layoutProvider, component.animationProvider, component.preferencesProvider)));
            break;
         case 5:
            // SignupController here holds navigationProvider, limitProvider and riskProvider;
            // FragmentMembersInjector4 builds the same class with other providers.
            this.provider = ConstantFactory.ofNonNull(new SignupLegalController(new SignupController(component.navigationProvider, component.limitProvider, component.riskProvider)));
            break;
         default:
            this.provider = ConstantFactory.ofNonNull(new PlaceholderHolder());
      }

   }

   @Override
   public final void onValue(Object instance) {
      // Every branch reads analyticsManager from apiProvider and vmProviderFactory from the static
      // providesCallbackForMvvm; only case 2 sets a fourth field.
      switch (this.classId) {
         case 0: {
            CountryPickerDialogFragment fragment = (CountryPickerDialogFragment)instance;
            fragment.analyticsManager = (AnalyticsManager)this.component.apiProvider.get();
            fragment.vmProviderFactory = TutorialActivityInjector.providesCallbackForMvvm();
            // PlaceholderHolder comes from the constructor's default branch, built without any
            // component providers.
            fragment.vmFactory = (PlaceholderHolder)this.provider.value;
            break;
         }
         case 1: {
            SelectCountryWithPhoneFragment fragment = (SelectCountryWithPhoneFragment)instance;
            fragment.analyticsManager = (AnalyticsManager)this.component.apiProvider.get();
            fragment.vmProviderFactory = TutorialActivityInjector.providesCallbackForMvvm();
            fragment.vmFactory = (SelectCountryViewModel2)this.provider.value;
            break;
         }
         case 2: {
            PersonalInfoFragment fragment = (PersonalInfoFragment)instance;
            AppComponent component = this.component;
            fragment.analyticsManager = (AnalyticsManager)component.apiProvider.get();
            fragment.vmProviderFactory = TutorialActivityInjector.providesCallbackForMvvm();
            fragment.vmFactory = (PersonalInfoBinder)this.provider.value;
            // remoteConfigStore is read from the component's refundProvider and cast to
            // RemoteConfigStore on each injection.
            fragment.remoteConfigStore = (RemoteConfigStore)component.refundProvider.get();
            break;
         }
         case 3: {
            PinCodeConfirmFragment fragment = (PinCodeConfirmFragment)instance;
            fragment.analyticsManager = (AnalyticsManager)this.component.apiProvider.get();
            fragment.vmProviderFactory = TutorialActivityInjector.providesCallbackForMvvm();
            fragment.vmFactory = (PinCodeFragmentFactory)this.provider.value;
            break;
         }
         case 4: {
            ValidateCodeFragment fragment = (ValidateCodeFragment)instance;
            fragment.analyticsManager = (AnalyticsManager)this.component.apiProvider.get();
            fragment.vmProviderFactory = TutorialActivityInjector.providesCallbackForMvvm();
            fragment.vmFactory = (ValidateCodeViewModelProvider)this.provider.value;
            break;
         }
         // The default handles classId 5, and provider.value holds the SignupLegalController built
         // by constructor case 5.
         default: {
            SignupLegalFragment fragment = (SignupLegalFragment)instance;
            fragment.analyticsManager = (AnalyticsManager)this.component.apiProvider.get();
            fragment.vmProviderFactory = TutorialActivityInjector.providesCallbackForMvvm();
            fragment.vmFactory = (SignupLegalController)this.provider.value;
         }
      }

   }
}
