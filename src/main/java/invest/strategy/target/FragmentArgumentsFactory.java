/*
 * Kotlin no-argument callback that builds a view model factory for one of eleven fragments, chosen
 * by id. Each case casts the stored fragment and function to the types that case expects, reads
 * the fragment's arguments Bundle at invoke time, and passes these three with a fixed number to
 * either NavArgsViewModelFactory or CardViewModelFactory. NavArgsViewModelFactory gets 19 to 23
 * (ids 0, 1, 5, 9 and the default), and CardViewModelFactory gets 10 to 15 (ids 2, 3, 4, 6, 7, 8),
 * each run in case order. A fragment or function of the wrong type fails only when invoke runs.
 */
package invest.strategy.target;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.pritatec.dynamic.forms.ui.WelnoNoFragment;
import com.pritatec.dynamic.forms.ui.view.dropdown.generic.fragment.NavArgsViewModelFactory;
import com.pritatec.invest.strategy.ui.overview.change.StrategyChangeTargetFragment;
import com.pritatec.loans.ui.invest.LoansManagePortfoliosFragment;
import com.pritatec.money.ui.deposit.card.CardViewModelFactory;
import com.pritatec.overview.ui.OverviewFragment;
import com.pritatec.problem.payments.overdue.ui.OverdueFragment;
import com.pritatec.verification.flow.ui.VerificationFlowFragment;

import app.binding6.DeferredInvoker;
import app.binding6.StatsFragment;
import app.countries.ui.CountryPickFactory;
import app.countries.ui.CountryPickerDialogFragment;
import app.welnono.navigation.WelnoNoCallbacks;
import app.invest.breakdown2.InvestmentsDetailsFragment;
import app.overview2.OverviewActions;
import app.strategy.nav.ManagePortfoliosActions;
import app.taxnumber.TaxNumberArgsSupplier;
import app.taxnumber.TaxNumberFragment;
import app.verification.flow.VerificationFlowFragmentHandler;
import di.marker.AccountStatementFilterFragment;
import di.marker.LazyProvider;
import overdue.OverdueFragmentLambda;
import viewmodel.U2ViewModelProvider;

import kotlin.Function;
import kotlin.jvm.functions.Function0;

public final class FragmentArgumentsFactory implements Function0 {
    /**
     * Picks the branch; the fragment and function passed in must match the types that branch casts
     * to.
     */
    public final int id;
    public final Fragment fragment;
    /**
     * Kept as the general Function type; each case casts it to its own callback or action type.
     */
    public final Function function;

    public FragmentArgumentsFactory(Fragment fragment, Function function, int i) {
        this.id = i;
        this.fragment = fragment;
        this.function = function;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // getArguments() is called on each invoke, so the factory sees the Bundle as it is then,
        // not as it was when this object was built.
        switch (this.id) {
            case 0:
                StrategyChangeTargetFragment strategyChangeTargetFragment = (StrategyChangeTargetFragment) this.fragment;
                Bundle arguments = strategyChangeTargetFragment.getArguments();
                // Id 0 pairs the change-target fragment with a StrategyTargetAction and number 19.
                return new NavArgsViewModelFactory(strategyChangeTargetFragment, (StrategyTargetAction) this.function, arguments, 19);
            case 1:
                WelnoNoFragment welnoNoFragment = (WelnoNoFragment) this.fragment;
                Bundle arguments2 = welnoNoFragment.getArguments();
                return new NavArgsViewModelFactory(welnoNoFragment, (WelnoNoCallbacks) this.function, arguments2, 20);
            case 2:
                OverviewFragment overviewFragment = (OverviewFragment) this.fragment;
                Bundle arguments3 = overviewFragment.getArguments();
                // Id 2 starts the CardViewModelFactory run at 10; ids 3, 4, 6, 7 and 8 continue it
                // up to 15.
                return new CardViewModelFactory(overviewFragment, (OverviewActions) this.function, arguments3, 10);
            case 3:
                AccountStatementFilterFragment accountStatementFilterFragment = (AccountStatementFilterFragment) this.fragment;
                Bundle arguments4 = accountStatementFilterFragment.getArguments();
                return new CardViewModelFactory(accountStatementFilterFragment, (LazyProvider) this.function, arguments4, 11);
            case 4:
                TaxNumberFragment taxNumberFragment = (TaxNumberFragment) this.fragment;
                Bundle arguments5 = taxNumberFragment.getArguments();
                return new CardViewModelFactory(taxNumberFragment, (TaxNumberArgsSupplier) this.function, arguments5, 12);
            case 5:
                VerificationFlowFragment verificationFlowFragment = (VerificationFlowFragment) this.fragment;
                Bundle arguments6 = verificationFlowFragment.getArguments();
                // Id 5 passes 21, and id 9 below passes 22, continuing the NavArgsViewModelFactory
                // numbering that ids 0 and 1 began.
                return new NavArgsViewModelFactory(verificationFlowFragment, (VerificationFlowFragmentHandler) this.function, arguments6, 21);
            case 6:
                InvestmentsDetailsFragment investmentsDetailsFragment = (InvestmentsDetailsFragment) this.fragment;
                Bundle arguments7 = investmentsDetailsFragment.getArguments();
                return new CardViewModelFactory(investmentsDetailsFragment, (U2ViewModelProvider) this.function, arguments7, 13);
            case 7:
                CountryPickerDialogFragment countryPickerDialogFragment = (CountryPickerDialogFragment) this.fragment;
                Bundle arguments8 = countryPickerDialogFragment.getArguments();
                return new CardViewModelFactory(countryPickerDialogFragment, (CountryPickFactory) this.function, arguments8, 14);
            case 8:
                StatsFragment statsFragment = (StatsFragment) this.fragment;
                Bundle arguments9 = statsFragment.getArguments();
                return new CardViewModelFactory(statsFragment, (DeferredInvoker) this.function, arguments9, 15);
            case 9:
                LoansManagePortfoliosFragment loansManagePortfoliosFragment = (LoansManagePortfoliosFragment) this.fragment;
                Bundle arguments10 = loansManagePortfoliosFragment.getArguments();
                return new NavArgsViewModelFactory(loansManagePortfoliosFragment, (ManagePortfoliosActions) this.function, arguments10, 22);
            // Any id other than 0 to 9, including negatives, is treated as the overdue screen with
            // number 23.
            default:
                OverdueFragment overdueFragment = (OverdueFragment) this.fragment;
                Bundle arguments11 = overdueFragment.getArguments();
                return new NavArgsViewModelFactory(overdueFragment, (OverdueFragmentLambda) this.function, arguments11, 23);
        }
    }
}
