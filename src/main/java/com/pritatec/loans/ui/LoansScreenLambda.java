/*
 * Adapts LoansUiHelpers.LoansScreen to a Function2 of composer and flags. It forwards the state,
 * back action, analytics, callbacks, value holders and event subject captured at construction. The
 * changed value is always built from the constant 1, so the caller's flags never change what
 * LoansScreen receives.
 */
package com.pritatec.loans.ui;

import app.account.analytics.CompositeAnalytics;
import account.portfolio.StatsClicks;
import account.portfolio.LoansSortValue;
import app.account.distribution.ChartClicks;
import app.account.distribution.LoansFilterValue;

import io.reactivex.rxjava3.subjects.PublishSubject;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import app.common.LoansUiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoansScreenLambda implements Function2 {
    public final LoansPreviewState state;
    public final Function0 onBack;
    public final CompositeAnalytics analytics;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    public final LoansSortValue sortValue;
    public final StatsClicks statsClicks;
    public final LoansFilterValue filterValue;
    public final ChartClicks chartClicks;
    public final PublishSubject events;

    public LoansScreenLambda(LoansPreviewState loansPreviewState, Function0 onBack, CompositeAnalytics compositeAnalytics, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, LoansSortValue loansSortValue, StatsClicks statsClicks, LoansFilterValue loansFilterValue, ChartClicks chartClicks, PublishSubject publishSubject, int flags) {
        this.state = loansPreviewState;
        this.onBack = onBack;
        this.analytics = compositeAnalytics;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.sortValue = loansSortValue;
        this.statsClicks = statsClicks;
        this.filterValue = loansFilterValue;
        this.chartClicks = chartClicks;
        this.events = publishSubject;
    }

    @Override 
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) flagsObject).intValue();
        // No stored flags are merged in, unlike LoansContentLambda. updateChangedFlags gets the
        // same input, 1, on every call.
        int changed = ComposerUtils.updateChangedFlags(1);
        // The argument order differs from LoansScaffoldLambda's constructor. Sort value and stats
        // clicks come before filter value and chart clicks, and events is last.
        LoansUiHelpers.LoansScreen(this.state, this.onBack, this.analytics, this.firstCallback, this.secondCallback, this.thirdCallback, this.sortValue, this.statsClicks, this.filterValue, this.chartClicks, this.events, composer, changed);
        return Unit.INSTANCE;
    }
}
