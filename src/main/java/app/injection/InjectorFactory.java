/*
 * Creates the Android injector for one of thirty-one activity, fragment or screen types, chosen by
 * an index fixed when the factory is built. Method a casts the incoming object to the type that
 * index stands for, so a wrong object fails with ClassCastException. It then returns a new
 * injector built on the shared AppComponent, usually with a small number that tells apart the
 * targets served by the same injector class. Nothing is cached, so every call builds a fresh
 * injector.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.ui.adapters.DocsFragment;
import dradanor.creation.DradaNorFragment;
import app.bonds.BondsSuitabilityWarningFragment;
import app.login.challenge.ChallengeFragment;
import app.countries.ui.CountryPickerDialogFragment;
import app.strategy.creation.InvestmentPerLoanFragment;
import diversification2.DiversificationFragment;
import app.strategy2.DradaNorEditFragment;
import app.strategy.automated.CasNameFragment;
import com.pritatec.invest.strategy.ui.overview.StrategyOverviewFragment;
import strategy.automated.preload.DradaNorCreationPreloadFragment;
import intro.ChartFragment;
import invest.dradanor.ui.SlidingStrategyFragment;
import di.marker.AccountStatementFilterFragment;
import app.state.StateHolder;
import com.pritatec.account.ui.AccountFragment;
import com.pritatec.account.ui.removal.AccountRemovalActivity;
import com.pritatec.bonds.ui.dashboard.BondsDashboardFragment;
import com.pritatec.bonds.ui.dashboard.breakdown.BondsProfitBreakdownScreen;
import com.pritatec.bonds.ui.invest.BondBuyFragment;
import com.pritatec.bonds.ui.invest.available.BondsAvailableFragment;
import com.pritatec.bonds.ui.invest.confirm.BondBuyConfirmationFragment;
import com.pritatec.bonds.ui.invest.details.BondDetailsFragment;
import com.pritatec.bonds.ui.landing.BondsLandingFragment;
import com.pritatec.loans.ui.priority.ChangeLoansPriorityFragment;
import com.pritatec.bonds.ui.main.BondsMainFragment;
import com.pritatec.core.ui.login.setup.biometry.activate.BiometryActivateFragment;
import com.pritatec.countries.ui.phone.SelectCountryWithPhoneFragment;
import com.pritatec.invest.strategy.ui.automated.DradaNorCreationFragment;
import com.pritatec.invest.strategy.ui.automated.edit.step.DradaNorEditStepFragment;
import com.pritatec.overview.ui.currency.statement.AccountStatementFragment;
import com.pritatec.problem.payments.overdue.ui.updates.CaseUpdatesScreen;

public final class InjectorFactory implements Ge.a_2 {

    /**
     * Picks the branch in a. Index 29 has no case of its own and goes to the default branch like
     * any index not listed.
     */
    public final int index;
    public final AppComponent component;

    /**
     * The middle argument is accepted and then dropped; only the component and the index are kept.
     */
    public InjectorFactory(AppComponent component, @SuppressWarnings("unused") Ge.b_2 unused, int index) {
        this.index = index;
        this.component = component;
    }

    /**
     * Shorthand for index 1, so a returns an AccountRemovalActivityInjector.
     */
    public InjectorFactory(AppComponent component) {
        index = 1;
        this.component = component;
    }

    /**
     * Two calls with the same argument yield two distinct injectors. A null argument gets through
     * every cast, because casting null never throws, and still receives the injector for its
     * index.
     */
    @Override
    public AndroidInjector<Object> a(Object arg) {
        // Each index stands for one injection target type; the cast checks the target.
        switch (index) {
            // Several injector classes recur with a different number each time. FragmentInjector
            // takes 0 to 4 in cases 2, 8, 14, 19 and 26, and FragmentMembersInjector takes 0 to 4
            // in cases 3, 9, 15, 20 and 27. When cases are changed, a case's class and number must
            // move together.
            case 0:
                {
                    AccountFragment fragment = (AccountFragment) arg;
                    // AppScreenInjector is chosen by named constants instead of bare numbers:
                    // ACCOUNT here, DRADANOR_PRELOAD in case 7 and BIOMETRY_ACTIVATE in case 16.
                    return new AppScreenInjector(component, AppScreenInjector.ACCOUNT);
                }
            case 1:
                {
                    AccountRemovalActivity activity = (AccountRemovalActivity) arg;
                    // Like StateHolder in case 18, this injector is built from the component
                    // alone, without a number.
                    return new AccountRemovalActivityInjector(component);
                }
            case 2:
                {
                    AccountStatementFilterFragment fragment = (AccountStatementFilterFragment) arg;
                    return new FragmentInjector(component, 0);
                }
            case 3:
                {
                    AccountStatementFragment fragment = (AccountStatementFragment) arg;
                    return new FragmentMembersInjector(component, 0);
                }
            case 4:
                {
                    DocsFragment fragment = (DocsFragment) arg;
                    return new ScreenMembersInjector(component, 0);
                }
            // The name is fully qualified because the simple name DradaNorFragment is already
            // imported from dradanor.creation for case 11. The two cases cast to different
            // classes.
            case 5:
                {
                    // The automated strategy's summary step (what FragmentMembersInjector2 kind 0 injects).
                    app.di.DradaNorFragment fragment = (app.di.DradaNorFragment) arg;
                    return new FragmentMembersInjector2(component, 0);
                }
            case 6:
                {
                    DradaNorCreationFragment fragment = (DradaNorCreationFragment) arg;
                    return new FragmentInjectorFactory2(component, 0);
                }
            case 7:
                {
                    DradaNorCreationPreloadFragment fragment = (DradaNorCreationPreloadFragment) arg;
                    return new AppScreenInjector(component, AppScreenInjector.DRADANOR_PRELOAD);
                }
            case 8:
                {
                    DiversificationFragment fragment = (DiversificationFragment) arg;
                    return new FragmentInjector(component, 1);
                }
            case 9:
                {
                    DradaNorEditFragment fragment = (DradaNorEditFragment) arg;
                    return new FragmentMembersInjector(component, 1);
                }
            case 10:
                {
                    DradaNorEditStepFragment fragment = (DradaNorEditStepFragment) arg;
                    return new FragmentMembersInjector2(component, 1);
                }
            case 11:
                {
                    // This DradaNorFragment is the imported dradanor.creation class, not the
                    // app.di class of case 5.
                    DradaNorFragment fragment = (DradaNorFragment) arg;
                    return new FragmentInjectorFactory2(component, 1);
                }
            case 12:
                {
                    ChartFragment fragment = (ChartFragment) arg;
                    // FragmentMembersInjector3 takes 0 here and 1 in case 25.
                    return new FragmentMembersInjector3(component, 0);
                }
            case 13:
                {
                    InvestmentPerLoanFragment fragment = (InvestmentPerLoanFragment) arg;
                    // FragmentMembersInjector4 takes 0 here, 1 in case 17 and 2 in case 23.
                    return new FragmentMembersInjector4(component, 0);
                }
            case 14:
                {
                    CasNameFragment fragment = (CasNameFragment) arg;
                    return new FragmentInjector(component, 2);
                }
            case 15:
                {
                    SlidingStrategyFragment fragment = (SlidingStrategyFragment) arg;
                    return new FragmentMembersInjector(component, 2);
                }
            case 16:
                {
                    BiometryActivateFragment fragment = (BiometryActivateFragment) arg;
                    return new AppScreenInjector(component, AppScreenInjector.BIOMETRY_ACTIVATE);
                }
            case 17:
                {
                    BondBuyConfirmationFragment fragment = (BondBuyConfirmationFragment) arg;
                    return new FragmentMembersInjector4(component, 1);
                }
            case 18:
                {
                    BondBuyFragment fragment = (BondBuyFragment) arg;
                    // The only case that returns a StateHolder, given the component and nothing
                    // else.
                    return new StateHolder(component);
                }
            case 19:
                {
                    BondDetailsFragment fragment = (BondDetailsFragment) arg;
                    return new FragmentInjector(component, 3);
                }
            case 20:
                {
                    BondsAvailableFragment fragment = (BondsAvailableFragment) arg;
                    return new FragmentMembersInjector(component, 3);
                }
            case 21:
                {
                    BondsDashboardFragment fragment = (BondsDashboardFragment) arg;
                    return new FragmentMembersInjector2(component, 2);
                }
            case 22:
                {
                    BondsLandingFragment fragment = (BondsLandingFragment) arg;
                    return new FragmentInjectorFactory2(component, 2);
                }
            case 23:
                {
                    BondsMainFragment fragment = (BondsMainFragment) arg;
                    return new FragmentMembersInjector4(component, 2);
                }
            case 24:
                {
                    // ScreenMembersInjector takes 0, 1 and 2 in cases 4, 24 and 28.
                    BondsProfitBreakdownScreen screen = (BondsProfitBreakdownScreen) arg;
                    return new ScreenMembersInjector(component, 1);
                }
            case 25:
                {
                    BondsSuitabilityWarningFragment fragment = (BondsSuitabilityWarningFragment) arg;
                    return new FragmentMembersInjector3(component, 1);
                }
            case 26:
                {
                    CountryPickerDialogFragment fragment = (CountryPickerDialogFragment) arg;
                    return new FragmentInjector(component, 4);
                }
            case 27:
                {
                    SelectCountryWithPhoneFragment fragment = (SelectCountryWithPhoneFragment) arg;
                    return new FragmentMembersInjector(component, 4);
                }
            case 28:
                {
                    CaseUpdatesScreen screen = (CaseUpdatesScreen) arg;
                    return new ScreenMembersInjector(component, 2);
                }
            case 30:
                {
                    ChangeLoansPriorityFragment fragment = (ChangeLoansPriorityFragment) arg;
                    // FragmentInjectorFactory2 takes 0 to 3 in cases 6, 11, 22 and 30.
                    return new FragmentInjectorFactory2(component, 3);
                }
            // Any other index (29, above 30 or below 0) is treated as ChallengeFragment. An out-of-range index
            // therefore fails only when the argument is not a ChallengeFragment.
            default:
                {
                    ChallengeFragment fragment = (ChallengeFragment) arg;
                    // Number 3 completes FragmentMembersInjector2's series, which uses 0, 1 and 2
                    // in cases 5, 10 and 21.
                    return new FragmentMembersInjector2(component, 3);
                }
        }
    }
}
