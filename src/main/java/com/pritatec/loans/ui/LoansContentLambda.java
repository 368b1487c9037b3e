/*
 * Adapts LoansUiHelpers.LoansSummaryContent to a Function2 of composer and flags, replaying the
 * inputs captured at construction on each call. The changed value handed on comes only from the
 * stored changed field with bit 0 set, run through ComposerUtils.updateChangedFlags. The caller's
 * flags do not affect it.
 */
package com.pritatec.loans.ui;

import app.account.analytics.CompositeAnalytics;
import account.portfolio.StatsClicks;
import account.portfolio.LoansSortValue;
import app.account.distribution.ChartClicks;
import app.account.distribution.LoansFilterValue;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import app.common.LoansUiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoansContentLambda implements Function2 {
    public final LoansContent component;
    public final CompositeAnalytics analytics;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    public final LoansFilterValue filterValue;
    public final ChartClicks chartClicks;
    public final LoansSortValue sortValue;
    public final StatsClicks statsClicks;
    /**
     * Changed flags recorded at construction. invoke ORs in 1 before passing them on.
     */
    public final int changed;

    public LoansContentLambda(LoansContent lcComponent, CompositeAnalytics compositeAnalytics, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, LoansFilterValue loansFilterValue, ChartClicks chartClicks, LoansSortValue loansSortValue, StatsClicks statsClicks, int changed) {
        this.component = lcComponent;
        this.analytics = compositeAnalytics;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.filterValue = loansFilterValue;
        this.chartClicks = chartClicks;
        this.sortValue = loansSortValue;
        this.statsClicks = statsClicks;
        this.changed = changed;
    }

    @Override 
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) flagsObject).intValue();
        // Setting bit 0 makes the value odd whatever was stored. For example, changed 4 becomes 5
        // and 5 stays 5 before updateChangedFlags sees it.
        int changed = ComposerUtils.updateChangedFlags(this.changed | 1);
        // The arguments follow the constructor's order, so every call hands the same LoansContent,
        // analytics and callbacks to the summary.
        LoansUiHelpers.LoansSummaryContent(this.component, this.analytics, this.firstCallback, this.secondCallback, this.thirdCallback, this.filterValue, this.chartClicks, this.sortValue, this.statsClicks, composer, changed);
        return Unit.INSTANCE;
    }
}
