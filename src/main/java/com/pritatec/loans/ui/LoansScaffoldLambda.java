/*
 * Draws the loans screen frame: a Scaffold with a toolbar and a LoansContentRenderer body over the
 * theme's secondary color. On invoke it skips if the flags and composer allow. Otherwise it
 * remembers a scroll behavior, builds the modifier chain and creates the toolbar lambda. It then
 * passes ten of the eleven captured inputs to the body renderer and gives onBack to the toolbar
 * only. All fields are set once by the constructor and forwarded unchanged.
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
import app.ui.ToolbarButtonContent;
import app.ui.common.UiHelpersKt;
import app.ui.theme.ThemeColors;
import app.ui.util.AppHelpers;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import graphics.BrushUtils;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import composable.ComposableLambdaFactory;
import io.reactivex.rxjava3.subjects.PublishSubject;

import androidx.compose.runtime.Composer;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoansScaffoldLambda implements Function2 {
    /**
     * Reaches the toolbar only; the body renderer never receives it.
     */
    public final Function0 onBack;
    public final LoansPreviewState state;
    /**
     * Handed unchanged to LoansContentRenderer; nothing in this class emits to it.
     */
    public final PublishSubject events;
    public final CompositeAnalytics analytics;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    public final LoansFilterValue filterValue;
    public final ChartClicks chartClicks;
    public final LoansSortValue sortValue;
    public final StatsClicks statsClicks;

    public LoansScaffoldLambda(Function0 onBack, LoansPreviewState loansPreviewState, PublishSubject publishSubject, CompositeAnalytics compositeAnalytics, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, LoansFilterValue loansFilterValue, ChartClicks chartClicks, LoansSortValue loansSortValue, StatsClicks statsClicks) {
        this.onBack = onBack;
        this.state = loansPreviewState;
        this.events = publishSubject;
        this.analytics = compositeAnalytics;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.filterValue = loansFilterValue;
        this.chartClicks = chartClicks;
        this.sortValue = loansSortValue;
        this.statsClicks = statsClicks;
    }

    @Override 
    public final Object invoke(Object composerObject, Object flagsObject) {
        Modifier modifier;
        Composer composer = (Composer) composerObject;
        // Skips only when the flags' low two bits are 2 and the composer is skipping. For example,
        // flags 2 with a skipping composer skips, while flags 0 or 1 always render.
        if ((((Number) flagsObject).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
            ((Composer) composer).skipToGroupEnd();
        } else {
            TopAppBarScrollBehavior triple = UiHelpersKt.rememberDefaultState(composer);
            // Read here for the Scaffold color argument; the background in the modifier chain gets
            // the theme color through its own call.
            long secondaryColor = ThemeColors.getSecondaryColor(composer);
            WeakHashMap holders = ComposeCache.holders;
            // The background, using the secondary color and BrushUtils.defaultShape, wraps the
            // padded, tap-handling chain. The result then goes to a_2.a with the scroll behavior's
            // connection.
            modifier = androidx.compose.ui.input.nestedscroll.a_2.a(LoansModifiers.background(AppHelpers.withTapHandler(InsetsSource.padding(LocalsProvider.current(composer).insets)).then(androidx.compose.foundation.layout.d_2.c), ThemeColors.getSecondaryColor(composer), BrushUtils.defaultShape), triple.getNestedScrollConnection(), null);
            // The toolbar gets the same scroll behavior as the modifier, plus onBack as its
            // Function0.
            ComposableLambda toolbar = ComposableLambdaFactory.create(-966099686, composer, new ToolbarButtonContent(triple, this.onBack, 20));
            ChartClicks chartClicks = this.chartClicks;
            StatsClicks statsClicks = this.statsClicks;
            LoansPreviewState loansPreviewState = this.state;
            PublishSubject publishSubject = this.events;
            CompositeAnalytics compositeAnalytics = this.analytics;
            Function1 firstCallback = this.firstCallback;
            Function1 secondCallback = this.secondCallback;
            Function1 thirdCallback = this.thirdCallback;
            LoansFilterValue loansFilterValue = this.filterValue;
            LoansSortValue loansSortValue = this.sortValue;
            // The fields are copied to locals and given to the body renderer. Unlike the overdue
            // scaffold in LoansComposableLambda, the color argument here is secondaryColor instead
            // of 0L.
            Scaffold.render(modifier, toolbar, null, null, null, 0, secondaryColor, 0L, null, ComposableLambdaFactory.create(906977317, composer, new LoansContentRenderer(loansPreviewState, publishSubject, compositeAnalytics, firstCallback, secondCallback, thirdCallback, loansFilterValue, chartClicks, loansSortValue, statsClicks)), composer, 805306416, 444);
        }
        return Unit.INSTANCE;
    }
}
