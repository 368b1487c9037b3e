/*
 * A Compose content lambda of composer and flags that draws one of two layouts. Which layout is
 * fixed by the constructor used. The first constructor sets variant 0 and stores loans summary
 * inputs, which invoke forwards to LoansUiHelpers.LoansSummaryContent. The second sets variant 1
 * and stores an overdue screen's back action, load state, subjects, callbacks and tracker, which
 * invoke wraps in a Scaffold with a toolbar and an OverdueContentRenderer body. The two layouts
 * share the ten fields, so each field's meaning depends on variant and invoke casts it back to
 * match.
 */
package com.pritatec.loans.ui;

import insets.ComposeCache;
import insets.InsetsSource;
import insets.LocalsProvider;

import app.checkout.util.Scaffold;

import app.account.analytics.CompositeAnalytics;
import app.account.distribution.ChartClicks;
import app.account.distribution.LoansFilterValue;
import account.portfolio.LoansSortValue;
import account.portfolio.StatsClicks;
import app.story.analytics.StoryScreenTracker;
import app.common.LoansUiHelpers;
import app.ui.ToolbarButtonContent;
import app.ui.common.UiHelpersKt;
import app.ui.util.AppHelpers;
import app.state.StateHolder;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import overdue.LoadState;
import overdue.OverdueContentRenderer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import composable.ComposableLambdaFactory;
import io.reactivex.rxjava3.subjects.PublishSubject;

import androidx.compose.runtime.Composer;

import com.pritatec.problem.payments.overdue.ui.OverdueArgs;
import com.pritatec.problem.payments.pending.PendingPaymentsArgs;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoansComposableLambda implements Function2 {
    // 0: loans summary content, otherwise: overdue scaffold.
    public final int variant;
    /**
     * Holds a LoansPreviewState in variant 0 and the back Function0 in variant 1. invoke casts by
     * variant, so a value of the other kind would fail the cast.
     */
    public final Object stateOrOnBack;
    /**
     * Holds a CompositeAnalytics in variant 0 and a LoadState in variant 1.
     */
    public final Object analyticsOrLoadState;
    /**
     * The three callbacks keep their fields in both variants. Variant 0 hands them to
     * LoansSummaryContent, and variant 1 hands them to OverdueContentRenderer with thirdCallback
     * last.
     */
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    /**
     * This field and the next three hold filter value, chart clicks, sort value and stats clicks
     * in variant 0. In variant 1 they hold the first subject, the second subject, the
     * StoryScreenTracker and the action.
     */
    public final Object filterOrFirstSubject;
    public final Object chartClicksOrSecondSubject;
    public final Object sortOrTracker;
    public final Object statsClicksOrAction;

    /**
     * Builds the variant 0 lambda and stores every argument as given, with no null checks.
     */
    public LoansComposableLambda(LoansPreviewState loansPreviewState, CompositeAnalytics compositeAnalytics, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, LoansFilterValue loansFilterValue, ChartClicks chartClicks, LoansSortValue loansSortValue, StatsClicks statsClicks) {
        this.variant = 0;
        this.stateOrOnBack = loansPreviewState;
        this.analyticsOrLoadState = compositeAnalytics;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.filterOrFirstSubject = loansFilterValue;
        this.chartClicksOrSecondSubject = chartClicks;
        this.sortOrTracker = loansSortValue;
        this.statsClicksOrAction = statsClicks;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        Object sortOrTracker = this.sortOrTracker;
        Object chartClicksOrSecondSubject = this.chartClicksOrSecondSubject;
        Object filterOrFirstSubject = this.filterOrFirstSubject;
        Object analyticsOrLoadState = this.analyticsOrLoadState;
        Object statsClicksOrAction = this.statsClicksOrAction;
        Object stateOrOnBack = this.stateOrOnBack;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObject;
                // The group is skipped only when the low two bits of the flags equal 2 and the
                // composer reports skipping. For example, flags 6 gives 6 & 3 = 2, so a skipping
                // composer jumps to the group end, while flags 5 gives 1 and always renders.
                if ((((Number) flagsObject).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // The state is cast to LoansContent, so variant 0 needs a LoansPreviewState
                    // that is also a LoansContent.
                    LoansContent lcComponent = (LoansContent) ((LoansPreviewState) stateOrOnBack);
                    LoansSortValue loansSortValue = (LoansSortValue) sortOrTracker;
                    // The changed value passed here is the OR of the two args classes' $stable
                    // constants, not the incoming flags.
                    LoansUiHelpers.LoansSummaryContent(lcComponent, (CompositeAnalytics) analyticsOrLoadState, this.firstCallback, this.secondCallback, this.thirdCallback, (LoansFilterValue) filterOrFirstSubject, (ChartClicks) chartClicksOrSecondSubject, loansSortValue, (StatsClicks) statsClicksOrAction, composer, PendingPaymentsArgs.$stable | OverdueArgs.$stable);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObject;
                // Uses the same skip rule as variant 0.
                if ((((Number) flagsObject).intValue() & 3) != 2 || !((Composer) composer2).getSkipping()) {
                    // One remembered scroll behavior is shared: its nested scroll connection goes
                    // into the modifier, and the same object goes into the toolbar content.
                    androidx.compose.material3.TopAppBarScrollBehavior triple = UiHelpersKt.rememberDefaultState(composer2);
                    WeakHashMap holders = ComposeCache.holders;
                    // Inset padding from the current composition comes first, then the tap
                    // handler, then d_2.c through then(). The result goes to a_2.a together with
                    // the scroll behavior's connection.
                    Modifier modifier = androidx.compose.ui.input.nestedscroll.a_2.a(AppHelpers.withTapHandler(InsetsSource.padding(LocalsProvider.current(composer2).insets)).then(androidx.compose.foundation.layout.d_2.c), triple.getNestedScrollConnection(), null);
                    // The toolbar content gets stateOrOnBack as its Function0, which in this
                    // variant is the onBack from the second constructor.
                    ComposableLambda toolbar = ComposableLambdaFactory.create(1210319112, composer2, new ToolbarButtonContent(triple, (Function0) stateOrOnBack, 26));
                    // Only the modifier, toolbar and body are supplied, and the rest are null or
                    // zero. That includes a 0L color, where LoansScaffoldLambda passes its
                    // secondary color instead.
                    Scaffold.render(modifier, toolbar, null, null, null, 0, 0L, 0L, null, ComposableLambdaFactory.create(1330390483, composer2, new OverdueContentRenderer((LoadState) analyticsOrLoadState, (PublishSubject) filterOrFirstSubject, (PublishSubject) chartClicksOrSecondSubject, this.firstCallback, this.secondCallback, (StoryScreenTracker) sortOrTracker, (Function0) statsClicksOrAction, this.thirdCallback)), composer2, 805306416, 508);
                } else {
                    ((Composer) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds the variant 1 lambda. The parameter order differs from the field order: the tracker
     * goes into sortOrTracker and the action into statsClicksOrAction.
     */
    public LoansComposableLambda(Function0 onBack, LoadState loadState, PublishSubject firstSubject, PublishSubject secondSubject, Function1 firstCallback, Function1 secondCallback, StoryScreenTracker storyScreenTracker, Function0 action, Function1 thirdCallback) {
        this.variant = 1;
        this.stateOrOnBack = onBack;
        this.analyticsOrLoadState = loadState;
        this.filterOrFirstSubject = firstSubject;
        this.chartClicksOrSecondSubject = secondSubject;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.sortOrTracker = storyScreenTracker;
        this.statsClicksOrAction = action;
        this.thirdCallback = thirdCallback;
    }
}
