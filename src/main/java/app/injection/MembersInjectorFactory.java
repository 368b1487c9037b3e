/*
 * Chooses the injector for one fragment type from classId and returns it from createObserver after
 * casting instance to that type, which throws ClassCastException on a mismatch. The returned
 * object is always newly constructed over the stored component. It is a CoreFragmentInjector or
 * SignupFragmentInjector with the stored module and a second type code, a TutorialScreenInjector
 * with a named constant, or a TaggedAdapter. SignupFragmentInjector builds its view-model factory
 * in its constructor, so each call for those types yields a new factory.
 */
package app.injection;

import app.callbacks2.ObserverFactory;
import app.callbacks2.ValueObserver;
import app.countries.ui.CountryPickerDialogFragment;
import app.dispatch4.TaggedAdapter;
import app.login.PlaceholderFragment;
import com.pritatec.signup.ui.personal.PromoCodeFragment;

import com.pritatec.core.ui.login.setup.biometry.declined.BiometryDeclinedFragment;
import com.pritatec.core.ui.login.setup.pincode.PinCodeConfirmFragment;
import com.pritatec.countries.ui.phone.SelectCountryWithPhoneFragment;
import com.pritatec.dev.config.ui.DevConfigFragment;
import com.pritatec.dev.config.ui.endpoints.DallaDorFragment;
import com.pritatec.signup.ui.legal.SignupLegalFragment;
import com.pritatec.signup.ui.personal.CountryProhibitedSheet;
import com.pritatec.money.ui.deposit.dialog.DepositDialogFragment;
import com.pritatec.signup.ui.personal.PersonalInfoFragment;
import com.pritatec.sms.ui.validate.ValidateCodeFragment;

// Creates the injector that matches the fragment type selected by classId.
public final class MembersInjectorFactory implements ObserverFactory {
   /**
    * Ranges over 0 to 12; 12 is served by the default branch, as is any other unlisted value.
    */
   public final int classId;
   public final AppComponent component;
   public final TutorialActivityInjector module;

   public MembersInjectorFactory(AppComponent component, TutorialActivityInjector module, int classId) {
      this.classId = classId;
      this.component = component;
      this.module = module;
   }

   @Override
   public final ValueObserver createObserver(Object instance) {
      // Each branch forwards a second code of its own; for example, classId 4 casts to
      // DallaDorFragment and returns CoreFragmentInjector with 1, which that injector's onValue
      // uses to fill DallaDorFragment's fields, including apiConfigManager.
      switch (this.classId) {
         case 0: {
            BiometryDeclinedFragment fragment = (BiometryDeclinedFragment)instance;
            // The cast throws ClassCastException when instance is not a BiometryDeclinedFragment,
            // so a wrong type fails before any injector is constructed.
            return new CoreFragmentInjector(this.component, this.module, 0);
         }
         case 1: {
            CountryPickerDialogFragment fragment = (CountryPickerDialogFragment)instance;
            return new SignupFragmentInjector(this.component, this.module, 0);
         }
         case 2: {
            SelectCountryWithPhoneFragment fragment = (SelectCountryWithPhoneFragment)instance;
            return new SignupFragmentInjector(this.component, this.module, 1);
         }
         case 3: {
            DevConfigFragment fragment = (DevConfigFragment)instance;
            // TutorialScreenInjector is built from the component and a named constant, without the
            // module that CoreFragmentInjector and SignupFragmentInjector receive.
            return new TutorialScreenInjector(this.component, TutorialScreenInjector.DEV_CONFIG);
         }
         case 4: {
            DallaDorFragment fragment = (DallaDorFragment)instance;
            return new CoreFragmentInjector(this.component, this.module, 1);
         }
         case 5: {
            PromoCodeFragment fragment = (PromoCodeFragment)instance;
            return new TutorialScreenInjector(this.component, TutorialScreenInjector.PROMO_CODE);
         }
         case 6: {
            PersonalInfoFragment fragment = (PersonalInfoFragment)instance;
            return new SignupFragmentInjector(this.component, this.module, 2);
         }
         case 7: {
            PinCodeConfirmFragment fragment = (PinCodeConfirmFragment)instance;
            return new SignupFragmentInjector(this.component, this.module, 3);
         }
         case 8: {
            ValidateCodeFragment fragment = (ValidateCodeFragment)instance;
            return new SignupFragmentInjector(this.component, this.module, 4);
         }
         case 9: {
            CountryProhibitedSheet fragment = (CountryProhibitedSheet)instance;
            return new CoreFragmentInjector(this.component, this.module, 2);
         }
         case 10: {
            PlaceholderFragment fragment = (PlaceholderFragment)instance;
            return new TutorialScreenInjector(this.component, TutorialScreenInjector.PLACEHOLDER);
         }
         case 11: {
            // The deposit dialog: TaggedAdapter 8 gives it the deposit verification view model.
            DepositDialogFragment fragment = (DepositDialogFragment)instance;
            return new TaggedAdapter(this.component, 8);
         }
         default: {
            // The default casts to SignupLegalFragment and pairs it with SignupFragmentInjector
            // code 5, whose constructor builds a SignupLegalController.
            SignupLegalFragment fragment = (SignupLegalFragment)instance;
            return new SignupFragmentInjector(this.component, this.module, 5);
         }
      }
   }
}
