package app.injection;

import app.callbacks2.ObserverFactory;

/**
 * The provider behind AppComponent's subModule0 to subModule9: get() returns the injector factory
 * of one of the ten types that every injector map shares (App's and each activity's). The id is
 * the digit of the subModule field: 1 MainActivity, 2 WelcomeActivity, 3 PinCodeLoginActivity,
 * 4 TutorialActivity, 5 UpdateActivity, 6 SuicideActivity, 7 AccountRemovalActivity,
 * 8 NotificationService, 9 ProfitGraphView and 0 NotificationBannerView.
 */
public final class BondDetailsMapperImpl implements javax.inject.Provider {

    public final AppComponent component;
    public final int id;

    public BondDetailsMapperImpl(AppComponent component, int id) {
        this.component = component;
        this.id = id;
    }

    /**
     * Every call returns a new factory, and each factory builds a new injector per instance.
     */
    @Override
    public Object get() {
        final AppComponent component = this.component;
        switch (id) {
            case 1:
                return (ObserverFactory) instance -> new ActivityComponent(component);
            case 2:
                return new VerificationInjectorFactory(component, 10);
            case 3:
                return (ObserverFactory) instance -> new PinCodeLoginActivityInjector(component);
            case 4:
                return new VerificationInjectorFactory(component, 3);
            case 5:
                return new VerificationInjectorFactory(component, 4);
            case 6:
                return new MiscInjectorFactory(component);
            case 7:
                return new InjectorFactory(component);
            case 8:
                // FragmentMembersInjector3's case 11 sets the NotificationService's push manager.
                return (ObserverFactory) instance -> new FragmentMembersInjector3(component, 11);
            case 9:
                // ProfitGraphView: the profit chart's dependencies (schedulers, the strategies' portfolio repository, the
                // chart mapper, the currency formatter and the "MMMM yyyy" month formatter), read by its view model factory.
                return (ObserverFactory) instance -> view -> ((com.pritatec.invest.strategy.ui.overview.profit.ProfitGraphView) view).vmFactory =
                        new dependencies.DependenciesImpl(new pin.PinKeyboardState(component.navigationProvider,
                                () -> new data.portfolio.PortfolioRepository(new app.strategies.api.StrategyApiHolder(
                                        ((retrofit2.Retrofit) component.userRepository.get()).create(app.strategies.api.StrategyApi.class),
                                        (app.data.api.ApiRequestTransformer) component.formatter.get()),
                                        (app.auth2.UserSession) component.viewModelFactory.get(), (app.events.GlobalErrorHandler) component.bus.get()),
                                component.downloadProvider, component.cacheProvider, new app.provider.ComponentFactory2(6)));
            default:
                // ScreenMembersInjector's case 12 gives the NotificationBannerView its use case.
                return (ObserverFactory) instance -> new ScreenMembersInjector(component, 12);
        }
    }
}
