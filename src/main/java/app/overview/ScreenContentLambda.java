/*
 * One Compose content lambda serves four screens. Each constructor sets kind and stores its
 * differently typed arguments in shared Object fields, and invoke switches on kind and casts them
 * back. Kinds 0 and 1 render a Scaffold with an inset-aware, nested-scroll modifier, a toolbar
 * bound to onBack, and a body built from a BondDetailRow or an InvestmentModel. Kind 2 renders a
 * prospectus Scaffold. Any other kind goes to OverdueComposables.OverdueCaseSection. The casts in
 * invoke must match the field layout of the constructor that set kind.
 */
package app.overview;

import app.state.StateHolder;

import app.ui.ToolbarButtonContent;

import app.ui.compose.ComposableContentFunction;

import app.ui.util.AppHelpers;

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import app.checkout.util.Scaffold;

import app.prospectus.ProspectusState;

import app.estate.invest.InvestmentModel;

import app.story.analytics.StoryScreenTracker;

import app.ui.common.UiHelpersKt;

import app.ui.theme.ThemeColors;

import insets.ComposeCache;
import insets.InsetsSource;
import insets.LocalsProvider;

import androidx.compose.ui.Modifier;

import brush.BrushUtils;

import androidx.compose.runtime.internal.ComposableLambda;
import composable.ComposableLambdaFactory;

import overdue.LcComponent;
import overdue.OverdueComposables;
import overdue.OverdueContent;

import io.reactivex.rxjava3.subjects.PublishSubject;

import androidx.compose.runtime.Composer;

import com.pritatec.docs.ui.prospectus.ProspectusArgs;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    /**
     * Branch selector: 0 for the BondDetailRow constructor, 1 for InvestmentModel, 2 for
     * ProspectusArgs and 3 for the LcComponent constructor. Kind 3 is served by the default
     * branch.
     */
    public final int kind;
    public final Object model;
    public final Function0 onBack;
    public final Object secondArg;
    public final Object firstArg;
    public final Function1 onAction;
    public final Object thirdArg;

    /**
     * Kind 2 layout: secondArg is a second back callback for the toolbar, firstArg is the
     * ProspectusState and thirdArg is the event subject for the body.
     */
    public ScreenContentLambda(ProspectusArgs model, Function0 onBack, Function0 secondArg, ProspectusState firstArg, Function1 onAction, PublishSubject thirdArg) {
        this.kind = 2;
        this.model = model;
        this.onBack = onBack;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.onAction = onAction;
        this.thirdArg = thirdArg;
    }

    /**
     * Kind 0 layout: secondArg is a two-argument callback, and firstArg and thirdArg are
     * one-argument callbacks. All three are forwarded to the body content.
     */
    public ScreenContentLambda(Function0 onBack, BondDetailRow model, Function2 secondArg, Function1 onAction, Function1 firstArg, Function1 thirdArg) {
        this.kind = 0;
        this.onBack = onBack;
        this.model = model;
        this.secondArg = secondArg;
        this.onAction = onAction;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Kind 1 layout: secondArg and thirdArg are event subjects, passed to the body as the events
     * and loan-performance tile events. firstArg is a one-argument callback.
     */
    public ScreenContentLambda(Function0 onBack, InvestmentModel model, PublishSubject secondArg, PublishSubject thirdArg, Function1 onAction, Function1 firstArg) {
        this.kind = 1;
        this.onBack = onBack;
        this.model = model;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.onAction = onAction;
        this.firstArg = firstArg;
    }

    /**
     * Kind 3 layout: secondArg is a StoryScreenTracker. onAction, firstArg, onBack and thirdArg
     * are forwarded unchanged to the overdue section.
     */
    public ScreenContentLambda(LcComponent model, Function1 onAction, Function1 firstArg, StoryScreenTracker secondArg, Function0 onBack, Function1 thirdArg) {
        this.kind = 3;
        this.model = model;
        this.onAction = onAction;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.onBack = onBack;
        this.thirdArg = thirdArg;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The fields are copied to locals once, so every branch reads the same captured values
        // whatever its casts.
        Function0 onBack = this.onBack;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        Object thirdArg = this.thirdArg;
        Object model = this.model;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The remembered StateHolder is shared between the modifier and the toolbar. Its
                // third component serves as the nested scroll connection, so toolbar and body
                // react to the same scroll.
                StateHolder scrollState = UiHelpersKt.rememberDefaultState(composer);
                long secondaryColor = ThemeColors.getSecondaryColor(composer);
                WeakHashMap cache = ComposeCache.cache;
                // The modifier chain applies, in order: the current window insets, a tap handler,
                // the layout modifier d_2.c, a foundation modifier taking the secondary colour and
                // the default brush, and finally nested scroll. Reordering changes which region
                // each step affects.
                Modifier screenModifier = androidx.compose.ui.input.nestedscroll.a_2.a(androidx.compose.foundation.a_2.a(AppHelpers.withTapHandler(InsetsSource.ofInsets(LocalsProvider.current(composer).insets)).then(androidx.compose.foundation.layout.d_2.c), ThemeColors.getSecondaryColor(composer), BrushUtils.defaultBrush), (NestedScrollConnection) scrollState.third, null);
                // The toolbar uses ToolbarButtonContent variant 4 with the shared scroll state and
                // onBack.
                ComposableLambda composableLambda = ComposableLambdaFactory.create(265057012, composer, new ToolbarButtonContent(scrollState, onBack, 4));
                Function1 onCustomTab = (Function1) firstArg;
                Function1 onSoaPercentage = (Function1) thirdArg;
                Function1 onAction = this.onAction;
                // The secondary colour is passed to the Scaffold as well as to the modifier. The
                // body is app.ui.ScreenContentLambda variant 1, built from the BondDetailRow and
                // the three forwarded callbacks.
                Scaffold.render(screenModifier, composableLambda, null, null, null, 0, secondaryColor, 0L, null, ComposableLambdaFactory.create(-866744129, composer, new app.ui.ScreenContentLambda((BondDetailRow) model, (Function2) secondArg, onAction, onCustomTab, onSoaPercentage, 1)), composer, 805306416, 444);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl2 = (Composer) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                StateHolder scrollState2 = UiHelpersKt.rememberDefaultState(composer2);
                long secondaryColor2 = ThemeColors.getSecondaryColor(composer2);
                WeakHashMap cache2 = ComposeCache.cache;
                // This modifier chain is identical to kind 0's, including the tap handler and
                // secondary colour.
                Modifier screenModifier2 = androidx.compose.ui.input.nestedscroll.a_2.a(androidx.compose.foundation.a_2.a(AppHelpers.withTapHandler(InsetsSource.ofInsets(LocalsProvider.current(composer2).insets)).then(androidx.compose.foundation.layout.d_2.c), ThemeColors.getSecondaryColor(composer2), BrushUtils.defaultBrush), (NestedScrollConnection) scrollState2.third, null);
                // Kind 1 uses ToolbarButtonContent variant 6 rather than 4.
                ComposableLambda composableLambda2 = ComposableLambdaFactory.create(1411336774, composer2, new ToolbarButtonContent(scrollState2, onBack, 6));
                Function1 onAction2 = this.onAction;
                Function1 onCustomTab2 = (Function1) firstArg;
                PublishSubject events = (PublishSubject) secondArg;
                PublishSubject loanPerformanceTileEvents = (PublishSubject) thirdArg;
                // The body is app.ui.ScreenContentLambda variant 2. It receives the
                // InvestmentModel, both event subjects and the two callbacks.
                Scaffold.render(screenModifier2, composableLambda2, null, null, null, 0, secondaryColor2, 0L, null, ComposableLambdaFactory.create(1322609755, composer2, new app.ui.ScreenContentLambda((InvestmentModel) model, events, loanPerformanceTileEvents, onAction2, onCustomTab2, 2)), composer2, 805306416, 444);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl3 = (Composer) composer3;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                StateHolder scrollState3 = UiHelpersKt.rememberDefaultState(composer3);
                WeakHashMap cache3 = ComposeCache.cache;
                // The prospectus modifier has no tap handler and no colour step: just the insets,
                // the layout modifier and nested scroll.
                Modifier screenModifier3 = androidx.compose.ui.input.nestedscroll.a_2.a(InsetsSource.ofInsets(LocalsProvider.current(composer3).insets).then(androidx.compose.foundation.layout.d_2.c), (NestedScrollConnection) scrollState3.third, null);
                ProspectusArgs prospectusArgs = (ProspectusArgs) model;
                Function0 onBack2 = (Function0) secondArg;
                // The prospectus toolbar receives both back callbacks: this.onBack and the one
                // stored in secondArg.
                ComposableLambda composableLambda3 = ComposableLambdaFactory.create(-178107983, composer3, new ComposableContentFunction(scrollState3, prospectusArgs, onBack, onBack2));
                ProspectusState state = (ProspectusState) firstArg;
                Function1 onAction3 = this.onAction;
                PublishSubject event = (PublishSubject) thirdArg;
                // Both colour arguments are 0L here, unlike kinds 0 and 1, which pass the
                // secondary colour.
                Scaffold.render(screenModifier3, composableLambda3, null, null, null, 0, 0L, 0L, null, ComposableLambdaFactory.create(-1551512516, composer3, new app.ui.compose.ScreenContentLambda(state, onAction3, event, 8)), composer3, 805306416, 508);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl4 = (Composer) composer4;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // No Scaffold is built for this kind. The stored values go straight to the overdue
                // section after the same skip check as the other kinds.
                OverdueContent overdueContent = (OverdueContent) model;
                Function1 onThird = (Function1) thirdArg;
                OverdueComposables.OverdueCaseSection(overdueContent, this.onAction, (Function1) firstArg, (StoryScreenTracker) secondArg, this.onBack, onThird, composer4, 0);
                return Unit.INSTANCE;
        }
    }
}
