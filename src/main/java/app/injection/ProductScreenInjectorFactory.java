/*
 * Builds, for one product screen fixed by the id given at construction, the object that fills that
 * screen's fragment fields from the shared AppComponent. createObserver switches on the id and
 * casts the passed object to the fragment type that id expects. It then returns either a members
 * injector built from the component and a selector number, or, for three ids, a lambda that sets
 * the analytics manager, view model provider and view-model factory holder itself. OVERDUE and any
 * id outside the constants fall through to the default branch. Each call returns a new object, and
 * nothing is cached between calls.
 */
package app.injection;

import app.callbacks2.ObserverFactory;
import app.callbacks2.ValueObserver;
import app.checkout.CheckoutSessionListener;
import app.checkout.ViewModelProviderFactory;
import app.provider2.AnalyticsManager;
import base.NoDependencies;

import com.pritatec.etfs.ui.dashboard.EtfsDashboardFragment;
import com.pritatec.lei.ui.warning.enter.EnterLeiCodeFragment;
import com.pritatec.etfs.ui.dashboard.orders.historical.details.EtfOrdersHistoricalDetailsFragment;
import com.pritatec.etfs.ui.invest.buy.DynamicRebalancingBottomSheetFragment;
import com.pritatec.etfs.ui.invest.buy.LanviLioFragment;
import com.pritatec.etfs.ui.invest.buy.confirm.LanviLioConfirmationFragment;
import com.pritatec.etfs.ui.invest.sell.JalneVoFragment;
import com.pritatec.etfs.ui.invest.sell.confirm.JalneVoConfirmationFragment;
import com.pritatec.etfs.ui.landing.TorraNoFragment;
import com.pritatec.etfs.ui.main.EtfsMainFragment;
import com.pritatec.estate.ui.dashboard.RealEstateDashboardFragment;
import com.pritatec.estate.ui.invest.available.RealEstateAvailableFragment;
import com.pritatec.loans.ui.invest.LoansManagePortfoliosFragment;
import com.pritatec.loans.ui.investments.diversification.DiversificationScoreFragment;
import com.pritatec.invest.stats.ui.loanStatus.pager.LoanStatusPagerFragment;
import app.binding6.StatsFragment;
import app.ui.compose.DiversificationScoreInfoFragment;
import com.pritatec.loans.ui.never.LoansNeverInvestedFragment;
import com.pritatec.loans.ui.returns.details.LoansReturnsDetailsFragment;
import com.pritatec.problem.payments.overdue.ui.OverdueFragment;
import com.pritatec.problem.payments.overdue.ui.cases.OverdueCaseFragment;

/**
 * Injector factory of the product screens whose members injectors exist (FragmentInjector 10,
 * FragmentMembersInjector3 6, FragmentMembersInjector4 10, FragmentInjectorFactory2 9) and that no
 * other factory of ActivityComponent's map creates: the ETF dashboard, an ETF order's details, the
 * overdue loans screen, one overdue case, the never-invested loans screen (FragmentMembersInjector 12) and the loans
 * manage-portfolios screen (FragmentInjector 13), the loans return details (FragmentMembersInjector2 10), the
 * diversification score (FragmentInjector 8) and its info sheet (FragmentMembersInjector3 5), the loan status pager
 * and its pages (FragmentMembersInjector4 9); the ETF
 * main, landing, buy and sell screens with their confirmations, the real-estate offers and dashboard, and the LEI code
 * sheet. Works like
 * MiscInjectorFactory: the id fixed at construction picks the injector.
 */
public final class ProductScreenInjectorFactory implements ObserverFactory {
    /**
     * The ids run from 0 to 20 without gaps, and each has its own case except OVERDUE (2), which
     * the default branch serves. A new id needs both a constant and a case, or it too lands in the
     * default branch and is cast to OverdueFragment.
     */
    public static final int ETFS_DASHBOARD = 0;
    public static final int ETF_ORDER_DETAILS = 1;
    public static final int OVERDUE = 2;
    public static final int OVERDUE_CASE = 3;
    public static final int LOANS_NEVER_INVESTED = 4;
    public static final int ETFS_MAIN = 5;
    public static final int ETFS_LANDING = 6;
    public static final int ETF_BUY = 7;
    public static final int ETF_BUY_CONFIRMATION = 8;
    public static final int ETF_SELL = 9;
    public static final int ETF_SELL_CONFIRMATION = 10;
    public static final int DYNAMIC_REBALANCING = 11;
    public static final int REAL_ESTATE_AVAILABLE = 12;
    public static final int REAL_ESTATE_DASHBOARD = 13;
    public static final int LOANS_MANAGE_PORTFOLIOS = 14;
    public static final int LEI_CODE = 15;
    public static final int LOANS_RETURNS_DETAILS = 16;
    public static final int DIVERSIFICATION_SCORE = 17;
    public static final int DIVERSIFICATION_SCORE_INFO = 18;
    public static final int LOAN_STATUS_PAGER = 19;
    public static final int LOAN_STATUS_PAGE = 20;

    /**
     * Read on every createObserver call; since it is final, one factory instance always yields the
     * same kind of injector.
     */
    public final int id;
    /**
     * Passed as is to every injector; the three lambda branches capture it and read its providers
     * only when the returned lambda runs, not when createObserver returns.
     */
    public final AppComponent component;

    /**
     * Stores the id unchecked; an out-of-range value only shows up when createObserver falls into
     * the default branch.
     */
    public ProductScreenInjectorFactory(AppComponent appComponent, int i) {
        this.id = i;
        this.component = appComponent;
    }

    // The cast checks the instance type before an injector exists.
    @Override
    public final ValueObserver createObserver(Object obj) {
        switch (this.id) {
            case ETFS_DASHBOARD:
                EtfsDashboardFragment etfsDashboardFragment = (EtfsDashboardFragment) obj;
                // The number is the injector class's own selector, unrelated to this factory's id:
                // ETFS_DASHBOARD (0) yields FragmentInjector 10. The same number can stand for
                // another screen in another class, as 9 does for FragmentInjector (buy
                // confirmation) and FragmentMembersInjector (landing).
                return new FragmentInjector(component, 10);
            case ETF_ORDER_DETAILS:
                EtfOrdersHistoricalDetailsFragment detailsFragment = (EtfOrdersHistoricalDetailsFragment) obj;
                return new FragmentMembersInjector3(component, 6);
            case OVERDUE_CASE:
                OverdueCaseFragment overdueCaseFragment = (OverdueCaseFragment) obj;
                return new FragmentInjectorFactory2(component, 9);
            case LOANS_NEVER_INVESTED:
                LoansNeverInvestedFragment neverInvestedFragment = (LoansNeverInvestedFragment) obj;
                return new FragmentMembersInjector(component, 12);
            case ETFS_MAIN:
                EtfsMainFragment etfsMainFragment = (EtfsMainFragment) obj;
                return new FragmentMembersInjector2(component, 7);
            case ETFS_LANDING:
                TorraNoFragment torraNoFragment = (TorraNoFragment) obj;
                return new FragmentMembersInjector(component, 9);
            case ETF_BUY:
                LanviLioFragment lanviLioFragment = (LanviLioFragment) obj;
                return new FragmentMembersInjector(component, 8);
            case ETF_BUY_CONFIRMATION:
                LanviLioConfirmationFragment buyConfirmationFragment = (LanviLioConfirmationFragment) obj;
                return new FragmentInjector(component, 9);
            case ETF_SELL:
                JalneVoFragment jalneVoFragment = (JalneVoFragment) obj;
                return new FragmentMembersInjector4(component, 6);
            case ETF_SELL_CONFIRMATION:
                JalneVoConfirmationFragment sellConfirmationFragment = (JalneVoConfirmationFragment) obj;
                return new FragmentInjectorFactory2(component, 7);
            case DYNAMIC_REBALANCING:
                // The buy screen's option sheet: no members injector holds it; it takes the shared fields only.
                return instance -> {
                    // In the lambda branches obj is never looked at; the cast applies to the
                    // object later handed to the lambda, so a wrong type fails at injection rather
                    // than in createObserver.
                    DynamicRebalancingBottomSheetFragment sheet = (DynamicRebalancingBottomSheetFragment) instance;
                    // apiProvider.get() runs on each injection, so every sheet injected by the
                    // same lambda gets whatever the provider returns on that call.
                    sheet.analyticsManager = (AnalyticsManager) component.apiProvider.get();
                    // NoDependencies.INSTANCE is the only argument here, where LEI_CODE passes a
                    // ServiceProvider over component providers.
                    sheet.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
                    sheet.vmFactory = new CheckoutSessionListener();
                };
            case LEI_CODE:
                // The LEI code sheet of the bonds and ETF screens: no members injector holds it. Its view model is
                // app.dispatch3.ServiceProvider's index 8 (strings, the LEI interactor, schedulers, data changes).
                return instance -> {
                    EnterLeiCodeFragment sheet = (EnterLeiCodeFragment) instance;
                    sheet.analyticsManager = (AnalyticsManager) component.apiProvider.get();
                    // The four providers go to ServiceProvider as provider objects, not their
                    // values, with 8 as its selector; they are positional, so their order must
                    // match its constructor.
                    sheet.vmProviderFactory = new ViewModelProviderFactory(new app.dispatch3.ServiceProvider(
                            component.dataSource, component.hapticProvider, component.navigationProvider, component.stringProvider, 8));
                    sheet.vmFactory = new CheckoutSessionListener();
                };
            case REAL_ESTATE_AVAILABLE:
                RealEstateAvailableFragment availableFragment = (RealEstateAvailableFragment) obj;
                // REAL_ESTATE_AVAILABLE (12) maps to FragmentInjector 15; no formula links ids to
                // selectors, so each pair has to be read from its case.
                return new FragmentInjector(component, 15);
            case REAL_ESTATE_DASHBOARD:
                RealEstateDashboardFragment realEstateDashboardFragment = (RealEstateDashboardFragment) obj;
                return new FragmentMembersInjector(component, 14);
            case LOANS_MANAGE_PORTFOLIOS:
                LoansManagePortfoliosFragment managePortfoliosFragment = (LoansManagePortfoliosFragment) obj;
                return new FragmentInjector(component, 13);
            case LOANS_RETURNS_DETAILS:
                LoansReturnsDetailsFragment returnsDetailsFragment = (LoansReturnsDetailsFragment) obj;
                return new FragmentMembersInjector2(component, 10);
            case DIVERSIFICATION_SCORE:
                DiversificationScoreFragment diversificationScoreFragment = (DiversificationScoreFragment) obj;
                return new FragmentInjector(component, 8);
            case DIVERSIFICATION_SCORE_INFO:
                DiversificationScoreInfoFragment diversificationScoreInfoFragment = (DiversificationScoreInfoFragment) obj;
                return new FragmentMembersInjector3(component, 5);
            case LOAN_STATUS_PAGER:
                // The loan status pages' host: no members injector holds it; it takes the shared fields only.
                return instance -> {
                    // The same three fields as the dynamic rebalancing lambda, set in the same
                    // order; LOAN_STATUS_PAGE is a separate id with its own members injector.
                    LoanStatusPagerFragment pager = (LoanStatusPagerFragment) instance;
                    pager.analyticsManager = (AnalyticsManager) component.apiProvider.get();
                    pager.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
                    pager.vmFactory = new CheckoutSessionListener();
                };
            case LOAN_STATUS_PAGE:
                // LOAN_STATUS_PAGE and the default branch both use FragmentMembersInjector4, with
                // selectors 9 and 10.
                StatsFragment statsFragment = (StatsFragment) obj;
                return new FragmentMembersInjector4(component, 9);
            default:
                // Reached for OVERDUE (2) and for any id without a case, including values below 0
                // or above 20; such an id still needs an OverdueFragment, or the cast throws
                // ClassCastException.
                OverdueFragment overdueFragment = (OverdueFragment) obj;
                return new FragmentMembersInjector4(component, 10);
        }
    }
}
