package app.injection;

import app.callbacks2.ObserverFactory;
import app.callbacks2.ValueObserver;

import com.pritatec.etfs.ui.dashboard.EtfsDashboardFragment;
import com.pritatec.etfs.ui.dashboard.orders.historical.details.EtfOrdersHistoricalDetailsFragment;
import com.pritatec.loans.ui.invest.LoansManagePortfoliosFragment;
import com.pritatec.loans.ui.never.LoansNeverInvestedFragment;
import com.pritatec.problem.payments.overdue.ui.OverdueFragment;
import com.pritatec.problem.payments.overdue.ui.cases.OverdueCaseFragment;

/**
 * Injector factory of the product screens whose members injectors exist (FragmentInjector 10,
 * FragmentMembersInjector3 6, FragmentMembersInjector4 10, FragmentInjectorFactory2 9) and that no
 * other factory of ActivityComponent's map creates: the ETF dashboard, an ETF order's details, the
 * overdue loans screen, one overdue case, the never-invested loans screen (FragmentMembersInjector 12) and the loans
 * manage-portfolios screen (FragmentInjector 13). Works like MiscInjectorFactory: the id fixed at construction picks the injector.
 */
public final class ProductScreenInjectorFactory implements ObserverFactory {
    public static final int ETFS_DASHBOARD = 0;
    public static final int ETF_ORDER_DETAILS = 1;
    public static final int OVERDUE = 2;
    public static final int OVERDUE_CASE = 3;
    public static final int LOANS_NEVER_INVESTED = 4;
    public static final int LOANS_MANAGE_PORTFOLIOS = 5;

    public final int id;
    public final AppComponent component;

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
            case LOANS_MANAGE_PORTFOLIOS:
                LoansManagePortfoliosFragment managePortfoliosFragment = (LoansManagePortfoliosFragment) obj;
                return new FragmentInjector(component, 13);
            default:
                OverdueFragment overdueFragment = (OverdueFragment) obj;
                return new FragmentMembersInjector4(component, 10);
        }
    }
}
