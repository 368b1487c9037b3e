/*
 * Fills MainActivity's injected fields and builds its fragment injector from a parent
 * AppComponent. The constructor creates one main view-model provider that lives as long as this
 * component. onValue, called with the activity, assigns the activity's fields and then builds a
 * class-keyed map of providers. The first ten keys map to the parent's own provider objects. Every
 * later key maps to a lambda that creates a numbered or named factory or injector; some of these
 * take this component and some only the parent. The map becomes the activity's
 * fragmentDispatchingAndroidInjector, replacing any earlier one on each call.
 */
package app.injection;

import app.bonds.BondsSuitabilityWarningFragment;
import app.callbacks2.ValueObserver;
import app.checkout.CheckoutSessionListener;
import app.checkout.ViewModelProviderFactory;
import app.countries.ui.CountryPickerDialogFragment;
import app.defaults.NavigationBinder;
import app.invest.breakdown2.InvestmentsDetailsFragment;
import app.invest.lendercompanies.LcSelectionFragment;
import app.login.challenge.ChallengeFragment;
import app.navigation.args.MultipleChoiceFragment2;
import app.provider2.AnalyticsManager;
import app.scheduler.AppSchedulers;
import app.story.CountriesFragment;
import app.story.LoansFragment2;
import app.strategy.automated.CasNameFragment;
import app.strategy.creation.InvestmentPerLoanFragment;
import app.strategy2.DradaNorEditFragment;
import app.suitability.question.SurveyStepFragment;
import app.taxnumber.TaxNumberFragment;
import app.ui.adapters.DocsFragment;
import app.ui.realestate.RealEstateSuitabilityWarningFragment;
import app.util.guard.ConfirmHandler;
import app.webview.SuitabilityWebComposeFragment;
import dradanor.creation.DradaNorFragment;
import com.finance.investing.pritatec.core.ui.MainActivity;
import com.google.common.collect.ImmutableMap;
import com.pritatec.account.ui.AccountFragment;
import com.pritatec.account.ui.removal.AccountRemovalActivity;
import com.pritatec.account.ui.security.SecurityFragment;
import com.pritatec.account.ui.settings.SettingsFragment;
import com.pritatec.account.ui.settings.theme.ThemeFragment;
import com.pritatec.bonds.ui.dashboard.BondsDashboardFragment;
import com.pritatec.bonds.ui.dashboard.breakdown.BondsProfitBreakdownScreen;
import com.pritatec.bonds.ui.invest.BondBuyFragment;
import com.pritatec.bonds.ui.invest.available.BondsAvailableFragment;
import com.pritatec.bonds.ui.invest.confirm.BondBuyConfirmationFragment;
import com.pritatec.bonds.ui.invest.details.BondDetailsFragment;
import com.pritatec.bonds.ui.landing.BondsLandingFragment;
import com.pritatec.bonds.ui.main.BondsMainFragment;
import com.pritatec.cash.ui.dashboard.MelviToDashboardFragment;
import com.pritatec.loans.ui.LoansFragment;
import com.pritatec.loans.ui.never.LoansNeverInvestedFragment;
import com.pritatec.loans.ui.priority.ChangeLoansPriorityFragment;
import com.pritatec.cash.ui.deposit.MelviToDepositFragment;
import com.pritatec.cash.ui.deposit.confirm.MelviToDepositConfirmationFragment;
import com.pritatec.cash.ui.landing.MelviToLandingFragment;
import com.pritatec.cash.ui.main.MelviToMainFragment;
import com.pritatec.cash.ui.transactions.MelviToTransactionsFragment;
import com.pritatec.cash.ui.withdraw.MelviToWithdrawFragment;
import com.pritatec.cash.ui.withdraw.confirm.MelviToWithdrawConfirmationFragment;
import com.pritatec.core.ui.login.setup.biometry.activate.BiometryActivateFragment;
import com.pritatec.countries.ui.phone.SelectCountryWithPhoneFragment;
import com.pritatec.estate.ui.dashboard.breakdown.RealEstateProfitBreakdownFragment;
import com.pritatec.estate.ui.details.RealSoldaNexFragment;
import com.pritatec.etfs.ui.dashboard.EtfsDashboardFragment;
import com.pritatec.etfs.ui.dashboard.orders.historical.details.EtfOrdersHistoricalDetailsFragment;
import com.pritatec.problem.payments.overdue.ui.OverdueFragment;
import com.pritatec.problem.payments.overdue.ui.cases.OverdueCaseFragment;
import com.pritatec.estate.ui.invest.RealEstateDepositFragment;
import com.pritatec.estate.ui.invest.confirm.RealEstateDepositConfirmationFragment;
import com.pritatec.estate.ui.landing.RealEstateLandingFragment;
import com.pritatec.estate.ui.main.RealEstateMainFragment;
import com.pritatec.estate.ui.schedule.RealEstatePaymentScheduleFragment;
import com.pritatec.garsavex.ui.garsavex.GarsavexFragment;
import com.pritatec.garsavex.ui.permissions.GarsavexRequestPermissionFragment;
import com.pritatec.garsavex.ui.start.GarsavexLandingFragment;
import com.pritatec.invest.stats.ui.breakdown.pager.StatsBreakdownPagerFragment;
import com.pritatec.invest.strategy.ui.automated.DradaNorCreationFragment;
import com.pritatec.invest.strategy.ui.automated.edit.step.DradaNorEditStepFragment;
import com.pritatec.invest.strategy.ui.creation.StrategyCreationFragment;
import com.pritatec.invest.strategy.ui.overview.StrategyOverviewFragment;
import com.pritatec.invest.strategy.ui.overview.cashout.StrategyCashOutFragment;
import com.pritatec.invest.strategy.ui.overview.change.StrategyChangeTargetFragment;
import com.pritatec.invest.strategy.ui.overview.profit.ProfitGraphView;
import com.pritatec.login.auth.ui.WelcomeActivity;
import com.pritatec.login.auth.ui.pincode.login.PinCodeLoginActivity;
import com.pritatec.login.auth.ui.tutorial.TutorialActivity;
import com.pritatec.money.ui.withdraw.WithdrawFragment;
import com.pritatec.money.ui.withdraw.confirmation.WithdrawConfirmationFragment;
import com.pritatec.overview.ui.currency.statement.AccountStatementFragment;
import com.pritatec.overview.ui.currency.statement.select.SelectDateFragment;
import com.pritatec.problem.payments.overdue.ui.updates.CaseUpdatesScreen;
import com.pritatec.push.notifications.NotificationService;
import com.pritatec.raf.ui.ReferFriendFragment;
import com.pritatec.recap.ui.recap.RecapFragment;
import com.pritatec.recap.ui.welcome.RecapWelcomeFragment;
import com.pritatec.residence.ui.live.ResidenceLiveFragment;
import com.pritatec.residence.ui.live.ResidenceLiveProhibitedFragment;
import com.pritatec.residence.ui.tax.ResidenceTaxFragment;
import com.pritatec.residence.ui.tax.ResidenceTaxProhibitedSheet;
import com.pritatec.sms.ui.request.RequestCodeFragment;
import com.pritatec.sms.ui.validate.ValidateCodeFragment;
import com.pritatec.suicide.ui.SuicideActivity;
import com.pritatec.suitability.ui.SuitabilityFragment;
import com.pritatec.suitability.ui.group.SuitabilityGroupFragment;
import com.pritatec.suitability.ui.group.review.SuitabilityGroupReviewFragment;
import com.pritatec.suitability.ui.result.SuitabilityResultFragment;
import com.pritatec.suitability.ui.web.SuitabilityWebFragment;
import com.pritatec.survey.ui.SurveyFragment;
import com.pritatec.update.ui.UpdateActivity;
import com.pritatec.verification.flow.ui.VerificationFlowFragment;
import com.pritatec.verification.flow.ui.web.UploadDocumentsWebFragment;
import deposit.DepositRankFragment;
import deposit.DepositTotalFragment;
import di.marker.AccountStatementFilterFragment;
import di.providers.ConstantFactory;
import di.providers.SupplierProvider;
import diversification2.DiversificationFragment;
import invest.dradanor.ui.SlidingStrategyFragment;
import injection.DispatchingAndroidInjectorKt;
import javax.inject.Provider;
import notification.NotificationBannerView;
import intro.ChartFragment;
import recap.finish.ui.StoryFragment;
import recap.profit.ui.MonthlyProfitStoryFragment;
import recap.profit.ui.TotalProfitStoryFragment;
import recap.profit.ui.WoodyProfitStoryFragment;
import recap.story.ui.DaysWithUsFragment;
import recap.story.ui.GiftsFragment;
import recap.story2.RankStoryFragment;
import recap.story2.TotalStoryFragment;
import strategy.automated.preload.DradaNorCreationPreloadFragment;
import strategy.created.StrategyCreatedDialog;
import taxstatus.TaxStatusBinder;

/**
 * MainActivity's injector, the sub-graph of the in-app screens: it fills the activity's fields and
 * gives it the fragment injector over the ten shared entries and the fragments of the four
 * factories that take this component (InjectorFactory, MiscInjectorFactory,
 * VerificationInjectorFactory and FragmentInjectorFactory), each fragment keyed to the id whose
 * case casts to it. The id providers (ComponentProvider and the like) read parentComponent and
 * selfComponent.
 */
public final class ActivityComponent implements ValueObserver {

    /**
     * Every provider lambda in onValue reads this field when it runs, not when the map is built;
     * the ten shared keys take their provider objects straight from it.
     */
    public final AppComponent parentComponent;
    /**
     * Set to this instance at construction; the factories that need the activity graph receive it,
     * while InjectorFactory and MembersInjectorFactory entries get null in its place.
     */
    public final ActivityComponent selfComponent = this;

    /**
     * MainViewModel (app.dispatch3.ServiceProvider's index 4) from the session, the app's
     * schedulers, the in-app update controller and the global triggers.
     */
    public final SupplierProvider mainViewModelProvider;

    /**
     * Builds only the main view-model provider; everything else is read from the parent on each
     * onValue call.
     */
    public ActivityComponent(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
        // Created once per component, so every activity passed to onValue gets a
        // ViewModelProviderFactory around this same provider. Three arguments come from the
        // parent; the schedulers come from AppSchedulers through ConstantFactory, and 4 is the
        // index.
        mainViewModelProvider = new app.dispatch3.ServiceProvider(
                parentComponent.viewModelFactory,
                ConstantFactory.ofNonNull(AppSchedulers.INSTANCE),
                parentComponent.networkProvider,
                parentComponent.preferencesProvider,
                4);
    }

    /**
     * arg must be a MainActivity; any other type throws ClassCastException. Every call builds a
     * new map of new providers.
     */
    @Override
    public void onValue(Object arg) {
        // The parent goes into a local for the field assignments and the ten shared entries; the
        // map lambdas still read the parentComponent field.
        MainActivity instance = (MainActivity) arg;
        AppComponent component = parentComponent;
        // This cast is the first assignment, so a provider of another type fails before any
        // activity field is written.
        instance.analyticsManager = (AnalyticsManager) component.apiProvider.get();
        // Wraps the provider this component keeps, so repeated calls share it; the next two fields
        // get new objects on every call.
        instance.vmProviderFactory = new ViewModelProviderFactory(mainViewModelProvider);
        instance.vmFactory = new CheckoutSessionListener();
        instance.backButtonHandler = new ConfirmHandler();
        // Cast like analyticsManager; if it fails, the four fields above are already set and the
        // fragment injector is not.
        instance.navigationBinder = (NavigationBinder) component.dispatcherProvider.get();
        // The builder is raw, so keys and values are untyped, and each lambda below needs a cast
        // to get a functional target type. The 105 is only a capacity hint and does not limit the
        // number of entries.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(105);
        // The ten entries from here through NotificationBannerView reuse the parent's provider
        // objects, so each call maps these keys to the same values; every later value is a lambda.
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
        // A one-level Provider that returns the factory object itself; the null sits where
        // factories such as MiscInjectorFactory receive selfComponent.
        builder.put(AccountFragment.class, (Provider) () -> new InjectorFactory(parentComponent, null, 0));
        // Two-level lambda: the Provider yields an ObserverFactory, and that inner lambda ignores
        // the fragment it is given and builds a new AppScreenInjector on every call. For
        // OverviewFragment, get() returns the ObserverFactory, and calling it with any fragment
        // returns new AppScreenInjector(parent, OVERVIEW). The inner cast is needed because a raw
        // Provider's get returns Object.
        builder.put(com.pritatec.overview.ui.OverviewFragment.class, (Provider) () -> (app.callbacks2.ObserverFactory) fragment -> new AppScreenInjector(parentComponent, AppScreenInjector.OVERVIEW));
        builder.put(com.pritatec.money.ui.FundsTabFragment.class, (Provider) () -> (app.callbacks2.ObserverFactory) fragment -> new AppScreenInjector(parentComponent, AppScreenInjector.FUNDS_TAB));
        builder.put(com.pritatec.money.ui.FundsFragment.class, (Provider) () -> (app.callbacks2.ObserverFactory) fragment -> new AppScreenInjector(parentComponent, AppScreenInjector.FUNDS));
        builder.put(com.pritatec.money.ui.deposit.DepositFragment.class, (Provider) () -> (app.callbacks2.ObserverFactory) fragment -> new AppScreenInjector(parentComponent, AppScreenInjector.DEPOSIT));
        // Same two-level shape with a numbered injector class. A number is read only by its own
        // class, so kind 6 here and FragmentMembersInjector2's kind 6 for EtfCreateFragment are
        // unrelated. FragmentInjectorFactory2 appears only on this key.
        builder.put(com.pritatec.money.ui.deposit.card.DepositCardFragment.class, (Provider) () -> (app.callbacks2.ObserverFactory) fragment -> new FragmentInjectorFactory2(parentComponent, 6));
        // FragmentMembersInjector3 serves four keys in this map, with kinds 4, 10, 26 and 2.
        builder.put(com.pritatec.money.ui.deposit.card.DepositCardEditAddressFragment.class, (Provider) () -> (app.callbacks2.ObserverFactory) fragment -> new FragmentMembersInjector3(parentComponent, 4));
        // The loading dialog that confirmations show (the withdrawal's), injected as FragmentMembersInjector3 kind 10.
        builder.put(app.popup.NoticeDialogFragment.class, (Provider) () -> (app.callbacks2.ObserverFactory) fragment -> new FragmentMembersInjector3(parentComponent, 10));
        // Like every AppScreenInjector entry, this one selects its case with a named constant
        // rather than a bare number.
        builder.put(app.webview2.WebViewDialogFragment.class, (Provider) () -> (app.callbacks2.ObserverFactory) fragment -> new AppScreenInjector(parentComponent, AppScreenInjector.WEB_VIEW));
        builder.put(app.popup.PopupDialogFragment.class, (Provider) () -> (app.callbacks2.ObserverFactory) fragment -> new FragmentMembersInjector3(parentComponent, 26));
        // DepositManualFragment is the only FragmentMembersInjector key, with kind 7.
        builder.put(com.pritatec.money.ui.deposit.manual.DepositManualFragment.class, (Provider) () -> (app.callbacks2.ObserverFactory) fragment -> new FragmentMembersInjector(parentComponent, 7));
        // A one-level Provider given both components; EtfFragmentFactory serves six keys, with
        // kinds 17, 5, 11, 13, 7 and 9, none repeated.
        builder.put(app.prospectus.ProspectusFragment.class, (Provider) () -> new EtfFragmentFactory(parentComponent, selfComponent, 17));
        // FragmentMembersInjector4 takes three keys: ChooserFragment 3, PlaidLandingFragment 11
        // and KeepAvailableFragment 7.
        builder.put(app.chooser.ChooserFragment.class, (Provider) () -> (app.callbacks2.ObserverFactory) fragment -> new FragmentMembersInjector4(parentComponent, 3));
        builder.put(com.pritatec.money.ui.deposit.plaid.PlaidLandingFragment.class, (Provider) () -> (app.callbacks2.ObserverFactory) fragment -> new FragmentMembersInjector4(parentComponent, 11));
        builder.put(com.pritatec.money.keep.available.ui.KeepAvailableFragment.class, (Provider) () -> (app.callbacks2.ObserverFactory) fragment -> new FragmentMembersInjector4(parentComponent, 7));
        // MembersInjectorFactory, like InjectorFactory, is handed null instead of this component;
        // this is its only key.
        builder.put(com.pritatec.money.ui.deposit.dialog.DepositDialogFragment.class, (Provider) () -> new MembersInjectorFactory(parentComponent, null, 11));
        // The Account tab's routes: personal info, legal, the PIN change steps, notification settings, language.
        builder.put(com.pritatec.account.ui.information.PersonalInformationFragment.class, (Provider) () -> (app.callbacks2.ObserverFactory) fragment -> new AppScreenInjector(parentComponent, AppScreenInjector.PERSONAL_INFO));
        builder.put(com.pritatec.account.ui.legal.LegalFragment.class, (Provider) () -> (app.callbacks2.ObserverFactory) fragment -> new AppScreenInjector(parentComponent, AppScreenInjector.LEGAL));
        builder.put(com.pritatec.account.ui.security.pin.existing.EnterExistingPinFragment.class, (Provider) () -> (app.callbacks2.ObserverFactory) fragment -> new AppScreenInjector(parentComponent, AppScreenInjector.EXISTING_PIN));
        builder.put(com.pritatec.account.ui.security.pin.enter.NewPinFragment.class, (Provider) () -> (app.callbacks2.ObserverFactory) fragment -> new AppScreenInjector(parentComponent, AppScreenInjector.NEW_PIN));
        builder.put(com.pritatec.account.ui.security.pin.confirm.ConfirmPinFragment.class, (Provider) () -> (app.callbacks2.ObserverFactory) fragment -> new AppScreenInjector(parentComponent, AppScreenInjector.CONFIRM_PIN));
        builder.put(com.pritatec.push.notifications.ui.settings.NotificationsSettingsFragment.class, (Provider) () -> (app.callbacks2.ObserverFactory) fragment -> new AppScreenInjector(parentComponent, AppScreenInjector.NOTIFICATIONS_SETTINGS));
        // Unlike the AppScreenInjector neighbours above it, ChangeLanguageFragment uses
        // FragmentMembersInjector3 kind 2.
        builder.put(com.pritatec.account.ui.settings.language.ChangeLanguageFragment.class, (Provider) () -> (app.callbacks2.ObserverFactory) fragment -> new FragmentMembersInjector3(parentComponent, 2));
        // No two InjectorFactory keys in the map share a number; AccountFragment above holds 0.
        builder.put(AccountStatementFilterFragment.class, (Provider) () -> new InjectorFactory(parentComponent, null, 2));
        builder.put(AccountStatementFragment.class, (Provider) () -> new InjectorFactory(parentComponent, null, 3));
        // Two different classes named DradaNorFragment are keys, this one and app.di's on the next
        // line, with InjectorFactory kinds 11 and 5. buildOrThrow rejects only the same class
        // twice, so both are accepted.
        builder.put(DradaNorFragment.class, (Provider) () -> new InjectorFactory(parentComponent, null, 11));
        builder.put(app.di.DradaNorFragment.class, (Provider) () -> new InjectorFactory(parentComponent, null, 5));
        builder.put(BiometryActivateFragment.class, (Provider) () -> new InjectorFactory(parentComponent, null, 16));
        builder.put(BondBuyConfirmationFragment.class, (Provider) () -> new InjectorFactory(parentComponent, null, 17));
        builder.put(BondBuyFragment.class, (Provider) () -> new InjectorFactory(parentComponent, null, 18));
        builder.put(BondDetailsFragment.class, (Provider) () -> new InjectorFactory(parentComponent, null, 19));
        builder.put(BondsAvailableFragment.class, (Provider) () -> new InjectorFactory(parentComponent, null, 20));
        builder.put(BondsDashboardFragment.class, (Provider) () -> new InjectorFactory(parentComponent, null, 21));
        builder.put(BondsLandingFragment.class, (Provider) () -> new InjectorFactory(parentComponent, null, 22));
        builder.put(BondsMainFragment.class, (Provider) () -> new InjectorFactory(parentComponent, null, 23));
        builder.put(BondsProfitBreakdownScreen.class, (Provider) () -> new InjectorFactory(parentComponent, null, 24));
        builder.put(BondsSuitabilityWarningFragment.class, (Provider) () -> new InjectorFactory(parentComponent, null, 25));
        // Keys are not in number order: CasNameFragment's 14 sits between
        // BondsSuitabilityWarningFragment's 25 and CaseUpdatesScreen's 28. A value is found by its
        // class key, so the order of puts does not change lookups.
        builder.put(CasNameFragment.class, (Provider) () -> new InjectorFactory(parentComponent, null, 14));
        builder.put(CaseUpdatesScreen.class, (Provider) () -> new InjectorFactory(parentComponent, null, 28));
        builder.put(ChallengeFragment.class, (Provider) () -> new InjectorFactory(parentComponent, null, 29));
        builder.put(ChangeLoansPriorityFragment.class, (Provider) () -> new InjectorFactory(parentComponent, null, 30));
        // MiscInjectorFactory entries, first met here, receive both components, and no
        // MiscInjectorFactory number repeats across the map.
        builder.put(CountriesFragment.class, (Provider) () -> new MiscInjectorFactory(parentComponent, selfComponent, 8));
        builder.put(com.pritatec.dynamic.forms.ui.view.dropdown.countries.fragment.CountryDropDownFragment.class, (Provider) () -> new EtfFragmentFactory(parentComponent, selfComponent, 5));
        builder.put(CountryPickerDialogFragment.class, (Provider) () -> new InjectorFactory(parentComponent, null, 26));
        builder.put(DaysWithUsFragment.class, (Provider) () -> new MiscInjectorFactory(parentComponent, selfComponent, 3));
        builder.put(DepositRankFragment.class, (Provider) () -> new MiscInjectorFactory(parentComponent, selfComponent, 4));
        builder.put(DepositTotalFragment.class, (Provider) () -> new MiscInjectorFactory(parentComponent, selfComponent, 5));
        builder.put(DiversificationFragment.class, (Provider) () -> new InjectorFactory(parentComponent, null, 8));
        builder.put(DocsFragment.class, (Provider) () -> new InjectorFactory(parentComponent, null, 4));
        builder.put(DradaNorCreationFragment.class, (Provider) () -> new InjectorFactory(parentComponent, null, 6));
        builder.put(DradaNorCreationPreloadFragment.class, (Provider) () -> new InjectorFactory(parentComponent, null, 7));
        builder.put(DradaNorEditFragment.class, (Provider) () -> new InjectorFactory(parentComponent, null, 9));
        builder.put(DradaNorEditStepFragment.class, (Provider) () -> new InjectorFactory(parentComponent, null, 10));
        // ProductScreenInjectorFactory keys use named constants and receive only the parent, as do
        // the SupportScreenInjectorFactory keys further down.
        builder.put(EtfOrdersHistoricalDetailsFragment.class, (Provider) () -> new ProductScreenInjectorFactory(parentComponent, ProductScreenInjectorFactory.ETF_ORDER_DETAILS));
        builder.put(EtfsDashboardFragment.class, (Provider) () -> new ProductScreenInjectorFactory(parentComponent, ProductScreenInjectorFactory.ETFS_DASHBOARD));
        builder.put(com.pritatec.etfs.ui.main.EtfsMainFragment.class, (Provider) () -> new ProductScreenInjectorFactory(parentComponent, ProductScreenInjectorFactory.ETFS_MAIN));
        builder.put(com.pritatec.etfs.ui.landing.TorraNoFragment.class, (Provider) () -> new ProductScreenInjectorFactory(parentComponent, ProductScreenInjectorFactory.ETFS_LANDING));
        builder.put(com.pritatec.etfs.ui.invest.buy.LanviLioFragment.class, (Provider) () -> new ProductScreenInjectorFactory(parentComponent, ProductScreenInjectorFactory.ETF_BUY));
        builder.put(com.pritatec.etfs.ui.invest.buy.confirm.LanviLioConfirmationFragment.class, (Provider) () -> new ProductScreenInjectorFactory(parentComponent, ProductScreenInjectorFactory.ETF_BUY_CONFIRMATION));
        builder.put(com.pritatec.etfs.ui.invest.sell.JalneVoFragment.class, (Provider) () -> new ProductScreenInjectorFactory(parentComponent, ProductScreenInjectorFactory.ETF_SELL));
        builder.put(com.pritatec.etfs.ui.invest.sell.confirm.JalneVoConfirmationFragment.class, (Provider) () -> new ProductScreenInjectorFactory(parentComponent, ProductScreenInjectorFactory.ETF_SELL_CONFIRMATION));
        builder.put(com.pritatec.etfs.ui.invest.buy.DynamicRebalancingBottomSheetFragment.class, (Provider) () -> new ProductScreenInjectorFactory(parentComponent, ProductScreenInjectorFactory.DYNAMIC_REBALANCING));
        builder.put(com.pritatec.estate.ui.invest.available.RealEstateAvailableFragment.class, (Provider) () -> new ProductScreenInjectorFactory(parentComponent, ProductScreenInjectorFactory.REAL_ESTATE_AVAILABLE));
        builder.put(com.pritatec.estate.ui.dashboard.RealEstateDashboardFragment.class, (Provider) () -> new ProductScreenInjectorFactory(parentComponent, ProductScreenInjectorFactory.REAL_ESTATE_DASHBOARD));
        // GeneralFragmentFactory serves only FaqFragment 11 and FaqListFragment 13, both given
        // this component.
        builder.put(com.pritatec.faq.ui.FaqFragment.class, (Provider) () -> new GeneralFragmentFactory(parentComponent, selfComponent, 11));
        builder.put(com.pritatec.faq.ui.list.FaqListFragment.class, (Provider) () -> new GeneralFragmentFactory(parentComponent, selfComponent, 13));
        builder.put(GarsavexFragment.class, (Provider) () -> new VerificationInjectorFactory(parentComponent, selfComponent, 6));
        // GarsavexLandingFragment is the type that GarsavexLandingBinding stores through
        // setFragment.
        builder.put(GarsavexLandingFragment.class, (Provider) () -> new VerificationInjectorFactory(parentComponent, selfComponent, 7));
        // GarsavexRequestPermissionFragment is the type whose requestPermissions the permission
        // binding's allow button calls.
        builder.put(GarsavexRequestPermissionFragment.class, (Provider) () -> new VerificationInjectorFactory(parentComponent, selfComponent, 8));
        builder.put(com.pritatec.dynamic.forms.ui.view.dropdown.generic.fragment.GenericDropDownFragment.class, (Provider) () -> new EtfFragmentFactory(parentComponent, selfComponent, 11));
        builder.put(GiftsFragment.class, (Provider) () -> new MiscInjectorFactory(parentComponent, selfComponent, 7));
        builder.put(InvestmentPerLoanFragment.class, (Provider) () -> new InjectorFactory(parentComponent, null, 13));
        builder.put(InvestmentsDetailsFragment.class, (Provider) () -> new MiscInjectorFactory(parentComponent, selfComponent, 1));
        // AdvancedFilterFragment is the only FragmentInjector key, with kind 11, built by a
        // two-level lambda.
        builder.put(app.filter.binding.AdvancedFilterFragment.class, (Provider) () -> (app.callbacks2.ObserverFactory) fragment -> new FragmentInjector(parentComponent, 11));
        // FragmentMembersInjector2 serves two keys: EtfCreateFragment 6 and RangeFilterSheet 8.
        builder.put(com.pritatec.etfs.ui.create.EtfCreateFragment.class, (Provider) () -> (app.callbacks2.ObserverFactory) fragment -> new FragmentMembersInjector2(parentComponent, 6));
        builder.put(invest.strategy.rangefilter.RangeFilterSheet.class, (Provider) () -> (app.callbacks2.ObserverFactory) fragment -> new FragmentMembersInjector2(parentComponent, 8));
        // FragmentInjectorFactory entries receive both components, and no number repeats among
        // them across the map.
        builder.put(LcSelectionFragment.class, (Provider) () -> new FragmentInjectorFactory(parentComponent, selfComponent, 21));
        // LoansScreenInjector takes no number and is built with the parent alone; this is its only
        // key.
        builder.put(LoansFragment.class, (Provider) () -> (app.callbacks2.ObserverFactory) fragment -> new LoansScreenInjector(parentComponent));
        builder.put(LoansNeverInvestedFragment.class, (Provider) () -> new ProductScreenInjectorFactory(parentComponent, ProductScreenInjectorFactory.LOANS_NEVER_INVESTED));
        builder.put(com.pritatec.loans.ui.invest.LoansManagePortfoliosFragment.class, (Provider) () -> new ProductScreenInjectorFactory(parentComponent, ProductScreenInjectorFactory.LOANS_MANAGE_PORTFOLIOS));
        builder.put(com.pritatec.loans.ui.returns.details.LoansReturnsDetailsFragment.class, (Provider) () -> new ProductScreenInjectorFactory(parentComponent, ProductScreenInjectorFactory.LOANS_RETURNS_DETAILS));
        builder.put(com.pritatec.loans.ui.investments.diversification.DiversificationScoreFragment.class, (Provider) () -> new ProductScreenInjectorFactory(parentComponent, ProductScreenInjectorFactory.DIVERSIFICATION_SCORE));
        // DiversificationScoreInfoFragment gets its own constant next to
        // DiversificationScoreFragment's, while DiversificationFragment above takes
        // InjectorFactory 8.
        builder.put(app.ui.compose.DiversificationScoreInfoFragment.class, (Provider) () -> new ProductScreenInjectorFactory(parentComponent, ProductScreenInjectorFactory.DIVERSIFICATION_SCORE_INFO));
        builder.put(com.pritatec.invest.stats.ui.loanStatus.pager.LoanStatusPagerFragment.class, (Provider) () -> new ProductScreenInjectorFactory(parentComponent, ProductScreenInjectorFactory.LOAN_STATUS_PAGER));
        builder.put(app.binding6.StatsFragment.class, (Provider) () -> new ProductScreenInjectorFactory(parentComponent, ProductScreenInjectorFactory.LOAN_STATUS_PAGE));
        builder.put(LoansFragment2.class, (Provider) () -> new MiscInjectorFactory(parentComponent, selfComponent, 9));
        // The MelviTo screens take FragmentInjectorFactory 23 to 29 here, except the withdraw
        // screen, which takes MiscInjectorFactory 0.
        builder.put(MelviToDashboardFragment.class, (Provider) () -> new FragmentInjectorFactory(parentComponent, selfComponent, 23));
        builder.put(MelviToDepositConfirmationFragment.class, (Provider) () -> new FragmentInjectorFactory(parentComponent, selfComponent, 24));
        builder.put(MelviToDepositFragment.class, (Provider) () -> new FragmentInjectorFactory(parentComponent, selfComponent, 25));
        builder.put(MelviToLandingFragment.class, (Provider) () -> new FragmentInjectorFactory(parentComponent, selfComponent, 26));
        builder.put(MelviToMainFragment.class, (Provider) () -> new FragmentInjectorFactory(parentComponent, selfComponent, 27));
        builder.put(MelviToTransactionsFragment.class, (Provider) () -> new FragmentInjectorFactory(parentComponent, selfComponent, 28));
        builder.put(MelviToWithdrawConfirmationFragment.class, (Provider) () -> new FragmentInjectorFactory(parentComponent, selfComponent, 29));
        builder.put(MelviToWithdrawFragment.class, (Provider) () -> new MiscInjectorFactory(parentComponent, selfComponent, 0));
        builder.put(MonthlyProfitStoryFragment.class, (Provider) () -> new MiscInjectorFactory(parentComponent, selfComponent, 11));
        builder.put(OverdueCaseFragment.class, (Provider) () -> new ProductScreenInjectorFactory(parentComponent, ProductScreenInjectorFactory.OVERDUE_CASE));
        builder.put(OverdueFragment.class, (Provider) () -> new ProductScreenInjectorFactory(parentComponent, ProductScreenInjectorFactory.OVERDUE));
        builder.put(com.pritatec.lei.ui.warning.enter.EnterLeiCodeFragment.class, (Provider) () -> new ProductScreenInjectorFactory(parentComponent, ProductScreenInjectorFactory.LEI_CODE));
        builder.put(com.pritatec.dynamic.forms.ui.view.multiplechoice.fragment.MultipleChoiceFragment.class, (Provider) () -> new EtfFragmentFactory(parentComponent, selfComponent, 13));
        // SupportScreenInjectorFactory serves only the two pending-payment screens, each selected
        // with a named constant.
        builder.put(com.pritatec.problem.payments.pending.PendingPaymentsFragment.class, (Provider) () -> new SupportScreenInjectorFactory(parentComponent, SupportScreenInjectorFactory.PENDING_PAYMENTS));
        builder.put(com.pritatec.problem.payments.pending.details.PendingPaymentDetailsFragment.class, (Provider) () -> new SupportScreenInjectorFactory(parentComponent, SupportScreenInjectorFactory.PENDING_PAYMENT_DETAILS));
        // MultipleChoiceFragment2 and the forms' MultipleChoiceFragment above are separate keys,
        // with FragmentInjectorFactory 18 and EtfFragmentFactory 13.
        builder.put(MultipleChoiceFragment2.class, (Provider) () -> new FragmentInjectorFactory(parentComponent, selfComponent, 18));
        builder.put(RankStoryFragment.class, (Provider) () -> new MiscInjectorFactory(parentComponent, selfComponent, 14));
        // The real-estate screens here use FragmentInjectorFactory 0 to 7; RealSoldaNexFragment
        // holds 2, between the deposit's 1 and the landing's 3.
        builder.put(RealEstateDepositConfirmationFragment.class, (Provider) () -> new FragmentInjectorFactory(parentComponent, selfComponent, 0));
        builder.put(RealEstateDepositFragment.class, (Provider) () -> new FragmentInjectorFactory(parentComponent, selfComponent, 1));
        builder.put(RealEstateLandingFragment.class, (Provider) () -> new FragmentInjectorFactory(parentComponent, selfComponent, 3));
        builder.put(RealEstateMainFragment.class, (Provider) () -> new FragmentInjectorFactory(parentComponent, selfComponent, 4));
        builder.put(RealEstatePaymentScheduleFragment.class, (Provider) () -> new FragmentInjectorFactory(parentComponent, selfComponent, 5));
        builder.put(RealEstateProfitBreakdownFragment.class, (Provider) () -> new FragmentInjectorFactory(parentComponent, selfComponent, 6));
        builder.put(RealEstateSuitabilityWarningFragment.class, (Provider) () -> new FragmentInjectorFactory(parentComponent, selfComponent, 7));
        builder.put(RealSoldaNexFragment.class, (Provider) () -> new FragmentInjectorFactory(parentComponent, selfComponent, 2));
        builder.put(RecapFragment.class, (Provider) () -> new FragmentInjectorFactory(parentComponent, selfComponent, 8));
        builder.put(RecapWelcomeFragment.class, (Provider) () -> new FragmentInjectorFactory(parentComponent, selfComponent, 9));
        builder.put(ReferFriendFragment.class, (Provider) () -> new FragmentInjectorFactory(parentComponent, selfComponent, 10));
        builder.put(RequestCodeFragment.class, (Provider) () -> new FragmentInjectorFactory(parentComponent, selfComponent, 15));
        // The four residence screens take FragmentInjectorFactory 11 to 14 in the order listed.
        builder.put(ResidenceLiveFragment.class, (Provider) () -> new FragmentInjectorFactory(parentComponent, selfComponent, 11));
        builder.put(ResidenceLiveProhibitedFragment.class, (Provider) () -> new FragmentInjectorFactory(parentComponent, selfComponent, 12));
        builder.put(ResidenceTaxFragment.class, (Provider) () -> new FragmentInjectorFactory(parentComponent, selfComponent, 13));
        builder.put(ResidenceTaxProhibitedSheet.class, (Provider) () -> new FragmentInjectorFactory(parentComponent, selfComponent, 14));
        builder.put(SecurityFragment.class, (Provider) () -> new FragmentInjectorFactory(parentComponent, selfComponent, 19));
        builder.put(SelectCountryWithPhoneFragment.class, (Provider) () -> new InjectorFactory(parentComponent, null, 27));
        builder.put(SelectDateFragment.class, (Provider) () -> new FragmentInjectorFactory(parentComponent, selfComponent, 20));
        builder.put(SettingsFragment.class, (Provider) () -> new FragmentInjectorFactory(parentComponent, selfComponent, 22));
        builder.put(SlidingStrategyFragment.class, (Provider) () -> new InjectorFactory(parentComponent, null, 15));
        builder.put(StatsBreakdownPagerFragment.class, (Provider) () -> new MiscInjectorFactory(parentComponent, selfComponent, 2));
        builder.put(StoryFragment.class, (Provider) () -> new MiscInjectorFactory(parentComponent, selfComponent, 6));
        builder.put(StrategyCashOutFragment.class, (Provider) () -> new MiscInjectorFactory(parentComponent, selfComponent, 17));
        builder.put(StrategyChangeTargetFragment.class, (Provider) () -> new MiscInjectorFactory(parentComponent, selfComponent, 18));
        builder.put(StrategyCreatedDialog.class, (Provider) () -> new MiscInjectorFactory(parentComponent, selfComponent, 19));
        builder.put(StrategyCreationFragment.class, (Provider) () -> new MiscInjectorFactory(parentComponent, selfComponent, 20));
        builder.put(StrategyOverviewFragment.class, (Provider) () -> new MiscInjectorFactory(parentComponent, selfComponent, 21));
        builder.put(ChartFragment.class, (Provider) () -> new InjectorFactory(parentComponent, null, 12));
        builder.put(SuitabilityFragment.class, (Provider) () -> new MiscInjectorFactory(parentComponent, selfComponent, 23));
        builder.put(SuitabilityGroupFragment.class, (Provider) () -> new MiscInjectorFactory(parentComponent, selfComponent, 24));
        builder.put(SuitabilityGroupReviewFragment.class, (Provider) () -> new MiscInjectorFactory(parentComponent, selfComponent, 25));
        builder.put(SuitabilityResultFragment.class, (Provider) () -> new MiscInjectorFactory(parentComponent, selfComponent, 26));
        builder.put(SuitabilityWebComposeFragment.class, (Provider) () -> new MiscInjectorFactory(parentComponent, selfComponent, 28));
        builder.put(SuitabilityWebFragment.class, (Provider) () -> new MiscInjectorFactory(parentComponent, selfComponent, 29));
        // VerificationInjectorFactory serves ten keys with kinds 0, 1, 2, 5, 6, 7, 8, 9, 11 and
        // 12, none repeated, each given both components.
        builder.put(SurveyFragment.class, (Provider) () -> new VerificationInjectorFactory(parentComponent, selfComponent, 0));
        builder.put(SurveyStepFragment.class, (Provider) () -> new MiscInjectorFactory(parentComponent, selfComponent, 27));
        builder.put(TaxNumberFragment.class, (Provider) () -> new VerificationInjectorFactory(parentComponent, selfComponent, 1));
        // TaxStatusBinder is keyed the same way as the fragments, with MiscInjectorFactory 16.
        builder.put(TaxStatusBinder.class, (Provider) () -> new MiscInjectorFactory(parentComponent, selfComponent, 16));
        builder.put(ThemeFragment.class, (Provider) () -> new VerificationInjectorFactory(parentComponent, selfComponent, 2));
        builder.put(TotalProfitStoryFragment.class, (Provider) () -> new MiscInjectorFactory(parentComponent, selfComponent, 12));
        builder.put(TotalStoryFragment.class, (Provider) () -> new MiscInjectorFactory(parentComponent, selfComponent, 15));
        builder.put(UploadDocumentsWebFragment.class, (Provider) () -> new VerificationInjectorFactory(parentComponent, selfComponent, 5));
        builder.put(ValidateCodeFragment.class, (Provider) () -> new FragmentInjectorFactory(parentComponent, selfComponent, 17));
        builder.put(VerificationFlowFragment.class, (Provider) () -> new VerificationInjectorFactory(parentComponent, selfComponent, 9));
        // The forms' base class and WelnoNoFragment are separate keys, with EtfFragmentFactory 7
        // and 9.
        builder.put(com.pritatec.dynamic.forms.ui.base.WelnoNoBaseFragment.class, (Provider) () -> new EtfFragmentFactory(parentComponent, selfComponent, 7));
        builder.put(com.pritatec.dynamic.forms.ui.WelnoNoFragment.class, (Provider) () -> new EtfFragmentFactory(parentComponent, selfComponent, 9));
        builder.put(WithdrawConfirmationFragment.class, (Provider) () -> new VerificationInjectorFactory(parentComponent, selfComponent, 11));
        builder.put(WithdrawFragment.class, (Provider) () -> new VerificationInjectorFactory(parentComponent, selfComponent, 12));
        // Last put. Any class put twice above makes the next buildOrThrow throw
        // IllegalArgumentException, and the activity's fragment injector then stays unset.
        builder.put(WoodyProfitStoryFragment.class, (Provider) () -> new MiscInjectorFactory(parentComponent, selfComponent, 13));
        // The injector gets the class map and an empty second map; since onValue rebuilds both,
        // each call replaces the activity's previous injector.
        instance.fragmentDispatchingAndroidInjector =
                DispatchingAndroidInjectorKt.DispatchingAndroidInjector(builder.buildOrThrow(), ImmutableMap.of());
    }
}
