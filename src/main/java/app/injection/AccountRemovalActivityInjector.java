/*
 * Injects an AccountRemovalActivity. h casts its argument, fills four plain fields from the app
 * component or from new objects, and gives the activity a fragment injector built from a
 * class-keyed map of injector providers. Ten map entries are component-level providers that the
 * other activity injectors also use; the eleventh, for NotificationTokenFragment, is this
 * injector's own provider. Nothing is cached, so every call to h builds new objects and a new map.
 */
package app.injection;

import app.provider2.AnalyticsManager;
import base.NoDependencies;
import app.bootstrap2.NotificationTokenFragment;
import app.checkout.CheckoutSessionListener;
import app.checkout.ViewModelProviderFactory;
import app.util.guard.ConfirmHandler;
import notification.NotificationBannerView;
import com.finance.investing.pritatec.core.ui.MainActivity;
import com.google.common.collect.ImmutableMap;
import com.pritatec.account.ui.removal.AccountRemovalActivity;
import com.pritatec.invest.strategy.ui.overview.profit.ProfitGraphView;
import com.pritatec.login.auth.ui.WelcomeActivity;
import com.pritatec.login.auth.ui.pincode.login.PinCodeLoginActivity;
import com.pritatec.login.auth.ui.tutorial.TutorialActivity;
import com.pritatec.push.notifications.NotificationService;
import com.pritatec.suicide.ui.SuicideActivity;
import com.pritatec.update.ui.UpdateActivity;

public final class AccountRemovalActivityInjector implements Ge.b_2 {

    public final AppComponent component;
    public final AccountRemovalActivityInjector self = this;
    /**
     * Built with this injector and index 1; it is the only map entry in h that does not come from
     * the component.
     */
    public final di.providers.ProviderAdapter accountRemovalProvider;

    public AccountRemovalActivityInjector(AppComponent component) {
        this.component = component;
        accountRemovalProvider = new di.providers.ProviderAdapter(this, 1);
    }

    @Override
    public void h(Object arg) {
        // Any argument that is not an AccountRemovalActivity throws ClassCastException here,
        // before any field is set. A null argument passes the cast and then throws
        // NullPointerException at the first field assignment.
        AccountRemovalActivity instance = (AccountRemovalActivity) arg;
        instance.analyticsManager = (AnalyticsManager) component.apiProvider.get();
        instance.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        instance.vmFactory = new CheckoutSessionListener();
        instance.backButtonHandler = new ConfirmHandler();
        // Expected size 11 is the ten shared entries plus NotificationTokenFragment and only
        // presizes the builder. buildOrThrow throws IllegalArgumentException if a class is put
        // twice.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(11);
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
        builder.put(NotificationTokenFragment.class, accountRemovalProvider);
        ImmutableMap injectorObserver = builder.buildOrThrow();
        // With no string-keyed bindings, the dispatching injector finds fragments only through the
        // class-keyed map.
        ImmutableMap emptyInjector = ImmutableMap.of();
        instance.fragmentDispatchingAndroidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectorObserver, emptyInjector);
    }
}
