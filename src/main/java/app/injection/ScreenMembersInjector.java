/*
 * Writes dependencies into screens picked by kind, with no state of its own beyond the component.
 * Most kinds get an analytics manager from the component plus two objects created on each call: a
 * view-model provider factory and a CheckoutSessionListener as view-model factory. Some kinds add
 * a screen-specific analytics field. Kind 12 only sets a notification use case, and the default
 * branch also wires an update controller, a back-button handler and a tracker. Unlike the fragment
 * injector that prebuilds a factory, nothing is created in the constructor, so repeated onValue
 * calls give each screen fresh objects.
 */
package app.injection;

import app.callbacks2.ValueObserver;
import app.checkout.CheckoutSessionListener;
import app.checkout.ViewModelProviderFactory;
import app.provider2.AnalyticsManager;
import app.story.LoansFragment2;
import app.ui.base.BaseBottomSheetDialogFragment;
import app.ui.base.BaseDialogFragment2;
import app.ui.base.BaseFragment;
import base.NoDependencies;
import app.update.AppUpdateController;
import app.util.guard.ConfirmHandler;
import app.webview.SuitabilityWebComposeFragment;
import com.pritatec.update.ui.UpdateActivity;
import deposit.DepositTotalFragment;
import invest.analytics.AnalyticsHolder;
import notification.NotificationBannerView;
import notification.NotificationUseCase;
import recap.profit.ui.MonthlyProfitStoryFragment;
import recap.profit.ui.WoodyProfitStoryFragment;
import recap.story.ui.DaysWithUsFragment;
import recap.story.ui.GiftsFragment;
import recap.story2.TotalStoryFragment;
import strategy.created.StrategyCreatedDialog;
import app.analytics4.AnalyticsTracker;

/**
 * Injects the dependencies of the screen selected by {@code kind}.
 */
public final class ScreenMembersInjector implements ValueObserver {

    /**
     * Chooses the onValue branch and therefore the class p1 is cast to. A value with no matching
     * case reaches default, which expects an UpdateActivity.
     */
    public final int kind;
    /**
     * The only shared state; each onValue call reads providers from it.
     */
    public final AppComponent component;

    /**
     * Only stores its two arguments. All provider reads and object creation wait until onValue.
     */
    public ScreenMembersInjector(
            final AppComponent targetComponent,
            final int routingKind
    ) {
        kind = routingKind;
        component = targetComponent;
    }

    /**
     * Casts p1 before writing anything, so an argument of the wrong class throws
     * ClassCastException with no field set. A null argument fails on the first field write. The
     * branches differ only in the cast target, the order of assignments and the extra fields.
     */
    @Override
    public final void onValue(final Object p1) {
        switch (kind) {

        case 0:
        final BaseBottomSheetDialogFragment objectBase = ((BaseBottomSheetDialogFragment) p1);

        // New ViewModelProviderFactory and CheckoutSessionListener instances are created on every call,
        // so no two injected screens share them.
        objectBase.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        objectBase.vmFactory = new CheckoutSessionListener();
        // The bottom-sheet kinds (0, 2, 4, 5, 9, 10 and 14) set analyticsManager last, while the
        // other base classes set it first. The assignments do not depend on each other.
        objectBase.analyticsManager = ((AnalyticsManager) component.apiProvider.get());

        break;

        case 1:
        final BaseFragment objectBase2 = ((BaseFragment) p1);

        // BaseFragment and the dialog bases all take the manager in analyticsManager.
        objectBase2.analyticsManager = ((AnalyticsManager) component.apiProvider.get());
        objectBase2.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        objectBase2.vmFactory = new CheckoutSessionListener();

        break;

        case 2:
        final BaseBottomSheetDialogFragment objectBase3 = ((BaseBottomSheetDialogFragment) p1);

        objectBase3.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        objectBase3.vmFactory = new CheckoutSessionListener();
        objectBase3.analyticsManager = ((AnalyticsManager) component.apiProvider.get());

        break;

        case 3:
        final BaseDialogFragment2 objectBase4 = ((BaseDialogFragment2) p1);

        // Kinds 3, 6, 7, 15 and 16 all target BaseDialogFragment2 and receive the same three
        // fields.
        objectBase4.analyticsManager = ((AnalyticsManager) component.apiProvider.get());
        objectBase4.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        objectBase4.vmFactory = new CheckoutSessionListener();

        break;

        case 4:
        final BaseBottomSheetDialogFragment objectBase5 = ((BaseBottomSheetDialogFragment) p1);

        objectBase5.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        objectBase5.vmFactory = new CheckoutSessionListener();
        objectBase5.analyticsManager = ((AnalyticsManager) component.apiProvider.get());

        break;

        case 5:
        final BaseBottomSheetDialogFragment objectBase6 = ((BaseBottomSheetDialogFragment) p1);

        objectBase6.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        objectBase6.vmFactory = new CheckoutSessionListener();
        objectBase6.analyticsManager = ((AnalyticsManager) component.apiProvider.get());

        break;

        case 6:
        final BaseDialogFragment2 objectBase7 = ((BaseDialogFragment2) p1);

        objectBase7.analyticsManager = ((AnalyticsManager) component.apiProvider.get());
        objectBase7.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        objectBase7.vmFactory = new CheckoutSessionListener();

        break;

        case 7:
        final BaseDialogFragment2 objectBase8 = ((BaseDialogFragment2) p1);

        objectBase8.analyticsManager = ((AnalyticsManager) component.apiProvider.get());
        objectBase8.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        objectBase8.vmFactory = new CheckoutSessionListener();

        break;

        case 8:
        final BaseFragment objectBase9 = ((BaseFragment) p1);

        // Kinds 1, 8, 11 and 13 target BaseFragment with identical wiring.
        objectBase9.analyticsManager = ((AnalyticsManager) component.apiProvider.get());
        objectBase9.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        objectBase9.vmFactory = new CheckoutSessionListener();

        break;

        case 9:
        final BaseBottomSheetDialogFragment objectBase10 = ((BaseBottomSheetDialogFragment) p1);

        objectBase10.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        objectBase10.vmFactory = new CheckoutSessionListener();
        objectBase10.analyticsManager = ((AnalyticsManager) component.apiProvider.get());

        break;

        case 10:
        final BaseBottomSheetDialogFragment objectBase11 = ((BaseBottomSheetDialogFragment) p1);

        objectBase11.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        objectBase11.vmFactory = new CheckoutSessionListener();
        objectBase11.analyticsManager = ((AnalyticsManager) component.apiProvider.get());

        break;

        case 11:
        final BaseFragment objectBase12 = ((BaseFragment) p1);

        objectBase12.analyticsManager = ((AnalyticsManager) component.apiProvider.get());
        objectBase12.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        objectBase12.vmFactory = new CheckoutSessionListener();

        break;

        case 12:
        // The only kind that receives neither the analytics manager nor any view-model factory.
        final NotificationBannerView notificationbannerview = ((NotificationBannerView) p1);

        // The use case comes from verificationProvider, cast to NotificationUseCase; a provider
        // value of another class throws ClassCastException here.
        notificationbannerview.useCase = ((NotificationUseCase) component.verificationProvider.get());

        break;

        case 13:
        final BaseFragment objectBase13 = ((BaseFragment) p1);

        objectBase13.analyticsManager = ((AnalyticsManager) component.apiProvider.get());
        objectBase13.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        objectBase13.vmFactory = new CheckoutSessionListener();

        break;

        case 14:
        final BaseBottomSheetDialogFragment objectBase14 = ((BaseBottomSheetDialogFragment) p1);

        objectBase14.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        objectBase14.vmFactory = new CheckoutSessionListener();
        objectBase14.analyticsManager = ((AnalyticsManager) component.apiProvider.get());

        break;

        case 15:
        final BaseDialogFragment2 objectBase15 = ((BaseDialogFragment2) p1);

        objectBase15.analyticsManager = ((AnalyticsManager) component.apiProvider.get());
        objectBase15.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        objectBase15.vmFactory = new CheckoutSessionListener();

        break;

        case 16:
        final BaseDialogFragment2 objectBase16 = ((BaseDialogFragment2) p1);

        objectBase16.analyticsManager = ((AnalyticsManager) component.apiProvider.get());
        objectBase16.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        objectBase16.vmFactory = new CheckoutSessionListener();

        break;

        case 17:
        final DaysWithUsFragment daysscreen = ((DaysWithUsFragment) p1);

        // Kinds 17 to 23 share one pattern: the three base fields plus an analytics field from
        // AppComponent.createStore, which is called once per injection.
        daysscreen.analyticsManager = ((AnalyticsManager) component.apiProvider.get());
        daysscreen.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        daysscreen.vmFactory = new CheckoutSessionListener();
        // createStore receives the whole component, not a single provider.
        daysscreen.analytics = AppComponent.createStore(component);

        break;

        case 18:
        final DepositTotalFragment depositendscreen = ((DepositTotalFragment) p1);

        depositendscreen.analyticsManager = ((AnalyticsManager) component.apiProvider.get());
        depositendscreen.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        depositendscreen.vmFactory = new CheckoutSessionListener();
        // The deposit total screen takes its analytics from createStore, the same source as the
        // story screens around it.
        depositendscreen.analytics = AppComponent.createStore(component);

        break;

        case 19:
        final GiftsFragment giversscreen = ((GiftsFragment) p1);

        giversscreen.analyticsManager = ((AnalyticsManager) component.apiProvider.get());
        giversscreen.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        giversscreen.vmFactory = new CheckoutSessionListener();
        giversscreen.analytics = AppComponent.createStore(component);

        break;

        case 20:
        final LoansFragment2 typescreen = ((LoansFragment2) p1);

        typescreen.analyticsManager = ((AnalyticsManager) component.apiProvider.get());
        typescreen.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        typescreen.vmFactory = new CheckoutSessionListener();
        // LoansFragment2 is wired exactly like the recap story screens in kinds 17 to 23.
        typescreen.analytics = AppComponent.createStore(component);

        break;

        case 21:
        final MonthlyProfitStoryFragment earningsscreen = ((MonthlyProfitStoryFragment) p1);

        earningsscreen.analyticsManager = ((AnalyticsManager) component.apiProvider.get());
        earningsscreen.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        earningsscreen.vmFactory = new CheckoutSessionListener();
        earningsscreen.analytics = AppComponent.createStore(component);

        break;

        case 22:
        final WoodyProfitStoryFragment totalearnings = ((WoodyProfitStoryFragment) p1);

        totalearnings.analyticsManager = ((AnalyticsManager) component.apiProvider.get());
        totalearnings.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        totalearnings.vmFactory = new CheckoutSessionListener();
        totalearnings.analytics = AppComponent.createStore(component);

        break;

        case 23:
        final TotalStoryFragment storyoftheyear = ((TotalStoryFragment) p1);

        storyoftheyear.analyticsManager = ((AnalyticsManager) component.apiProvider.get());
        storyoftheyear.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        storyoftheyear.vmFactory = new CheckoutSessionListener();
        // The last kind that uses createStore; kinds 24, 25 and default take their analytics
        // elsewhere.
        storyoftheyear.analytics = AppComponent.createStore(component);

        break;

        case 24:
        final StrategyCreatedDialog strategycreateddialog = ((StrategyCreatedDialog) p1);

        strategycreateddialog.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        strategycreateddialog.vmFactory = new CheckoutSessionListener();
        strategycreateddialog.analyticsManager = ((AnalyticsManager) component.apiProvider.get());
        // casAnalytics is the extra field here, cast to AnalyticsHolder from feedbackProvider.
        strategycreateddialog.casAnalytics = ((AnalyticsHolder) component.feedbackProvider.get());

        break;

        case 25:
        final SuitabilityWebComposeFragment suitabilitycompose = ((SuitabilityWebComposeFragment) p1);

        suitabilitycompose.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        suitabilitycompose.vmFactory = new CheckoutSessionListener();
        suitabilitycompose.analyticsManager = ((AnalyticsManager) component.apiProvider.get());
        // apiProvider.get() is called a second time to build this AnalyticsTracker. If that
        // provider returns a new manager per call, the tracker and analyticsManager hold different
        // managers.
        suitabilitycompose.analytics = new AnalyticsTracker(((AnalyticsManager) component.apiProvider.get()));

        break;

        default:
        final UpdateActivity updateactivity = ((UpdateActivity) p1);

        // Besides the three base fields, the update screen gets a new ConfirmHandler, an
        // AnalyticsTracker from fraudProvider and an AppUpdateController from networkProvider.
        // Each of these is cast, so a provider value of another class throws ClassCastException.
        updateactivity.analyticsManager = ((AnalyticsManager) component.apiProvider.get());
        updateactivity.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        updateactivity.vmFactory = new CheckoutSessionListener();
        updateactivity.backButtonHandler = new ConfirmHandler();
        updateactivity.analytics = ((AnalyticsTracker) component.fraudProvider.get());
        updateactivity.inAppUpdate = ((AppUpdateController) component.networkProvider.get());

        break;
        }
    }
}
