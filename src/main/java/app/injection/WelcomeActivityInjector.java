/*
 * Injects a WelcomeActivity, through h, inject or onValue alike. The constructor builds one
 * WelcomeDependencies from seven component fields, plus ten IndexedProviders with indexes 0 to 9.
 * h gives the activity a ViewModelProviderFactory over that shared object and a fragment injector.
 * That injector's map pairs the ten component-level providers with those ten, and each
 * IndexedProvider yields a new fragment injector factory, chosen by its index, on every get.
 */
package app.injection;

import app.provider2.AnalyticsManager;
import app.braze.bridge.InfoModelsFragment;
import app.checkout.CheckoutSessionListener;
import app.checkout.ViewModelProviderFactory;
import app.util.guard.ConfirmHandler;
import notification.NotificationBannerView;
import app.prospectus.ProspectusFragment;
import app.ui.state.DocsPresenter;
import welcome.WelcomeDependencies;
import com.finance.investing.pritatec.core.ui.MainActivity;
import com.google.common.collect.ImmutableMap;
import com.pritatec.account.ui.removal.AccountRemovalActivity;
import com.pritatec.dynamic.forms.ui.WelnoNoFragment;
import com.pritatec.dynamic.forms.ui.base.WelnoNoBaseFragment;
import com.pritatec.dynamic.forms.ui.view.dropdown.countries.fragment.CountryDropDownFragment;
import com.pritatec.dynamic.forms.ui.view.dropdown.generic.fragment.GenericDropDownFragment;
import com.pritatec.dynamic.forms.ui.view.multiplechoice.fragment.MultipleChoiceFragment;
import com.pritatec.faq.ui.FaqFragment;
import com.pritatec.faq.ui.list.FaqListFragment;
import com.pritatec.invest.strategy.ui.overview.profit.ProfitGraphView;
import com.pritatec.login.auth.ui.WelcomeActivity;
import com.pritatec.login.auth.ui.pincode.login.PinCodeLoginActivity;
import com.pritatec.login.auth.ui.tutorial.TutorialActivity;
import com.pritatec.push.notifications.NotificationService;
import com.pritatec.suicide.ui.SuicideActivity;
import com.pritatec.update.ui.UpdateActivity;

public final class WelcomeActivityInjector implements Ge.b_2, app.callbacks2.ValueObserver {

    /** The same injection under the name the injector factories' ValueObserver calls. */
    @Override
    public void onValue(Object instance) {
        h(instance);
    }

    @Override
    public void inject(Object instance) {
        h(instance);
    }

    public final AppComponent component;
    public final WelcomeActivityInjector self = this;
    /**
     * Each field's index picks its factory in IndexedProvider.get. For example, welnoNoProvider
     * with index 1 yields EtfFragmentFactory with 9, and faqProvider with index 7 yields
     * GeneralFragmentFactory with 11.
     */
    public final IndexedProvider welnoNoProvider;
    public final IndexedProvider countryDropDownProvider;
    public final IndexedProvider genericDropDownProvider;
    public final IndexedProvider multipleChoiceProvider;
    public final IndexedProvider welnoNoBaseProvider;
    public final IndexedProvider faqListProvider;
    public final IndexedProvider faqProvider;
    public final IndexedProvider docsPresenterProvider;
    public final IndexedProvider prospectusFragmentProvider;
    public final IndexedProvider infoModelsFragmentProvider;

    /**
     * Built once per injector and shared by every ViewModelProviderFactory that h creates.
     */
    public final WelcomeDependencies formsHelper;

    public WelcomeActivityInjector(AppComponent component) {
        this.component = component;
        // Reads the constructor parameter directly rather than this.component and passes seven of
        // the component's fields in a fixed argument order.
        formsHelper = new WelcomeDependencies(
                component.navigationProvider,
                component.viewModelFactory,
                component.preferencesProvider,
                component.paymentProvider,
                component.withdrawalProvider,
                component.configStore,
                component.networkProvider);
        // The providers hold this injector while it is still being built. IndexedProvider reads
        // its component and self only inside get, after construction has finished.
        welnoNoProvider = new IndexedProvider(this, 1);
        countryDropDownProvider = new IndexedProvider(this, 2);
        genericDropDownProvider = new IndexedProvider(this, 3);
        multipleChoiceProvider = new IndexedProvider(this, 4);
        welnoNoBaseProvider = new IndexedProvider(this, 5);
        faqListProvider = new IndexedProvider(this, 6);
        faqProvider = new IndexedProvider(this, 7);
        docsPresenterProvider = new IndexedProvider(this, 8);
        prospectusFragmentProvider = new IndexedProvider(this, 9);
        // Index 0 yields GeneralFragmentFactory with 17, while prospectusFragmentProvider's index
        // 9 falls to the default, EtfFragmentFactory with 17.
        infoModelsFragmentProvider = new IndexedProvider(this, 0);
    }

    @Override
    public void h(Object arg) {
        WelcomeActivity instance = (WelcomeActivity) arg;
        instance.analyticsManager = (AnalyticsManager) component.apiProvider.get();
        // The other activity injectors pass NoDependencies.INSTANCE, but this factory wraps
        // formsHelper.
        instance.vmProviderFactory = new ViewModelProviderFactory(formsHelper);
        instance.vmFactory = new CheckoutSessionListener();
        instance.backButtonHandler = new ConfirmHandler();
        // 20 is the ten shared component entries plus the ten IndexedProviders. A duplicate key
        // makes buildOrThrow throw IllegalArgumentException.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(20);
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
        // From here on, each key maps a fragment class to one of this injector's own providers.
        // The key, not the field name, decides which class a provider serves.
        builder.put(WelnoNoFragment.class, welnoNoProvider);
        builder.put(CountryDropDownFragment.class, countryDropDownProvider);
        builder.put(GenericDropDownFragment.class, genericDropDownProvider);
        builder.put(MultipleChoiceFragment.class, multipleChoiceProvider);
        builder.put(WelnoNoBaseFragment.class, welnoNoBaseProvider);
        builder.put(FaqListFragment.class, faqListProvider);
        builder.put(FaqFragment.class, faqProvider);
        builder.put(DocsPresenter.class, docsPresenterProvider);
        builder.put(ProspectusFragment.class, prospectusFragmentProvider);
        builder.put(InfoModelsFragment.class, infoModelsFragmentProvider);
        ImmutableMap injectorObserver = builder.buildOrThrow();
        ImmutableMap emptyInjector = ImmutableMap.of();
        // With the string-keyed map left empty, fragments are found only by their class.
        instance.fragmentDispatchingAndroidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectorObserver, emptyInjector);
    }
}
