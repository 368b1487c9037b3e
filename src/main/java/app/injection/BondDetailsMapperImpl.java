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
                // ProfitGraphView builds its view model factory itself once its strategy is set,
                // so its injector has no field to fill.
                return (ObserverFactory) instance -> view -> { };
            default:
                // ScreenMembersInjector's case 12 gives the NotificationBannerView its use case.
                return (ObserverFactory) instance -> new ScreenMembersInjector(component, 12);
        }
    }
}
