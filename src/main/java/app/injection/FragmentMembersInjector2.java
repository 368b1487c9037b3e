package app.injection;

import app.bonds.details.ThemeTints;
import app.bootstrap.ServiceFactory;
import app.callbacks2.ValueObserver;
import app.checkout.ViewModelProviderFactory;
import app.compose.ProductInvestNavigator;
import app.compose.RequestDelegate;
import app.di.DradaNorFragment;
import app.di.ProviderHolder;
import app.wiring.ProviderPair;
import app.etf.strategy.EtfStrategyProvider;
import app.etfs.navigation.EtfsViewModelProvider;
import app.holder.Holder;
import app.login.challenge.ChallengeDependencies;
import app.navigation.args.RangeFilterProvider;
import invest.strategy.rangefilter.RangeFilterSheet;
import app.pay.holder.DataSourceHolder;
import app.provider.ComponentFactory2;
import app.provider2.AnalyticsManager;
import app.returns.details.DetailsDependencies;
import app.melvito.SignupController;
import app.suitability.question.SuitabilityQuestionHelper;
import app.suitability.question.SurveyStepFragment;
import app.ui.base.BaseBottomSheetDialogFragment;
import app.ui.base.BaseDialogFragment2;
import app.ui.base.BaseFragment;
import base.NoDependencies;
import com.pritatec.bonds.ui.dashboard.BondsDashboardViewModelFactory;
import com.pritatec.cash.ui.deposit.MelviToDepositFragment;
import com.pritatec.cash.ui.withdraw.MelviToWithdrawFragment;
import com.pritatec.dynamic.forms.ui.view.dropdown.countries.fragment.CountryDropDownFragmentHelper;
import com.pritatec.dynamic.forms.ui.view.multiplechoice.fragment.MultipleChoiceEmptyListener;
import com.pritatec.estate.ui.invest.confirm.ConfirmationListenerImpl;
import com.pritatec.invest.strategy.ui.overview.OverviewContract;
import com.pritatec.invest.strategy.ui.overview.OverviewContractImpl;
import com.pritatec.invest.strategy.ui.overview.CurveConstants;
import com.pritatec.invest.strategy.ui.overview.StrategyOverviewFragment;
import com.pritatec.recap.ui.recap.RecapFragment;
import di.providers.ConstantFactory;
import invest.analytics.AnalyticsHolder;
import invest.analytics.StopCancelledTracker;
import pin.PinKeyboardState;
import app.evlarex.ui.EvlaRexBottomSheet;
import evlarex.EvlaRexProvider;
import recap.story.RecapStoryProvider;

/**
 * Injects the dependencies of the screen selected by {@code kind}, using a view model
 * factory built once per injector.
 */
public final class FragmentMembersInjector2 implements ValueObserver {

    /**
     * Chooses both the view model factory built in the constructor and the screen type onValue
     * expects, so the two switches have to agree for each kind.
     */
    public final int kind;
    public final AppComponent component;
    /**
     * Built once in the constructor, so every screen injected through this instance receives the
     * same vmFactory object. This differs from ScreenMembersInjector, which creates a new one per
     * call.
     */
    public final ConstantFactory provider;

    public FragmentMembersInjector2(
            final AppComponent targetComponent,
            final int routingKind
    ) {
        kind = routingKind;
        // Both final fields are assigned in every branch. Java's definite assignment rule rejects
        // a new case that leaves either one out. Kind 0 has no case here, so it gets the default
        // ProviderHolder, which is the type onValue casts to for kind 0. Only kinds 0 to 16 line
        // up. Any other value builds a ProviderHolder here, while onValue's default branch expects
        // a SuitabilityQuestionHelper.
        switch (routingKind) {

        case 1:
        component = targetComponent;

        final DataSourceHolder datasourceholder = new DataSourceHolder(new ServiceFactory(component.navigationProvider, component.reminderProvider, component.dataSource, 13));

        provider = ConstantFactory.ofNonNull(datasourceholder);

        break;

        case 2:
        component = targetComponent;

        // component.stringProvider fills two consecutive parameters.
        final BondsDashboardViewModelFactory bondsdashboardviewmodelfactory = new BondsDashboardViewModelFactory(new PinKeyboardState(component.navigationProvider, component.trackingProvider, component.messageBus, component.stringProvider, component.stringProvider));

        provider = ConstantFactory.ofNonNull(bondsdashboardviewmodelfactory);

        break;

        case 3:
        component = targetComponent;

        final ChallengeDependencies challengedependencies = new ChallengeDependencies(new RequestDelegate(component.navigationProvider, component.viewModelFactory, component.calendarProvider, component.dataSource));

        provider = ConstantFactory.ofNonNull(challengedependencies);

        break;

        case 4:
        component = targetComponent;

        final CountryDropDownFragmentHelper countrydropdownfragmenthelper = new CountryDropDownFragmentHelper();

        provider = ConstantFactory.ofNonNull(countrydropdownfragmenthelper);

        break;

        case 5:
        component = targetComponent;

        final MultipleChoiceEmptyListener multiplechoiceemptylistener = new MultipleChoiceEmptyListener();

        provider = ConstantFactory.ofNonNull(multiplechoiceemptylistener);

        break;

        case 6:
        component = targetComponent;

        final EtfStrategyProvider etfstrategyprovider = new EtfStrategyProvider(new ThemeTints(component.navigationProvider, component.lifecycleProvider, component.reviewProvider, component.observerProvider, component.callbackProvider, component.stringProvider));

        provider = ConstantFactory.ofNonNull(etfstrategyprovider);

        break;

        case 7:
        component = targetComponent;

        final EtfsViewModelProvider etfsviewmodelprovider = new EtfsViewModelProvider(new SignupController(component.navigationProvider, component.reviewProvider, component.stringProvider));

        provider = ConstantFactory.ofNonNull(etfsviewmodelprovider);

        break;

        case 8:
        component = targetComponent;

        // the same factory instance is passed twice
        final app.api.factory.ServiceFactory servicefactory = new app.api.factory.ServiceFactory(component.dataSource, 10);
        final RangeFilterProvider rangefilterprovider = new RangeFilterProvider(new RequestDelegate(component.navigationProvider, servicefactory, servicefactory, component.dataSource));

        provider = ConstantFactory.ofNonNull(rangefilterprovider);

        break;

        case 9:
        component = targetComponent;

        final EvlaRexProvider lcfilterprovider = new EvlaRexProvider(new Holder(component.navigationProvider));

        provider = ConstantFactory.ofNonNull(lcfilterprovider);

        break;

        case 10:
        component = targetComponent;

        final DetailsDependencies detailsdependencies = new DetailsDependencies(new ThemeTints(component.navigationProvider, component.validatorProvider, component.reportProvider, component.geoProvider, component.retryPolicy, component.imageLoader));

        provider = ConstantFactory.ofNonNull(detailsdependencies);

        break;

        case 11:
        component = targetComponent;

        final ConfirmationListenerImpl confirmationlistenerimpl = new ConfirmationListenerImpl(new PinKeyboardState(component.navigationProvider, component.parcelProvider, component.parserProvider, component.encoderProvider, component.stringProvider));

        provider = ConstantFactory.ofNonNull(confirmationlistenerimpl);

        break;

        case 12:
        component = targetComponent;

        final RecapStoryProvider recapstoryprovider = new RecapStoryProvider(new tuples.ProviderTriple(component.navigationProvider, component.cacheProvider, component.cardProvider, 27));

        provider = ConstantFactory.ofNonNull(recapstoryprovider);

        break;

        case 13:
        component = targetComponent;

        final ProductInvestNavigator productinvestnavigator = new ProductInvestNavigator(new RequestDelegate(component.navigationProvider, component.validatorProvider, component.actionProvider, component.dataSource));

        provider = ConstantFactory.ofNonNull(productinvestnavigator);

        break;

        // Kind 14 builds its own ProductInvestNavigator from the same arguments as kind 13, so the
        // two injectors never share an instance.
        case 14:
        component = targetComponent;

        final ProductInvestNavigator productinvestnavigator2 = new ProductInvestNavigator(new RequestDelegate(component.navigationProvider, component.validatorProvider, component.actionProvider, component.dataSource));

        provider = ConstantFactory.ofNonNull(productinvestnavigator2);

        break;

        case 15:
        component = targetComponent;

        // component.stringProvider again fills two consecutive parameters. biometricProvider,
        // passed first here, is also the source of the tracker that kind 15 injects in onValue.
        final OverviewContractImpl overviewcontractimpl = new OverviewContractImpl(new CurveConstants(component.biometricProvider, component.navigationProvider, component.lockProvider, component.syncProvider, component.stringProvider, component.stringProvider, component.taxProvider, component.exportProvider, component.alertProvider));

        provider = ConstantFactory.ofNonNull(overviewcontractimpl);

        break;

        case 16:
        component = targetComponent;

        final SuitabilityQuestionHelper suitabilityquestionhelper = new SuitabilityQuestionHelper(new SignupController(component.navigationProvider, component.countryProvider, component.keyProvider));

        provider = ConstantFactory.ofNonNull(suitabilityquestionhelper);

        break;

        default:
        component = targetComponent;

        // Also reached by kind 0. The ProviderHolder built here is what kind 0 screens receive as
        // vmFactory.
        final ProviderHolder providerholder = new ProviderHolder(new ProviderPair(component.navigationProvider, component.cookieStore));

        provider = ConstantFactory.ofNonNull(providerholder);

        break;
        }
    }

    @Override
    public final void onValue(final Object p1) {
        // The screen cast comes first in every branch, so a wrong p1 type fails before any write.
        // The provider.value cast comes later. If the kind does not match the constructor branch,
        // analyticsManager and vmProviderFactory are already set when it throws.
        switch (kind) {

        case 0:
        final DradaNorFragment automatedinvestmentheaderview = ((DradaNorFragment) p1);

        automatedinvestmentheaderview.analyticsManager = ((AnalyticsManager) component.apiProvider.get());
        automatedinvestmentheaderview.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        automatedinvestmentheaderview.vmFactory = ((ProviderHolder) provider.value);
        // DradaNorFragment also receives an AnalyticsHolder from feedbackProvider, the
        // same source used for StrategyCreatedDialog.
        automatedinvestmentheaderview.analytics = ((AnalyticsHolder) component.feedbackProvider.get());

        break;

        case 1:
        final BaseBottomSheetDialogFragment objectBase = ((BaseBottomSheetDialogFragment) p1);

        objectBase.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        objectBase.vmFactory = ((DataSourceHolder) provider.value);
        objectBase.analyticsManager = ((AnalyticsManager) component.apiProvider.get());

        break;

        case 2:
        final BaseFragment objectBase2 = ((BaseFragment) p1);

        objectBase2.analyticsManager = ((AnalyticsManager) component.apiProvider.get());
        objectBase2.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        objectBase2.vmFactory = ((BondsDashboardViewModelFactory) provider.value);

        break;

        case 3:
        final BaseDialogFragment2 objectBase3 = ((BaseDialogFragment2) p1);

        objectBase3.analyticsManager = ((AnalyticsManager) component.apiProvider.get());
        objectBase3.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        objectBase3.vmFactory = ((ChallengeDependencies) provider.value);

        break;

        case 4:
        final BaseDialogFragment2 objectBase4 = ((BaseDialogFragment2) p1);

        objectBase4.analyticsManager = ((AnalyticsManager) component.apiProvider.get());
        objectBase4.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        objectBase4.vmFactory = ((CountryDropDownFragmentHelper) provider.value);

        break;

        case 5:
        final BaseDialogFragment2 objectBase5 = ((BaseDialogFragment2) p1);

        objectBase5.analyticsManager = ((AnalyticsManager) component.apiProvider.get());
        objectBase5.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        objectBase5.vmFactory = ((MultipleChoiceEmptyListener) provider.value);

        break;

        case 6:
        final BaseFragment objectBase6 = ((BaseFragment) p1);

        objectBase6.analyticsManager = ((AnalyticsManager) component.apiProvider.get());
        objectBase6.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        objectBase6.vmFactory = ((EtfStrategyProvider) provider.value);

        break;

        case 7:
        final BaseFragment objectBase7 = ((BaseFragment) p1);

        objectBase7.analyticsManager = ((AnalyticsManager) component.apiProvider.get());
        objectBase7.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        objectBase7.vmFactory = ((EtfsViewModelProvider) provider.value);

        break;

        case 8:
        final RangeFilterSheet rangefiltersheet = ((RangeFilterSheet) p1);

        rangefiltersheet.analyticsManager = ((AnalyticsManager) component.apiProvider.get());
        rangefiltersheet.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        rangefiltersheet.vmFactory = ((RangeFilterProvider) provider.value);

        break;

        case 9:
        final EvlaRexBottomSheet lcfilterbottomsheet = ((EvlaRexBottomSheet) p1);

        lcfilterbottomsheet.analyticsManager = ((AnalyticsManager) component.apiProvider.get());
        lcfilterbottomsheet.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        lcfilterbottomsheet.vmFactory = ((EvlaRexProvider) provider.value);

        break;

        case 10:
        final BaseFragment objectBase8 = ((BaseFragment) p1);

        objectBase8.analyticsManager = ((AnalyticsManager) component.apiProvider.get());
        objectBase8.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        objectBase8.vmFactory = ((DetailsDependencies) provider.value);

        break;

        case 11:
        final BaseDialogFragment2 objectBase9 = ((BaseDialogFragment2) p1);

        objectBase9.analyticsManager = ((AnalyticsManager) component.apiProvider.get());
        objectBase9.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        objectBase9.vmFactory = ((ConfirmationListenerImpl) provider.value);

        break;

        case 12:
        final RecapFragment recapfragment = ((RecapFragment) p1);

        recapfragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        recapfragment.vmFactory = ((RecapStoryProvider) provider.value);
        recapfragment.analyticsManager = ((AnalyticsManager) component.apiProvider.get());
        // For RecapFragment the createStore result goes into pendingAction rather than an
        // analytics field.
        recapfragment.pendingAction = AppComponent.createStore(component);

        break;

        case 13:
        final MelviToDepositFragment smartcashdepositfragment = ((MelviToDepositFragment) p1);

        smartcashdepositfragment.analyticsManager = ((AnalyticsManager) component.apiProvider.get());
        smartcashdepositfragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        smartcashdepositfragment.vmFactory = ((ProductInvestNavigator) provider.value);

        break;

        case 14:
        final MelviToWithdrawFragment smartcashwithdrawfragment = ((MelviToWithdrawFragment) p1);

        smartcashwithdrawfragment.analyticsManager = ((AnalyticsManager) component.apiProvider.get());
        smartcashwithdrawfragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        smartcashwithdrawfragment.vmFactory = ((ProductInvestNavigator) provider.value);

        break;

        case 15:
        final StrategyOverviewFragment strategyoverviewfragment = ((StrategyOverviewFragment) p1);

        strategyoverviewfragment.analyticsManager = ((AnalyticsManager) component.apiProvider.get());
        strategyoverviewfragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        // The constructor stored an OverviewContractImpl. The cast here is to the OverviewContract
        // type, which the field is assigned as.
        strategyoverviewfragment.vmFactory = ((OverviewContract) provider.value);
        strategyoverviewfragment.analytics = ((StopCancelledTracker) component.biometricProvider.get());

        break;

        // Handles kind 16 and everything outside 0 to 15. Of those, only kind 16 built a
        // SuitabilityQuestionHelper in the constructor.
        default:
        final SurveyStepFragment surveystepfragment = ((SurveyStepFragment) p1);

        surveystepfragment.analyticsManager = ((AnalyticsManager) component.apiProvider.get());
        surveystepfragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        surveystepfragment.vmFactory = ((SuitabilityQuestionHelper) provider.value);

        break;
        }
    }
}
