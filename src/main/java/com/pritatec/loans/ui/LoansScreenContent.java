/*
 * Composable body for the loans screen, called by Compose with a Composer and an int of change
 * flags. On each pass it hands three view model fields to c2.d_2.a and reads State values back. It
 * then builds the click and navigation callbacks and passes them, with the reload subject, to
 * LoansUiHelpers.LoansScreen. Callbacks that capture the fragment or the ComposeView are kept in
 * remember slots, so recomposition reuses the same objects until a captured instance changes. The
 * fragment and the view, supplied at construction, are the only state it holds.
 */
package com.pritatec.loans.ui;

import androidx.compose.runtime.State;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewModelLazy;

import account.portfolio.LoansSortValue;
import account.portfolio.PortfolioViewModel;
import account.portfolio.StatsClicks;
import app.account.analytics.CompositeAnalytics;
import app.account.distribution.ChartClicks;
import app.account.distribution.DistributionViewModel;
import app.account.distribution.LoansFilterValue;
import app.common.LoansUiHelpers;
import app.ui.screen.ComposeViewCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class LoansScreenContent implements Function2 {

    public final LoansFragment fragment;

    public final ComposeView composeView;

    public LoansScreenContent(LoansFragment loansFragment, ComposeView composeView) {
        this.fragment = loansFragment;
        this.composeView = composeView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The early return happens only when the low two bits of the flags equal 2 and
        // composerImpl.getSkipping() is true. It returns before any state is read.
        if ((((Number) obj2).intValue() & 3) == 2) {
            Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
                // skipToGroupEnd moves past this group's stored slots, so the previous output
                // stays on screen unchanged.
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }

        LoansFragment loansFragment = fragment;
        ViewModelLazy loansViewModelLazy = loansFragment.loansViewModel;

        // Each view model is fetched through its ViewModelLazy on every pass. getValue creates the
        // view model the first time and returns the same one afterwards.
        State loansStateHolder = c2.d_2.a(
                ((LoansViewModel) loansViewModelLazy.getValue()).stateView,
                composer);

        State filterStateHolder = c2.d_2.a(
                ((DistributionViewModel) loansFragment.portfolioViewModel.getValue()).stateFlowAlias,
                composer);

        State sortStateHolder = c2.d_2.a(
                ((PortfolioViewModel) loansFragment.investmentsViewModel.getValue()).stateStream,
                composer);

        // The loans state is cast to LoansPreviewState, so any value the view model emits must be
        // of that type or this cast throws.
        LoansPreviewState loansState = (LoansPreviewState) loansStateHolder.getValue();
        CompositeAnalytics analytics = loansFragment.getAnalytics();
        LoansFilterValue loansFilterValue = (LoansFilterValue) filterStateHolder.getValue();
        Composer composerImpl = (Composer) composer;
        // Each start/endReplaceGroup block acts as a remember. The callback is rebuilt only when
        // changedInstance reports a new captured object or the slot still holds W.l_2.a, and
        // updateRememberedValue stores it for later passes. rememberedValue reads by position, so
        // these blocks must run in this order on every pass.
        composerImpl.startReplaceGroup(5004770);
        boolean changedInfo = composerImpl.changedInstance(loansFragment);
        Object rememberedInfo = composerImpl.rememberedValue();
        Object emptyMarker = W.l_2.a;
        if (changedInfo || rememberedInfo == emptyMarker) {
            rememberedInfo = new LoansFragmentCallback(loansFragment, 1);
            composerImpl.updateRememberedValue(rememberedInfo);
        }
        Function1 info = (Function1) rememberedInfo;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(-1633490746);
        boolean changedFragmentForDetails = composerImpl.changedInstance(loansFragment);
        ComposeView composeView = this.composeView;
        // The bitwise | makes both changedInstance calls run even when the first is true, since
        // each one compares against and records its own slot.
        boolean changedDetails = changedFragmentForDetails | composerImpl.changedInstance(composeView);
        Object rememberedDetails = composerImpl.rememberedValue();
        if (changedDetails || rememberedDetails == emptyMarker) {
            rememberedDetails = new LoansNavigator(loansFragment, composeView, 0);
            composerImpl.updateRememberedValue(rememberedDetails);
        }
        Function1 details = (Function1) rememberedDetails;
        composerImpl.endReplaceGroup();
        // ChartClicks itself is built anew each pass, but from the remembered functions, so only
        // the wrapper changes identity.
        ChartClicks chartClicks = new ChartClicks(info, details);
        LoansSortValue loansSortValue = (LoansSortValue) sortStateHolder.getValue();
        composerImpl.startReplaceGroup(5004770);
        boolean changedStats = composerImpl.changedInstance(composeView);
        Object rememberedStats = composerImpl.rememberedValue();
        if (changedStats || rememberedStats == emptyMarker) {
            // These three ComposeViewCallback objects capture only the view, so their groups key
            // on composeView alone and differ only by the int passed in.
            rememberedStats = new ComposeViewCallback(composeView, 11);
            composerImpl.updateRememberedValue(rememberedStats);
        }
        Function1 stats = (Function1) rememberedStats;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(5004770);
        boolean changedLoanStatus = composerImpl.changedInstance(composeView);
        Object rememberedLoanStatus = composerImpl.rememberedValue();
        if (changedLoanStatus || rememberedLoanStatus == emptyMarker) {
            rememberedLoanStatus = new ComposeViewCallback(composeView, 12);
            composerImpl.updateRememberedValue(rememberedLoanStatus);
        }
        Function1 loanStatus = (Function1) rememberedLoanStatus;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(5004770);
        boolean changedDiversification = composerImpl.changedInstance(composeView);
        Object rememberedDiversification = composerImpl.rememberedValue();
        if (changedDiversification || rememberedDiversification == emptyMarker) {
            rememberedDiversification = new ComposeViewCallback(composeView, 13);
            composerImpl.updateRememberedValue(rememberedDiversification);
        }
        Function1 diversification = (Function1) rememberedDiversification;
        composerImpl.endReplaceGroup();
        StatsClicks statsClicks = new StatsClicks(stats, loanStatus, diversification);
        // The reload subject is read from the view model on each pass and passed straight through,
        // without a remember block.
        io.reactivex.rxjava3.subjects.PublishSubject reloadRelay = ((LoansViewModel) loansViewModelLazy.getValue()).reloadRelay;
        composerImpl.startReplaceGroup(5004770);
        boolean changedFragment = composerImpl.changedInstance(loansFragment);
        Object rememberedFragment = composerImpl.rememberedValue();
        if (changedFragment || rememberedFragment == emptyMarker) {
            // createViewModel is a Function0, unlike the Function1 callbacks around it, and is
            // keyed on the fragment alone.
            rememberedFragment = new LoansViewModelCreator(loansFragment, 3);
            composerImpl.updateRememberedValue(rememberedFragment);
        }
        Function0 createViewModel = (Function0) rememberedFragment;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(-1633490746);
        // The next three blocks repeat the details pattern, keyed on both the fragment and the
        // view, with LoansNavigator built with 1, 2 and 3.
        boolean changedOverdue = (composerImpl.changedInstance(loansFragment) | composerImpl.changedInstance(composeView));
        Object rememberedOverdue = composerImpl.rememberedValue();
        if (changedOverdue || rememberedOverdue == emptyMarker) {
            rememberedOverdue = new LoansNavigator(loansFragment, composeView, 1);
            composerImpl.updateRememberedValue(rememberedOverdue);
        }
        Function1 overdue = (Function1) rememberedOverdue;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(-1633490746);
        boolean changedPendingPayments = (composerImpl.changedInstance(loansFragment) | composerImpl.changedInstance(composeView));
        Object rememberedPendingPayments = composerImpl.rememberedValue();
        if (changedPendingPayments || rememberedPendingPayments == emptyMarker) {
            rememberedPendingPayments = new LoansNavigator(loansFragment, composeView, 2);
            composerImpl.updateRememberedValue(rememberedPendingPayments);
        }
        Function1 pendingPayments = (Function1) rememberedPendingPayments;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(-1633490746);
        boolean changedManagePortfolios = (composerImpl.changedInstance(loansFragment) | composerImpl.changedInstance(composeView));
        Object rememberedManagePortfolios = composerImpl.rememberedValue();
        if (changedManagePortfolios || rememberedManagePortfolios == emptyMarker) {
            rememberedManagePortfolios = new LoansNavigator(loansFragment, composeView, 3);
            composerImpl.updateRememberedValue(rememberedManagePortfolios);
        }
        Function1 managePortfolios = (Function1) rememberedManagePortfolios;
        composerImpl.endReplaceGroup();
        // Argument order must match LoansScreen's parameters. analytics comes straight from the
        // fragment on each pass and is not remembered.
        LoansUiHelpers.LoansScreen(loansState, createViewModel, analytics, overdue, pendingPayments, managePortfolios, loansSortValue, statsClicks, loansFilterValue, chartClicks, reloadRelay, composerImpl, 0);

        return Unit.INSTANCE;
    }
}
