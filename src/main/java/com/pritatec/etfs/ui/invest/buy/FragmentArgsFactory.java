/*
 * Picks one of twenty-nine numbered screens, or a default, and builds that screen's view-model
 * factory only when invoke is called. The caller gives the fragment, a callback or creator object
 * and a selector, and nothing is checked at that point. invoke casts both objects to the types its
 * case expects, reads the fragment's current argument bundle and passes all three, plus a fixed
 * int, to one of three factory classes. Each call builds a new factory, so nothing is cached here.
 * The selector, fragment and callback must agree, because a mismatch only shows up at invoke time
 * as a ClassCastException.
 */
package com.pritatec.etfs.ui.invest.buy;

import di.ViewModelFactory;

import kotlin.jvm.functions.Function1;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.pritatec.dynamic.forms.ui.view.dropdown.generic.fragment.NavArgsViewModelFactory;
import com.pritatec.etfs.ui.invest.buy.confirm.LanviLioConfirmationFragment;
import com.pritatec.etfs.ui.invest.sell.JalneVoFragment;
import com.pritatec.etfs.ui.invest.sell.confirm.JalneVoConfirmationFragment;
import com.pritatec.etfs.ui.landing.TorraNoFragment;
import com.pritatec.etfs.ui.main.EtfsMainFragment;
import com.pritatec.invest.strategy.ui.automated.DradaNorCreationFragment;
import com.pritatec.invest.strategy.ui.automated.CreationCallbacks;
import com.pritatec.invest.strategy.ui.creation.StrategyCreationFragment;
import com.pritatec.invest.strategy.ui.overview.StrategyOverviewFragment;
import com.pritatec.invest.strategy.ui.overview.cashout.StrategyCashOutFragment;
import com.pritatec.invest.strategy.ui.overview.StrategyOverviewCallback;
import com.pritatec.loans.ui.LoansFragment;
import com.pritatec.loans.ui.LoansViewModelCreator;
import com.pritatec.money.ui.deposit.card.DepositCardFragment;
import com.pritatec.money.ui.deposit.card.DepositCardInitializer;
import com.pritatec.money.ui.deposit.card.CardViewModelFactory;
import com.pritatec.money.ui.deposit.manual.DepositManualFragment;
import com.pritatec.money.ui.deposit.manual.DepositManualViewModelFactory;
import com.pritatec.money.ui.deposit.plaid.PlaidLandingAction;
import com.pritatec.money.ui.deposit.plaid.PlaidLandingFragment;
import com.pritatec.money.ui.withdraw.confirmation.WithdrawConfirmationFragment;
import com.pritatec.overview.ui.currency.statement.AccountStatementFragment;
import com.pritatec.overview.ui.currency.statement.select.SelectDateFragment;
import com.pritatec.overview.ui.currency.statement.select.SelectDateFragmentHandler;
import com.pritatec.problem.payments.overdue.ui.cases.OverdueCaseArgsLambda;
import com.pritatec.problem.payments.overdue.ui.cases.OverdueCaseFragment;
import com.pritatec.recap.ui.recap.RecapFragment;
import com.pritatec.residence.ui.live.ResidenceLiveFragment;
import com.pritatec.residence.ui.live.ResidenceLiveProvider;
import com.pritatec.residence.ui.tax.ResidenceTaxFragment;
import com.pritatec.residence.ui.tax.ResidenceTaxLambda;
import com.pritatec.signup.ui.legal.SignupLegalFragment;
import com.pritatec.signup.ui.legal.SignupLegalLazyProvider;
import com.pritatec.signup.ui.personal.PersonalInfoFactory;
import com.pritatec.signup.ui.personal.PersonalInfoFragment;
import com.pritatec.sms.ui.validate.ValidateCodeActions;
import com.pritatec.sms.ui.validate.ValidateCodeFragment;
import com.pritatec.suitability.ui.group.SuitabilityGroupFragment;
import com.pritatec.suitability.ui.group.review.SuitabilityGroupReviewFactory;
import com.pritatec.suitability.ui.group.review.SuitabilityGroupReviewFragment;

import docs.DocsCallback;
import app.ui.state.DocsPresenter;
import jalnevo.JalneVoLambda;
import torrano.LandingActionHandler;
import app.etfs.navigation.EtfsMainNavigation;
import invest.dradanor.ui.SlidingStrategyFragment;
import invest.dradanor.ui.SlidingStrategyLambda;
import app.deposit.ui2.StrategyCashOutFunction;
import app.strategy.creation2.StrategyCreationLambda;

import kotlin.Function;
import kotlin.jvm.functions.Function0;

/**
 * Lazily builds the view-model factory for the fragment chosen by {@code selector},
 * passing the fragment's arguments as default arguments.
 */
public final class FragmentArgsFactory implements Function0 {
    /**
     * Chooses the branch in invoke: 0 to 28 each pick their own case, and any other value,
     * negative ones included, falls to the EtfsMainFragment default.
     */
    public final int selector;
    /**
     * Its runtime class must match the selector's case, for example a DepositCardFragment for
     * selector 6, or the cast in invoke throws.
     */
    public final Fragment fragment;
    /**
     * Held under the raw kotlin Function type and cast per case, for example to
     * DepositCardInitializer for selector 6, or to LoansViewModelCreator for 3, 4 and 5.
     */
    public final Function factory;

    /**
     * Takes the selector last although it is stored first; the values are only stored, so a wrong
     * pairing is not caught here.
     */
    public FragmentArgsFactory(Fragment fragment, Function function, int i) {
        this.selector = i;
        this.fragment = fragment;
        this.factory = function;
    }

    /**
     * getArguments is read at call time rather than at construction, so arguments set on the
     * fragment after this object is built are still seen; the bundle is passed on unchanged and
     * can be null when the fragment has none.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every case ends in a constructor call with a trailing int that is distinct within its
        // factory type, but the same int can appear under two types, for example 4 for both the
        // residence tax case (CardViewModelFactory) and the strategy overview case
        // (NavArgsViewModelFactory).
        switch (this.selector) {
            case 0:
                // The fragment cast comes before the bundle is read and the callback cast comes
                // after, so a wrong fragment fails first.
                LanviLioFragment lanviLioFragment = (LanviLioFragment) this.fragment;
                Bundle bundle = lanviLioFragment.getArguments();
                // ViewModelFactory is used only by selectors 0, 1, 3, 4 and 5, with ints 25, 26,
                // 28, 27 and 29 in that order.
                return new ViewModelFactory(lanviLioFragment, (LanviLioActionHandler) this.factory, bundle, 25);
            case 1:
                DradaNorCreationFragment dradaNorCreationFragment = (DradaNorCreationFragment) this.fragment;
                Bundle bundle2 = dradaNorCreationFragment.getArguments();
                return new ViewModelFactory(dradaNorCreationFragment, (CreationCallbacks) this.factory, bundle2, 26);
            // NavArgsViewModelFactory serves selectors 2, 9 to 12, 17, 18, 20, 22 to 24, 26 to 28
            // and the default, with ints 4 to 18 in that order, so inserting a case means shifting
            // those ints with care.
            case 2:
                StrategyOverviewFragment strategyOverviewFragment = (StrategyOverviewFragment) this.fragment;
                Bundle bundle3 = strategyOverviewFragment.getArguments();
                return new NavArgsViewModelFactory(strategyOverviewFragment, (StrategyOverviewCallback) this.factory, bundle3, 4);
            // Cases 3, 4 and 5 take the same fragment and creator types and differ only in the int
            // passed on, so swapping these selectors changes the result without any cast error.
            case 3:
                LoansFragment loansFragment = (LoansFragment) this.fragment;
                Bundle bundle4 = loansFragment.getArguments();
                return new ViewModelFactory(loansFragment, (LoansViewModelCreator) this.factory, bundle4, 28);
            case 4:
                LoansFragment loansFragment2 = (LoansFragment) this.fragment;
                Bundle bundle5 = loansFragment2.getArguments();
                return new ViewModelFactory(loansFragment2, (LoansViewModelCreator) this.factory, bundle5, 27);
            case 5:
                LoansFragment loansFragment3 = (LoansFragment) this.fragment;
                Bundle bundle6 = loansFragment3.getArguments();
                return new ViewModelFactory(loansFragment3, (LoansViewModelCreator) this.factory, bundle6, 29);
            // CardViewModelFactory serves selectors 6, 7, 8, 13 to 16, 19, 21 and 25, with ints 0
            // to 9 in selector order.
            case 6:
                DepositCardFragment depositCardFragment = (DepositCardFragment) this.fragment;
                Bundle bundle7 = depositCardFragment.getArguments();
                return new CardViewModelFactory(depositCardFragment, (DepositCardInitializer) this.factory, bundle7, 0);
            case 7:
                DepositManualFragment depositManualFragment = (DepositManualFragment) this.fragment;
                Bundle bundle8 = depositManualFragment.getArguments();
                return new CardViewModelFactory(depositManualFragment, (DepositManualViewModelFactory) this.factory, bundle8, 1);
            case 8:
                PlaidLandingFragment plaidLandingFragment = (PlaidLandingFragment) this.fragment;
                Bundle bundle9 = plaidLandingFragment.getArguments();
                return new CardViewModelFactory(plaidLandingFragment, (PlaidLandingAction) this.factory, bundle9, 2);
            // Cases 9 and 10 cast only to the plain one-argument Function1; because of generic
            // erasure, any such function passes the cast, whatever parameter type it really
            // expects.
            case 9:
                WithdrawConfirmationFragment withdrawConfirmationFragment = (WithdrawConfirmationFragment) this.fragment;
                Bundle bundle10 = withdrawConfirmationFragment.getArguments();
                return new NavArgsViewModelFactory(withdrawConfirmationFragment, (Function1) this.factory, bundle10, 5);
            case 10:
                AccountStatementFragment accountStatementFragment = (AccountStatementFragment) this.fragment;
                Bundle bundle11 = accountStatementFragment.getArguments();
                return new NavArgsViewModelFactory(accountStatementFragment, (Function1) this.factory, bundle11, 6);
            case 11:
                SelectDateFragment selectDateFragment = (SelectDateFragment) this.fragment;
                Bundle bundle12 = selectDateFragment.getArguments();
                return new NavArgsViewModelFactory(selectDateFragment, (SelectDateFragmentHandler) this.factory, bundle12, 7);
            case 12:
                OverdueCaseFragment overdueCaseFragment = (OverdueCaseFragment) this.fragment;
                Bundle bundle13 = overdueCaseFragment.getArguments();
                return new NavArgsViewModelFactory(overdueCaseFragment, (OverdueCaseArgsLambda) this.factory, bundle13, 8);
            case 13:
                ResidenceLiveFragment residenceLiveFragment = (ResidenceLiveFragment) this.fragment;
                Bundle bundle14 = residenceLiveFragment.getArguments();
                return new CardViewModelFactory(residenceLiveFragment, (ResidenceLiveProvider) this.factory, bundle14, 3);
            case 14:
                ResidenceTaxFragment residenceTaxFragment = (ResidenceTaxFragment) this.fragment;
                Bundle bundle15 = residenceTaxFragment.getArguments();
                return new CardViewModelFactory(residenceTaxFragment, (ResidenceTaxLambda) this.factory, bundle15, 4);
            case 15:
                SignupLegalFragment signupLegalFragment = (SignupLegalFragment) this.fragment;
                Bundle bundle16 = signupLegalFragment.getArguments();
                return new CardViewModelFactory(signupLegalFragment, (SignupLegalLazyProvider) this.factory, bundle16, 5);
            case 16:
                PersonalInfoFragment personalInfoFragment = (PersonalInfoFragment) this.fragment;
                Bundle bundle17 = personalInfoFragment.getArguments();
                return new CardViewModelFactory(personalInfoFragment, (PersonalInfoFactory) this.factory, bundle17, 6);
            case 17:
                ValidateCodeFragment validateCodeFragment = (ValidateCodeFragment) this.fragment;
                Bundle bundle18 = validateCodeFragment.getArguments();
                return new NavArgsViewModelFactory(validateCodeFragment, (ValidateCodeActions) this.factory, bundle18, 9);
            case 18:
                SuitabilityGroupFragment suitabilityGroupFragment = (SuitabilityGroupFragment) this.fragment;
                Bundle bundle19 = suitabilityGroupFragment.getArguments();
                return new NavArgsViewModelFactory(suitabilityGroupFragment, (kotlin.jvm.functions.Function1) this.factory, bundle19, 10);
            case 19:
                SuitabilityGroupReviewFragment suitabilityGroupReviewFragment = (SuitabilityGroupReviewFragment) this.fragment;
                Bundle bundle20 = suitabilityGroupReviewFragment.getArguments();
                return new CardViewModelFactory(suitabilityGroupReviewFragment, (SuitabilityGroupReviewFactory) this.factory, bundle20, 7);
            case 20:
                LanviLioConfirmationFragment lanviLioConfirmationFragment = (LanviLioConfirmationFragment) this.fragment;
                Bundle bundle21 = lanviLioConfirmationFragment.getArguments();
                // The factory must be a one-argument function here and in cases 18, 22 and 26,
                // although the fragment types differ.
                return new NavArgsViewModelFactory(lanviLioConfirmationFragment, (kotlin.jvm.functions.Function1) this.factory, bundle21, 11);
            case 21:
                SlidingStrategyFragment slidingStrategyFragment = (SlidingStrategyFragment) this.fragment;
                Bundle bundle22 = slidingStrategyFragment.getArguments();
                return new CardViewModelFactory(slidingStrategyFragment, (SlidingStrategyLambda) this.factory, bundle22, 8);
            case 22:
                RecapFragment recapFragment = (RecapFragment) this.fragment;
                Bundle bundle23 = recapFragment.getArguments();
                return new NavArgsViewModelFactory(recapFragment, (kotlin.jvm.functions.Function1) this.factory, bundle23, 12);
            case 23:
                JalneVoFragment jalneVoFragment = (JalneVoFragment) this.fragment;
                Bundle bundle24 = jalneVoFragment.getArguments();
                return new NavArgsViewModelFactory(jalneVoFragment, (JalneVoLambda) this.factory, bundle24, 13);
            case 24:
                StrategyCreationFragment strategyCreationFragment = (StrategyCreationFragment) this.fragment;
                Bundle bundle25 = strategyCreationFragment.getArguments();
                return new NavArgsViewModelFactory(strategyCreationFragment, (StrategyCreationLambda) this.factory, bundle25, 14);
            // The object stored as fragment for selector 25 must be a DocsPresenter, and the
            // callback a DocsCallback.
            case 25:
                DocsPresenter docsPresenter = (DocsPresenter) this.fragment;
                Bundle bundle26 = docsPresenter.getArguments();
                return new CardViewModelFactory(docsPresenter, (DocsCallback) this.factory, bundle26, 9);
            case 26:
                JalneVoConfirmationFragment jalneVoConfirmationFragment = (JalneVoConfirmationFragment) this.fragment;
                Bundle bundle27 = jalneVoConfirmationFragment.getArguments();
                return new NavArgsViewModelFactory(jalneVoConfirmationFragment, (kotlin.jvm.functions.Function1) this.factory, bundle27, 15);
            case 27:
                TorraNoFragment torraNoFragment = (TorraNoFragment) this.fragment;
                Bundle bundle28 = torraNoFragment.getArguments();
                return new NavArgsViewModelFactory(torraNoFragment, (LandingActionHandler) this.factory, bundle28, 16);
            case 28:
                StrategyCashOutFragment strategyCashOutFragment = (StrategyCashOutFragment) this.fragment;
                Bundle bundle29 = strategyCashOutFragment.getArguments();
                return new NavArgsViewModelFactory(strategyCashOutFragment, (StrategyCashOutFunction) this.factory, bundle29, 17);
            // Any selector outside 0 to 28 lands here rather than being rejected, and it succeeds
            // only if the fragment is an EtfsMainFragment and the callback an EtfsMainNavigation.
            default:
                EtfsMainFragment etfsMainFragment = (EtfsMainFragment) this.fragment;
                Bundle bundle30 = etfsMainFragment.getArguments();
                return new NavArgsViewModelFactory(etfsMainFragment, (EtfsMainNavigation) this.factory, bundle30, 18);
        }
    }
}
