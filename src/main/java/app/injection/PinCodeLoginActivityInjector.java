/*
 * Injects the fields of a PinCodeLoginActivity. The constructor builds an AuthRepository from
 * eight of the AppComponent's providers, once per injector, and wraps it in a ServiceHolder.
 * onValue then copies providers and new helper objects into the activity and builds its fragment
 * injector. That fragment injector maps eleven classes to injector providers: ten come from the
 * component, and the one for NotificationTokenFragment is backed by this instance.
 */
package app.injection;

import app.callbacks2.ValueObserver;

import app.pin.login.ServiceHolder;

import app.provider2.AnalyticsManager;

import app.checkout.ViewModelProviderFactory;

import base.NoDependencies;

import app.util.guard.ConfirmHandler;

import app.bootstrap2.NotificationTokenFragment;

import notification.NotificationBannerView;

import di.providers.ConstantFactory;

import di.providers.ProviderAdapter;

import di.providers.SupplierProvider;

import auth.AuthRepository;


import app.analytics4.AnalyticsTracker;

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

public final class PinCodeLoginActivityInjector implements ValueObserver {
    /**
     * Always refers to this instance, since it is assigned during field initialisation.
     */
    public final PinCodeLoginActivityInjector self = this;
    public final AppComponent component;
    public final ConstantFactory serviceProvider;
    public final ProviderAdapter injectorProvider;

    public PinCodeLoginActivityInjector(AppComponent appComponent) {
        this.component = appComponent;
        SupplierProvider navigationProvider = appComponent.navigationProvider;
        SupplierProvider viewModelFactory = appComponent.viewModelFactory;
        SupplierProvider depositProvider = appComponent.depositProvider;
        SupplierProvider statementProvider = appComponent.statementProvider;
        SupplierProvider transferProvider = appComponent.transferProvider;
        SupplierProvider calendarProvider = appComponent.calendarProvider;
        SupplierProvider preferencesProvider = appComponent.preferencesProvider;
        SupplierProvider dataSource = appComponent.dataSource;
        // The eight providers go to AuthRepository in this fixed order. All of them are
        // SupplierProvider, so swapping two would still compile.
        AuthRepository authRepository = new AuthRepository(navigationProvider, viewModelFactory, depositProvider, statementProvider, transferProvider, calendarProvider, preferencesProvider, dataSource);
        // The ServiceHolder is created here in the constructor, not inside onValue.
        this.serviceProvider = ConstantFactory.ofNonNull(new ServiceHolder(authRepository));
        // Wraps this instance with selector 2; the adapter goes into the fragment map under
        // NotificationTokenFragment.
        this.injectorProvider = new ProviderAdapter(this, 2);
    }

    @Override
    public final void onValue(Object object) {
        // Throws ClassCastException for any non-null object that is not a PinCodeLoginActivity,
        // before any field is set.
        PinCodeLoginActivity pinCodeLoginActivity = (PinCodeLoginActivity) object;
        AppComponent appComponent = this.component;
        pinCodeLoginActivity.analyticsManager = (AnalyticsManager) appComponent.apiProvider.get();
        // A new ViewModelProviderFactory and a new ConfirmHandler are built on each call, while
        // the analytics manager and the navigator come from the component's providers.
        pinCodeLoginActivity.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        pinCodeLoginActivity.vmFactory = (ServiceHolder) this.serviceProvider.value;
        pinCodeLoginActivity.backButtonHandler = new ConfirmHandler();
        // Injector providers keyed by the class they inject
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(11);
        builder.put(MainActivity.class, appComponent.subModule1);
        builder.put(WelcomeActivity.class, appComponent.subModule2);
        builder.put(PinCodeLoginActivity.class, appComponent.subModule3);
        builder.put(TutorialActivity.class, appComponent.subModule4);
        builder.put(UpdateActivity.class, appComponent.subModule5);
        builder.put(SuicideActivity.class, appComponent.subModule6);
        builder.put(AccountRemovalActivity.class, appComponent.subModule7);
        builder.put(NotificationService.class, appComponent.subModule8);
        builder.put(ProfitGraphView.class, appComponent.subModule9);
        builder.put(NotificationBannerView.class, appComponent.subModule0);
        builder.put(NotificationTokenFragment.class, this.injectorProvider);
        ImmutableMap map = builder.buildOrThrow();
        // Built from the finished map, so every new class must be put before buildOrThrow above;
        // the second map argument is empty.
        pinCodeLoginActivity.fragmentDispatchingAndroidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(map, ImmutableMap.of());
        // Cast at injection time: a provider returning another type throws ClassCastException
        // here, after the other fields are already set.
        pinCodeLoginActivity.navigator = (AnalyticsTracker) appComponent.transferProvider.get();
    }
}
