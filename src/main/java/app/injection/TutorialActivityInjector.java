/*
 * Injects a TutorialActivity through h, inject or onValue, and all three run the same steps. The
 * constructor creates twenty-one SwitchProviders bound to this injector, one for each index from 0
 * to 20. h then sets the activity's analytics, view-model, back-button and config fields and gives
 * it a fragment injector. That injector's class-keyed map joins the ten component-level providers
 * used by the other activity injectors with these twenty-one. Each call builds new objects and a
 * new map, while the providers themselves are created once per injector.
 */
package app.injection;

import app.provider2.AnalyticsManager;
import base.NoDependencies;
import app.checkout.CheckoutSessionListener;
import app.checkout.ViewModelProviderFactory;
import com.finance.investing.pritatec.core.ui.MainActivity;
import com.google.common.collect.ImmutableMap;
import com.pritatec.account.ui.removal.AccountRemovalActivity;
import com.pritatec.core.ui.login.setup.biometry.activate.BiometryActivateFragment;
import com.pritatec.core.ui.login.setup.biometry.declined.BiometryDeclinedFragment;
import com.pritatec.core.ui.login.setup.newsletter.NewsLetterFragment;
import com.pritatec.core.ui.login.setup.pincode.PinCodeConfirmFragment;
import com.pritatec.core.ui.login.setup.pincode.PinCodeEnterFragment;
import com.pritatec.countries.ui.phone.SelectCountryWithPhoneFragment;
import com.pritatec.dev.config.ui.DevConfigFragment;
import com.pritatec.dev.config.ui.endpoints.DallaDorFragment;
import com.pritatec.dev.config.ui.features.DevFeaturesFragment;
import com.pritatec.invest.strategy.ui.overview.profit.ProfitGraphView;
import com.pritatec.login.auth.ui.WelcomeActivity;
import com.pritatec.login.auth.ui.login.LoginFragment;
import com.pritatec.login.auth.ui.login.multifactor.MultiFactorFragment;
import com.pritatec.login.auth.ui.pincode.login.PinCodeLoginActivity;
import com.pritatec.login.auth.ui.tutorial.TutorialActivity;
import com.pritatec.push.notifications.NotificationService;
import com.pritatec.signup.ui.email.EnterEmailFragment;
import com.pritatec.signup.ui.legal.SignupLegalFragment;
import com.pritatec.signup.ui.personal.CountryProhibitedSheet;
import com.pritatec.signup.ui.personal.PersonalInfoFragment;
import com.pritatec.signup.ui.personal.PromoCodeFragment;
import com.pritatec.sms.ui.request.RequestCodeFragment;
import com.pritatec.sms.ui.validate.ValidateCodeFragment;
import com.pritatec.suicide.ui.SuicideActivity;
import com.pritatec.update.ui.UpdateActivity;
import config.RemoteConfigStore;
import app.countries.ui.CountryPickerDialogFragment;
import app.util.guard.ConfirmHandler;
import app.login.PlaceholderFragment;
import notification.NotificationBannerView;
import com.pritatec.money.ui.deposit.dialog.DepositDialogFragment;

public final class TutorialActivityInjector implements Ge.b_2, app.callbacks2.ValueObserver {

    /** The same injection under the name the injector factories' ValueObserver calls. */
    @Override
    public void onValue(Object instance) {
        h(instance);
    }

    @Override
    public void inject(Object instance) {
        // This is a third entry point into h, so any change to how injection works belongs in h
        // alone.
        h(instance);
    }

    public final AppComponent component;
    public final TutorialActivityInjector self = this;
    /**
     * Each provider is created once in the constructor and reused by every h call. The class a
     * provider serves is set only by the put calls in h, not by its field name.
     */
    public final SwitchProvider loginFragmentProvider;
    public final SwitchProvider placeholderFragmentProvider;
    public final SwitchProvider multiFactorFragmentProvider;
    public final SwitchProvider onboardingFragmentProvider;
    public final SwitchProvider enterEmailFragmentProvider;
    public final SwitchProvider personalInfoFragmentProvider;
    public final SwitchProvider signupLegalFragmentProvider;
    public final SwitchProvider promoCodeFragmentProvider;
    public final SwitchProvider countryProhibitedSheetProvider;
    public final SwitchProvider devConfigFragmentProvider;
    public final SwitchProvider dallaDorFragmentProvider;
    public final SwitchProvider devFeaturesFragmentProvider;
    public final SwitchProvider pinCodeEnterFragmentProvider;
    public final SwitchProvider pinCodeConfirmFragmentProvider;
    public final SwitchProvider biometryActivateFragmentProvider;
    public final SwitchProvider biometryDeclinedFragmentProvider;
    public final SwitchProvider newsLetterFragmentProvider;
    public final SwitchProvider validateCodeFragmentProvider;
    public final SwitchProvider requestCodeFragmentProvider;
    public final SwitchProvider countryPickerDialogFragmentProvider;
    public final SwitchProvider selectCountryWithPhoneFragmentProvider;

    public TutorialActivityInjector(AppComponent component) {
        this.component = component;
        // Across these twenty-one providers, each index from 0 to 20 appears exactly once, though
        // not in index order: login takes 10 and dev config takes 0. A new provider needs an index
        // that is not yet taken.
        loginFragmentProvider = new SwitchProvider(this, 10);
        placeholderFragmentProvider = new SwitchProvider(this, 13);
        multiFactorFragmentProvider = new SwitchProvider(this, 14);
        onboardingFragmentProvider = new SwitchProvider(this, 15);
        enterEmailFragmentProvider = new SwitchProvider(this, 16);
        personalInfoFragmentProvider = new SwitchProvider(this, 17);
        signupLegalFragmentProvider = new SwitchProvider(this, 18);
        promoCodeFragmentProvider = new SwitchProvider(this, 19);
        countryProhibitedSheetProvider = new SwitchProvider(this, 20);
        devConfigFragmentProvider = new SwitchProvider(this, 0);
        dallaDorFragmentProvider = new SwitchProvider(this, 1);
        devFeaturesFragmentProvider = new SwitchProvider(this, 2);
        pinCodeEnterFragmentProvider = new SwitchProvider(this, 3);
        pinCodeConfirmFragmentProvider = new SwitchProvider(this, 4);
        biometryActivateFragmentProvider = new SwitchProvider(this, 5);
        biometryDeclinedFragmentProvider = new SwitchProvider(this, 6);
        newsLetterFragmentProvider = new SwitchProvider(this, 7);
        validateCodeFragmentProvider = new SwitchProvider(this, 8);
        requestCodeFragmentProvider = new SwitchProvider(this, 9);
        countryPickerDialogFragmentProvider = new SwitchProvider(this, 11);
        selectCountryWithPhoneFragmentProvider = new SwitchProvider(this, 12);
    }

    /**
     * Returns a new factory over NoDependencies.INSTANCE on every call. It is static, so callers
     * need no injector instance.
     */
    public static ViewModelProviderFactory createNavigator() {
        return new ViewModelProviderFactory(NoDependencies.INSTANCE);
    }

    /** createNavigator under the name the core and signup fragment injectors call it by. */
    public static ViewModelProviderFactory providesCallbackForMvvm() {
        return createNavigator();
    }


    @Override
    public void h(Object arg) {
        // A wrong type throws ClassCastException before any field is set. A null argument passes
        // the cast and then throws NullPointerException at the first field assignment.
        TutorialActivity instance = (TutorialActivity) arg;
        // The value from the component's apiProvider is cast, so a provider that returns another
        // type fails here with ClassCastException.
        instance.analyticsManager = (AnalyticsManager) component.apiProvider.get();
        // Built through createNavigator, so it matches what providesCallbackForMvvm returns: a
        // fresh factory over NoDependencies.INSTANCE.
        instance.vmProviderFactory = createNavigator();
        instance.vmFactory = new CheckoutSessionListener();
        instance.backButtonHandler = new ConfirmHandler();
        // 31 is the ten shared component entries plus the twenty-one providers from the
        // constructor. buildOrThrow throws IllegalArgumentException if a class is put twice.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(31);
        // These ten entries open the map in the same order in AccountRemovalActivityInjector and
        // WelcomeActivityInjector too, and they come from the component rather than from this
        // injector.
        builder.put(MainActivity.class, component.subModule1);
        builder.put(WelcomeActivity.class, component.subModule2);
        builder.put(PinCodeLoginActivity.class, component.subModule3);
        builder.put(TutorialActivity.class, component.subModule4);
        builder.put(UpdateActivity.class, component.subModule5);
        builder.put(SuicideActivity.class, component.subModule6);
        builder.put(AccountRemovalActivity.class, component.subModule7);
        builder.put(NotificationService.class, component.subModule8);
        builder.put(ProfitGraphView.class, component.subModule9);
        builder.put(NotificationBannerView.class, component.subModule0);
        // From here on, every key is served by one of this injector's own providers. Moving a key
        // to another provider changes which injector handles that class.
        builder.put(LoginFragment.class, loginFragmentProvider);
        // Each key is the class its provider's injector casts to (MembersInjectorFactory 5, 10 and 11).
        builder.put(PromoCodeFragment.class, placeholderFragmentProvider);
        builder.put(MultiFactorFragment.class, multiFactorFragmentProvider);
        builder.put(PlaceholderFragment.class, onboardingFragmentProvider);
        builder.put(EnterEmailFragment.class, enterEmailFragmentProvider);
        builder.put(PersonalInfoFragment.class, personalInfoFragmentProvider);
        builder.put(SignupLegalFragment.class, signupLegalFragmentProvider);
        builder.put(DepositDialogFragment.class, promoCodeFragmentProvider);
        builder.put(CountryProhibitedSheet.class, countryProhibitedSheetProvider);
        builder.put(DevConfigFragment.class, devConfigFragmentProvider);
        builder.put(DallaDorFragment.class, dallaDorFragmentProvider);
        builder.put(DevFeaturesFragment.class, devFeaturesFragmentProvider);
        builder.put(PinCodeEnterFragment.class, pinCodeEnterFragmentProvider);
        builder.put(PinCodeConfirmFragment.class, pinCodeConfirmFragmentProvider);
        builder.put(BiometryActivateFragment.class, biometryActivateFragmentProvider);
        builder.put(BiometryDeclinedFragment.class, biometryDeclinedFragmentProvider);
        builder.put(NewsLetterFragment.class, newsLetterFragmentProvider);
        builder.put(ValidateCodeFragment.class, validateCodeFragmentProvider);
        builder.put(RequestCodeFragment.class, requestCodeFragmentProvider);
        builder.put(CountryPickerDialogFragment.class, countryPickerDialogFragmentProvider);
        builder.put(SelectCountryWithPhoneFragment.class, selectCountryWithPhoneFragmentProvider);
        ImmutableMap injectorObserver = builder.buildOrThrow();
        ImmutableMap emptyInjector = ImmutableMap.of();
        // The same pair of maps as in the other activity injectors, given to the Fg.r_2
        // constructor instead of the dagger-android factory method.
        instance.fragmentDispatchingAndroidInjector = new Fg.r_2(injectorObserver, emptyInjector);
        // Set last, after the fragment injector. If refundProvider returns something other than a
        // RemoteConfigStore, ClassCastException is thrown after every earlier field has already
        // been assigned.
        instance.tutorialDependency = (RemoteConfigStore) component.refundProvider.get();
    }

}
