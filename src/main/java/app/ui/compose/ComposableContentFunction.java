/*
 * Renders one of fifteen numbered screen pieces, or a default one, as a two-argument composable
 * function chosen by the integer kind. Each constructor stores its arguments in four untyped
 * slots, and invoke casts each slot back to the type its case expects, so a constructor and the
 * case it feeds must agree on slot order. Most cases build one scroll behavior, feed its
 * nested-scroll connection to both the modifier and the top-bar lambda, and pass modifier, top bar
 * and a content lambda to n1_2.a. Cases 11 and 14 build only a top app bar, and case 4 builds a
 * referral screen from remembered callbacks.
 */
package app.ui.compose;

import E.w0_2;

import T.n1_2;


import app.compose.Clicks;
import app.compose.ComposeContentLambda;
import app.compose.DepositFormState;

import app.dashboard.mapping.MelviToDashboardClicks;
import app.dashboard.mapping.MelviToDashboardState;

import app.etfs.dashboard.DashboardState;
import app.etfs.dashboard.InvestClicks;

import app.functions.ReferralContent;
import app.functions.ReferralState;
import app.functions.StringCallbackAction;

import app.invest.rebalance.RebalanceClicks;
import app.invest.rebalance.RebalanceState;

import app.referral.ReferralComposables;

import app.melvito.confirm.ConfirmClicks;
import app.melvito.confirm.ConfirmationAppBar;
import app.melvito.confirm.MelviToDepositConfirmationUiState;

import app.state.StateHolder;

import app.strategy.nav.PortfolioState;
import app.strategy.nav.StrategyClicks;

import app.ui.ContentLambda;
import app.ui.ScreenLambda;

import app.ui.args.SellConfirmClicks;
import app.ui.args.SellConfirmUiState;

import app.ui.common.ComposeUtils;
import app.ui.common.UiHelpersKt;
import app.ui.common.VectorPaintersKt;

import app.ui.event.EventHandler;

import app.ui.resources.PainterLoader;

import app.ui.screen.ScreenDescriptor;

import app.ui.theme.ThemeColors;
import app.ui.theme.TokenColor;

import app.ui.util.AppHelpers;

import com.pritatec.bonds.ui.invest.confirm.BondConfirmationClicks;
import com.pritatec.bonds.ui.invest.confirm.BondSampleData;

import com.pritatec.docs.ui.prospectus.ProspectusArgs;

import com.pritatec.estate.ui.invest.confirm.RealEstateConfirmationClicks;
import com.pritatec.estate.ui.invest.confirm.RealEstateDepositConfirmationUiState;

import com.pritatec.money.ui.deposit.manual.DepositManualState;

import com.pritatec.money.ui.deposit.plaid.PlaidLandingState;

import lanvilio.LanviLioConfirmationClicks;
import lanvilio.LanviLioConfirmationUiState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Implements Function2 so a composer can call it with (composer, changed); the whole object is
 * immutable, and kind alone decides which branch invoke runs.
 */
public final class ComposableContentFunction implements Function2 {
    /**
     * Selects the switch branch in invoke; 0 to 14 have their own cases and any other value,
     * negative ones included, falls to the default rebalance screen.
     */
    public final int kind;
    /**
     * Holds the back-click Function0 in every case except case 4, where it holds the ReferralState
     * that is also read as ReferralContent.
     */
    public final Object first;
    /**
     * Meaning depends on kind: an action or cancel Function0, a screen state, a StateHolder (case
     * 11), or a Function1 (case 4).
     */
    public final Object second;
    /**
     * Meaning depends on kind: a screen state, a clicks object, a title String, an EventHandler, a
     * StateHolder (case 14) or a Function1 (case 4).
     */
    public final Object third;
    /**
     * Meaning depends on kind: usually clicks or an EventHandler, but a subtitle String in case 11
     * and ProspectusArgs in case 14.
     */
    public final Object fourth;

    /**
     * General form with a caller-given kind; note the parameter order puts second last, so the
     * Function argument lands in slot second, as case 4 needs for the Function1 it passes to
     * referralScreen.
     */
    public ComposableContentFunction(int kind, Object first, Object third, Object fourth, Function second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixed at kind 1: the deposit form state goes in second and the back action in first,
     * matching case 1, which reads first as Function0 and second as DepositFormState.
     */
    public ComposableContentFunction(DepositFormState depositFormState, final Function0 onBackAction, final Clicks clicks, Function2 onShowDetails) {
        this.kind = 1;
        this.second = depositFormState;
        this.first = onBackAction;
        this.third = clicks;
        this.fourth = onShowDetails;
    }

    /**
     * Fixed at kind 14: case 14 reads third as the StateHolder for the app bar, fourth as
     * ProspectusArgs, first as the back click and second as the cancel click.
     */
    public ComposableContentFunction(StateHolder stateHolder, ProspectusArgs args, final Function0 onBackClick, final Function0 onCancelClick) {
        this.kind = 14;
        this.third = stateHolder;
        this.fourth = args;
        this.first = onBackClick;
        this.second = onCancelClick;
    }

    /**
     * Fixed at kind 11: case 11 passes second, third and fourth straight to topAppBar as
     * StateHolder, title and subtitle, so a null subtitle reaches topAppBar unchanged.
     */
    public ComposableContentFunction(StateHolder stateHolder, final String title, String subtitle, Function0 onBackClick) {
        this.kind = 11;
        this.second = stateHolder;
        this.third = title;
        this.fourth = subtitle;
        this.first = onBackClick;
    }

    /**
     * Puts obj in third and the right-action click in second; this matches cases that read third
     * as state and second as a Function0, such as 0 (ContentState) and 10 (PlaidLandingState).
     */
    public ComposableContentFunction(final Function0 onBackClick, Object obj, Function0 onRightActionClick, EventHandler handler, int kind) {
        this.kind = kind;
        this.first = onBackClick;
        this.third = obj;
        this.second = onRightActionClick;
        this.fourth = handler;
    }

    /**
     * Puts obj in second and actions in third, the reverse of the constructor above; this matches
     * cases 2, 6, 9 and default, which read second as state and third as clicks or a second
     * handler.
     */
    public ComposableContentFunction(final Function0 onBackClick, Object obj, EventHandler handler, Object actions, int kind) {
        this.kind = kind;
        this.first = onBackClick;
        this.second = obj;
        this.fourth = handler;
        this.third = actions;
    }

    /**
     * Casts composerArg to Composer and changed to Number; a kind whose slots hold the wrong types
     * fails with ClassCastException inside its case, not here.
     */
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        ScreenDescriptor noAction = null;
        // Fields are copied into locals once so each case reads the same four values by name.
        Object fourth = this.fourth;
        Object second = this.second;
        Object third = this.third;
        Object first = this.first;
        // Each kind renders a different screen; every branch skips work when recomposition is not needed.
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    Composer skipping;
                    // With Compose's changed bits, if the low two bits equal 2 and the composer
                    // reports it may skip, skipToGroupEnd reuses the earlier output; for example
                    // changed = 6 gives 6 & 3 = 2 and allows skipping, while changed = 1 gives 1
                    // and always renders.
                    if ((((Number) changed).intValue() & 3) == 2 && (skipping = (Composer) composer).getSkipping()) {
                        skipping.skipToGroupEnd();
                    } else {
                        // One scroll behavior is remembered per composition and shared between the
                        // modifier below and the top-bar lambda, so the bar reacts to the same
                        // scroll the content produces.
                        StateHolder scrollBehavior = UiHelpersKt.rememberScrollBehavior(composer);
                        // Starts from the safe-drawing insets, adds a background in the surface
                        // color via androidx.compose.foundation.a_2.a, chains layout.d_2.c, then
                        // attaches the scroll behavior's nested-scroll connection.
                        androidx.compose.ui.Modifier modifier = androidx.compose.ui.input.nestedscroll.a_2.a(androidx.compose.foundation.a_2.a(w0_2.a(E.b_2.e(composer).getSafeDrawing()),
                                ThemeColors.getSurfaceColor(composer), p0.m_2.a).then(androidx.compose.foundation.layout.d_2.c),
                                (E5.j_2) scrollBehavior.nestedScrollConnection, null);
                        Function0 onBackClick = (Function0) first;
                        // The top bar gets both the scroll behavior and the back click; 2 selects
                        // the ScreenLambda variant.
                        e0.p_2 topBar = e0.q_2.e(-1431460492, composer, new ScreenLambda(scrollBehavior, onBackClick, 2));
                        // Case 0 reads third as ContentState and second as an action, the layout
                        // the constructor taking onRightActionClick produces.
                        ContentState state = (ContentState) third;
                        Function0 action = (Function0) second;
                        EventHandler handler = (EventHandler) fourth;
                        // Unlike most cases, the container color argument here is 0L and the last
                        // argument is 508 rather than 444; the background color comes from the
                        // modifier instead.
                        n1_2.a(modifier, topBar, null, null, null, 0, 0L, 0L, null,
                                e0.q_2.e(520706953, composer, new ScaffoldContentLambda(state, action, handler, 0)), composer, 805306416, 508);
                    }
                    // Kotlin's Function2 contract needs a return value, and every branch returns
                    // Unit.INSTANCE whether it skipped or rendered.
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    Composer skipping;
                    if ((((Number) changed).intValue() & 3) == 2 && (skipping = (Composer) composer).getSkipping()) {
                        skipping.skipToGroupEnd();
                    } else {
                        // Same scroll setup as case 0, but the surface color is passed as the
                        // container color rather than painted through the modifier.
                        StateHolder scrollBehavior = UiHelpersKt.rememberScrollBehavior(composer);
                        long containerColor = ThemeColors.getSurfaceColor(composer);
                        // Wraps the insets-plus-layout modifier with withTapHandler before the
                        // nested-scroll connection is attached.
                        androidx.compose.ui.Modifier modifier = androidx.compose.ui.input.nestedscroll.a_2.a(AppHelpers.withTapHandler(w0_2.a(E.b_2.e(composer).getSafeDrawing())
                                .then(androidx.compose.foundation.layout.d_2.c)), (E5.j_2) scrollBehavior.nestedScrollConnection, null);
                        Function0 onBackAction = (Function0) first;
                        DepositFormState depositFormState = (DepositFormState) second;
                        // The deposit form state goes to both the top bar and the content lambda,
                        // so both render from one state object.
                        e0.p_2 topBar = e0.q_2.e(-1611653391, composer, new ComposeContentLambda(scrollBehavior, depositFormState, onBackAction, 0));
                        Clicks clicks = (Clicks) third;
                        Function2 onShowDetails = (Function2) fourth;
                        // Content receives the form state, the Clicks from third and the
                        // onShowDetails Function2 from fourth; 1 selects the ScaffoldContentLambda
                        // variant.
                        n1_2.a(modifier, topBar, null, null, null, 0, containerColor, 0L, null,
                                e0.q_2.e(-1431560004, composer, new ScaffoldContentLambda(depositFormState, clicks, onShowDetails, 1)), composer, 805306416, 444);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    Composer skipping;
                    if ((((Number) changed).intValue() & 3) == 2 && (skipping = (Composer) composer).getSkipping()) {
                        skipping.skipToGroupEnd();
                    } else {
                        StateHolder scrollBehavior = UiHelpersKt.rememberScrollBehavior(composer);
                        androidx.compose.ui.Modifier modifier = androidx.compose.ui.input.nestedscroll.a_2.a(w0_2.a(E.b_2.e(composer).getSafeDrawing())
                                .then(androidx.compose.foundation.layout.d_2.c), (E5.j_2) scrollBehavior.nestedScrollConnection, null);
                        Function0 onBackClick = (Function0) first;
                        // No background or tap handler on the modifier here; 7 selects the
                        // ScreenLambda variant for the dashboard top bar.
                        e0.p_2 topBar = e0.q_2.e(-473124026, composer, new ScreenLambda(scrollBehavior, onBackClick, 7));
                        InvestClicks clicks = (InvestClicks) third;
                        DashboardState state = (DashboardState) second;
                        EventHandler handler = (EventHandler) fourth;
                        // Dashboard content gets state, handler and clicks in that order, which
                        // differs from the argument order it was read in.
                        n1_2.a(modifier, topBar, null, null, null, 0, 0L, 0L, null,
                                e0.q_2.e(-1449839791, composer, new ScaffoldContentLambda(state, handler, clicks, 3)), composer, 805306416, 508);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) composerArg;
                    Composer skipping;
                    if ((((Number) changed).intValue() & 3) == 2 && (skipping = (Composer) composer).getSkipping()) {
                        skipping.skipToGroupEnd();
                    } else {
                        // Cases 3, 5, 7 and 8 share one shape: a ConfirmationAppBar with back and
                        // action clicks, then a ContentLambda built from the state in third and
                        // the clicks in fourth.
                        StateHolder scrollBehavior = UiHelpersKt.rememberScrollBehavior(composer);
                        long containerColor = ThemeColors.getSurfaceColor(composer);
                        androidx.compose.ui.Modifier modifier = androidx.compose.ui.input.nestedscroll.a_2.a(w0_2.a(E.b_2.e(composer).getSafeDrawing())
                                .then(androidx.compose.foundation.layout.d_2.c), (E5.j_2) scrollBehavior.nestedScrollConnection, null);
                        Function0 onBackClick = (Function0) first;
                        Function0 onActionClick = (Function0) second;
                        // Variant 0 of ConfirmationAppBar; cases 5, 7 and 8 use 1, 2 and 3 with
                        // the same argument order.
                        e0.p_2 topBar = e0.q_2.e(1994602998, composer, new ConfirmationAppBar(scrollBehavior, onBackClick, onActionClick, 0));
                        ConfirmClicks clicks = (ConfirmClicks) fourth;
                        MelviToDepositConfirmationUiState state = (MelviToDepositConfirmationUiState) third;
                        // ContentLambda variant 8 renders the deposit confirmation content from
                        // the state and clicks.
                        n1_2.a(modifier, topBar, null, null, null, 0, containerColor, 0L, null, e0.q_2.e(-984196671, composer, new ContentLambda(8, state, clicks)),
                                composer, 805306416, 444);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) composerArg;
                    Composer skipping;
                    if ((((Number) changed).intValue() & 3) == 2 && (skipping = (Composer) composer).getSkipping()) {
                        skipping.skipToGroupEnd();
                    } else {
                        // Case 4 draws no top bar; first is used both as ReferralState and,
                        // through a cast of the same object, as the ReferralContent passed to the
                        // screen.
                        ReferralState state = (ReferralState) first;
                        ReferralContent content = (ReferralContent) state;
                        Composer composerImpl = (Composer) composer;
                        // The replace group scopes the remembered slot below so each of the two
                        // remember steps reads its own stored value.
                        composerImpl.startReplaceGroup(-1633490746);
                        Function1 firstCallback = (Function1) third;
                        // The bitwise | makes both changed calls run every time, so the composer
                        // records the callback and the state even when the first already differs.
                        boolean firstChanged = composerImpl.changed(firstCallback) | composerImpl.changed(state);
                        Object firstRemembered = composerImpl.rememberedValue();
                        Object empty = W.l_2.a;
                        // A new StringCallbackAction is built only when the callback or the state
                        // changed or the slot holds W.l_2.a; otherwise the stored one is reused,
                        // keeping the action object the same across recompositions.
                        if (firstChanged || firstRemembered == empty) {
                            firstRemembered = new StringCallbackAction(firstCallback, state, 0);
                            composerImpl.updateRememberedValue(firstRemembered);
                        }
                        Function0 firstAction = (Function0) firstRemembered;
                        composerImpl.endReplaceGroup();
                        // Second remember step mirrors the first, using the fourth slot callback
                        // and variant 1 of StringCallbackAction.
                        composerImpl.startReplaceGroup(-1633490746);
                        Function1 secondCallback = (Function1) fourth;
                        boolean secondChanged = composerImpl.changed(secondCallback) | composerImpl.changed(state);
                        Object secondRemembered = composerImpl.rememberedValue();
                        if (secondChanged || secondRemembered == empty) {
                            secondRemembered = new StringCallbackAction(secondCallback, state, 1);
                            composerImpl.updateRememberedValue(secondRemembered);
                        }
                        Function0 secondAction = (Function0) secondRemembered;
                        composerImpl.endReplaceGroup();
                        // The Function1 in second is passed straight through, while the two
                        // remembered Function0 actions wrap the third and fourth callbacks
                        // together with the state.
                        ReferralComposables.referralScreen(null, content, (Function1) second, firstAction, secondAction, composerImpl, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) composerArg;
                    Composer skipping;
                    if ((((Number) changed).intValue() & 3) == 2 && (skipping = (Composer) composer).getSkipping()) {
                        skipping.skipToGroupEnd();
                    } else {
                        StateHolder scrollBehavior = UiHelpersKt.rememberScrollBehavior(composer);
                        long containerColor = ThemeColors.getSurfaceColor(composer);
                        androidx.compose.ui.Modifier modifier = androidx.compose.ui.input.nestedscroll.a_2.a(w0_2.a(E.b_2.e(composer).getSafeDrawing())
                                .then(androidx.compose.foundation.layout.d_2.c), (E5.j_2) scrollBehavior.nestedScrollConnection, null);
                        Function0 onBackClick = (Function0) first;
                        Function0 onActionClick = (Function0) second;
                        // Variant 1 of ConfirmationAppBar for the sell confirmation; content uses
                        // ContentLambda variant 12.
                        e0.p_2 topBar = e0.q_2.e(-695566380, composer, new ConfirmationAppBar(scrollBehavior, onBackClick, onActionClick, 1));
                        SellConfirmClicks clicks = (SellConfirmClicks) fourth;
                        SellConfirmUiState state = (SellConfirmUiState) third;
                        n1_2.a(modifier, topBar, null, null, null, 0, containerColor, 0L, null,
                                e0.q_2.e(1937949215, composer, new ContentLambda(12, state, clicks)), composer, 805306416, 444);
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) composerArg;
                    Composer skipping;
                    if ((((Number) changed).intValue() & 3) == 2 && (skipping = (Composer) composer).getSkipping()) {
                        skipping.skipToGroupEnd();
                    } else {
                        StateHolder scrollBehavior = UiHelpersKt.rememberScrollBehavior(composer);
                        // Case 6 uses the secondary background token color as the container color,
                        // resolved through the composer.
                        long containerColor = TokenColor.backgroundSecondary.resolve(composer);
                        // Here withTapHandler wraps the modifier after the nested-scroll
                        // connection is attached, the reverse of cases 1 and 12.
                        androidx.compose.ui.Modifier modifier = AppHelpers.withTapHandler(androidx.compose.ui.input.nestedscroll.a_2.a(w0_2.a(E.b_2.e(composer).getSafeDrawing())
                                .then(androidx.compose.foundation.layout.d_2.c), (E5.j_2) scrollBehavior.nestedScrollConnection, null));
                        Function0 onBackClick = (Function0) first;
                        // This ScreenLambda form takes the back click first and has no variant
                        // number.
                        e0.p_2 topBar = e0.q_2.e(-257754019, composer, new ScreenLambda(onBackClick, scrollBehavior));
                        MelviToDashboardClicks clicks = (MelviToDashboardClicks) third;
                        MelviToDashboardState state = (MelviToDashboardState) second;
                        EventHandler handler = (EventHandler) fourth;
                        // Variant 4 of ScaffoldContentLambda gets the state, the handler from
                        // fourth and the clicks from third.
                        n1_2.a(modifier, topBar, null, null, null, 0, containerColor, 0L, null,
                                e0.q_2.e(-77660632, composer, new ScaffoldContentLambda(state, handler, clicks, 4)), composer, 805306416, 444);
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Composer composer = (Composer) composerArg;
                    Composer skipping;
                    if ((((Number) changed).intValue() & 3) == 2 && (skipping = (Composer) composer).getSkipping()) {
                        skipping.skipToGroupEnd();
                    } else {
                        StateHolder scrollBehavior = UiHelpersKt.rememberScrollBehavior(composer);
                        long containerColor = ThemeColors.getSurfaceColor(composer);
                        androidx.compose.ui.Modifier modifier = androidx.compose.ui.input.nestedscroll.a_2.a(w0_2.a(E.b_2.e(composer).getSafeDrawing())
                                .then(androidx.compose.foundation.layout.d_2.c), (E5.j_2) scrollBehavior.nestedScrollConnection, null);
                        Function0 onBackClick = (Function0) first;
                        Function0 onActionClick = (Function0) second;
                        // Variant 2 of ConfirmationAppBar; content uses ContentLambda variant 15
                        // with the bond state from third.
                        e0.p_2 topBar = e0.q_2.e(-1444361013, composer, new ConfirmationAppBar(scrollBehavior, onBackClick, onActionClick, 2));
                        BondConfirmationClicks clicks = (BondConfirmationClicks) fourth;
                        BondSampleData state = (BondSampleData) third;
                        n1_2.a(modifier, topBar, null, null, null, 0, containerColor, 0L, null, e0.q_2.e(510814176, composer, new ContentLambda(15, state, clicks)),
                                composer, 805306416, 444);
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Composer composer = (Composer) composerArg;
                    Composer skipping;
                    if ((((Number) changed).intValue() & 3) == 2 && (skipping = (Composer) composer).getSkipping()) {
                        skipping.skipToGroupEnd();
                    } else {
                        StateHolder scrollBehavior = UiHelpersKt.rememberScrollBehavior(composer);
                        long containerColor = ThemeColors.getSurfaceColor(composer);
                        androidx.compose.ui.Modifier modifier = androidx.compose.ui.input.nestedscroll.a_2.a(w0_2.a(E.b_2.e(composer).getSafeDrawing())
                                .then(androidx.compose.foundation.layout.d_2.c), (E5.j_2) scrollBehavior.nestedScrollConnection, null);
                        Function0 onBackClick = (Function0) first;
                        Function0 onActionClick = (Function0) second;
                        // Variant 3 of ConfirmationAppBar; content uses ContentLambda variant 17
                        // with the real-estate state from third.
                        e0.p_2 topBar = e0.q_2.e(-793492018, composer, new ConfirmationAppBar(scrollBehavior, onBackClick, onActionClick, 3));
                        RealEstateConfirmationClicks clicks = (RealEstateConfirmationClicks) fourth;
                        RealEstateDepositConfirmationUiState state = (RealEstateDepositConfirmationUiState) third;
                        n1_2.a(modifier, topBar, null, null, null, 0, containerColor, 0L, null, e0.q_2.e(1840023577, composer, new ContentLambda(17, state, clicks)),
                                composer, 805306416, 444);
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Composer composer = (Composer) composerArg;
                    Composer skipping;
                    if ((((Number) changed).intValue() & 3) == 2 && (skipping = (Composer) composer).getSkipping()) {
                        skipping.skipToGroupEnd();
                    } else {
                        StateHolder scrollBehavior = UiHelpersKt.rememberScrollBehavior(composer);
                        long containerColor = ThemeColors.getSurfaceColor(composer);
                        // The surface color is read twice: once painted through the modifier and
                        // once passed to n1_2.a as the container color.
                        androidx.compose.ui.Modifier modifier = androidx.compose.ui.input.nestedscroll.a_2.a(androidx.compose.foundation.a_2.a(w0_2.a(E.b_2.e(composer).getSafeDrawing())
                                .then(androidx.compose.foundation.layout.d_2.c), ThemeColors.getSurfaceColor(composer), p0.m_2.a),
                                (E5.j_2) scrollBehavior.nestedScrollConnection, null);
                        Function0 onBackClick = (Function0) first;
                        e0.p_2 topBar = e0.q_2.e(-1907515145, composer, new ScreenLambda(scrollBehavior, onBackClick, 21));
                        DepositManualState state = (DepositManualState) second;
                        EventHandler handler = (EventHandler) fourth;
                        // Case 9 reads two EventHandlers, third and fourth, which
                        // ScaffoldContentLambda variant 5 receives in the order fourth then third.
                        EventHandler secondHandler = (EventHandler) third;
                        n1_2.a(modifier, topBar, null, null, null, 0, containerColor, 0L, null,
                                e0.q_2.e(2034783298, composer, new ScaffoldContentLambda(state, handler, secondHandler, 5)), composer, 805306416, 444);
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    Composer composer = (Composer) composerArg;
                    Composer skipping;
                    if ((((Number) changed).intValue() & 3) == 2 && (skipping = (Composer) composer).getSkipping()) {
                        skipping.skipToGroupEnd();
                    } else {
                        StateHolder scrollBehavior = UiHelpersKt.rememberScrollBehavior(composer);
                        // Case 10 uses the primary color instead of the surface color, both as
                        // modifier background and as container color.
                        long containerColor = ThemeColors.getPrimaryColor(composer);
                        androidx.compose.ui.Modifier modifier = androidx.compose.ui.input.nestedscroll.a_2.a(androidx.compose.foundation.a_2.a(w0_2.a(E.b_2.e(composer).getSafeDrawing())
                                .then(androidx.compose.foundation.layout.d_2.c), ThemeColors.getPrimaryColor(composer), p0.m_2.a),
                                (E5.j_2) scrollBehavior.nestedScrollConnection, null);
                        Function0 onBackClick = (Function0) first;
                        e0.p_2 topBar = e0.q_2.e(1302516351, composer, new ScreenLambda(scrollBehavior, onBackClick, 22));
                        PlaidLandingState state = (PlaidLandingState) third;
                        Function0 action = (Function0) second;
                        EventHandler handler = (EventHandler) fourth;
                        // Variant 6 of ScaffoldContentLambda gets the state from third, the action
                        // from second and the handler from fourth.
                        n1_2.a(modifier, topBar, null, null, null, 0, containerColor, 0L, null,
                                e0.q_2.e(-1482213484, composer, new ScaffoldContentLambda(state, action, handler, 6)), composer, 805306416, 444);
                    }
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    Composer composer = (Composer) composerArg;
                    Composer skipping;
                    if ((((Number) changed).intValue() & 3) == 2 && (skipping = (Composer) composer).getSkipping()) {
                        skipping.skipToGroupEnd();
                    } else {
                        // Case 11 builds only a top app bar, with no scroll behavior of its own;
                        // the StateHolder comes from second.
                        Composer composerImpl = (Composer) composer;
                        // The group wraps the vector painter load so its remembered state sits in
                        // a keyed group of its own.
                        composerImpl.startReplaceGroup(1431620319);
                        androidx.compose.ui.graphics.painter.Painter icon = VectorPaintersKt.loadVectorPainter(2131231310, composerImpl, 0);
                        composerImpl.endReplaceGroup();
                        long tint = ThemeColors.getSuccessColor(composer);
                        Function0 onBackClick = (Function0) first;
                        // The navigation action pairs the icon with the success color tint and the
                        // back click.
                        ScreenDescriptor navigationAction = new ScreenDescriptor(icon, tint, onBackClick);
                        // Only the navigation action is supplied; the trailing parameters after it
                        // are left null or 0L.
                        AppHelpers.topAppBar((StateHolder) second, (String) third, (String) fourth, navigationAction, null, null, null, 0L, composer, 4104, 240);
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    Composer composer = (Composer) composerArg;
                    Composer skipping;
                    if ((((Number) changed).intValue() & 3) == 2 && (skipping = (Composer) composer).getSkipping()) {
                        skipping.skipToGroupEnd();
                    } else {
                        // Cases 12 and 13 use the background token color and pass back, action and
                        // scroll behavior to ConfirmationAppBar in that order, unlike the earlier
                        // confirmation cases.
                        StateHolder scrollBehavior = UiHelpersKt.rememberScrollBehavior(composer);
                        long containerColor = TokenColor.background.resolve(composer);
                        // As in case 1, withTapHandler is applied before the nested-scroll
                        // connection is attached.
                        androidx.compose.ui.Modifier modifier = androidx.compose.ui.input.nestedscroll.a_2.a(AppHelpers.withTapHandler(w0_2.a(E.b_2.e(composer).getSafeDrawing())
                                .then(androidx.compose.foundation.layout.d_2.c)), (E5.j_2) scrollBehavior.nestedScrollConnection, null);
                        Function0 onBackClick = (Function0) first;
                        Function0 onActionClick = (Function0) second;
                        e0.p_2 topBar = e0.q_2.e(-1061000280, composer, new ConfirmationAppBar(onBackClick, onActionClick, scrollBehavior, 4));
                        LanviLioConfirmationClicks clicks = (LanviLioConfirmationClicks) fourth;
                        LanviLioConfirmationUiState state = (LanviLioConfirmationUiState) third;
                        // ContentLambda variant 19 renders from the state in third and the clicks
                        // in fourth.
                        n1_2.a(modifier, topBar, null, null, null, 0, containerColor, 0L, null,
                                e0.q_2.e(-721702733, composer, new ContentLambda(19, state, clicks)), composer, 805306416, 444);
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    Composer composer = (Composer) composerArg;
                    Composer skipping;
                    if ((((Number) changed).intValue() & 3) == 2 && (skipping = (Composer) composer).getSkipping()) {
                        skipping.skipToGroupEnd();
                    } else {
                        StateHolder scrollBehavior = UiHelpersKt.rememberScrollBehavior(composer);
                        long containerColor = TokenColor.background.resolve(composer);
                        // Unlike case 12, no tap handler is added to this modifier.
                        androidx.compose.ui.Modifier modifier = androidx.compose.ui.input.nestedscroll.a_2.a(w0_2.a(E.b_2.e(composer).getSafeDrawing())
                                .then(androidx.compose.foundation.layout.d_2.c), (E5.j_2) scrollBehavior.nestedScrollConnection, null);
                        Function0 onBackClick = (Function0) first;
                        Function0 onActionClick = (Function0) second;
                        e0.p_2 topBar = e0.q_2.e(-1436336958, composer, new ConfirmationAppBar(onBackClick, onActionClick, scrollBehavior, 5));
                        StrategyClicks clicks = (StrategyClicks) fourth;
                        PortfolioState state = (PortfolioState) third;
                        // ContentLambda variant 20 renders the portfolio state with the strategy
                        // clicks.
                        n1_2.a(modifier, topBar, null, null, null, 0, containerColor, 0L, null, e0.q_2.e(-955448243, composer, new ContentLambda(20, state, clicks)),
                                composer, 805306416, 444);
                    }
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    Composer composer = (Composer) composerArg;
                    Composer skipping;
                    if ((((Number) changed).intValue() & 3) == 2 && (skipping = (Composer) composer).getSkipping()) {
                        skipping.skipToGroupEnd();
                    } else {
                        // Case 14 takes its title from a string resource rather than from a slot,
                        // and draws no scroll behavior.
                        String title = ComposeUtils.getStringResource(2132018987, composer);
                        ProspectusArgs args = (ProspectusArgs) fourth;
                        androidx.compose.ui.graphics.painter.Painter navigationIcon;
                        // The navigation icon depends on the cancel flow flag; each branch opens
                        // its own outer group key, so the composer can tell which icon path ran
                        // last time.
                        if (args.getCancelFlow()) {
                            Composer composerImpl = (Composer) composer;
                            composerImpl.startReplaceGroup(636929077);
                            composerImpl.startReplaceGroup(1431620319);
                            navigationIcon = PainterLoader.loadPainter(2131231310, composerImpl, 0, false, false);
                            composerImpl.endReplaceGroup();
                            composerImpl.endReplaceGroup();
                        } else {
                            Composer composerImpl = (Composer) composer;
                            composerImpl.startReplaceGroup(636929654);
                            composerImpl.startReplaceGroup(-176574229);
                            navigationIcon = PainterLoader.loadPainter(2131230983, composerImpl, 0, false, false);
                            composerImpl.endReplaceGroup();
                            composerImpl.endReplaceGroup();
                        }
                        // The navigation action uses the success tint and the back click from
                        // first, whichever icon was picked.
                        long tint = ThemeColors.getSuccessColor(composer);
                        Function0 onBackClick = (Function0) first;
                        ScreenDescriptor navigationAction = new ScreenDescriptor(navigationIcon, tint, onBackClick);
                        Composer composerImpl = (Composer) composer;
                        // The close icon is loaded on every pass whatever the flag, so this group
                        // is present in both flows.
                        composerImpl.startReplaceGroup(-176574229);
                        androidx.compose.ui.graphics.painter.Painter closeIcon = VectorPaintersKt.loadVectorPainter(2131230983, composerImpl, 0);
                        composerImpl.endReplaceGroup();
                        long closeTint = ThemeColors.getSuccessColor(composer);
                        Function0 onCancelClick = (Function0) second;
                        // The close action is wired to the cancel click held in second.
                        ScreenDescriptor closeAction = new ScreenDescriptor(closeIcon, closeTint, onCancelClick);
                        // The close action is only shown in the cancel flow.
                        ScreenDescriptor trailingAction = args.getCancelFlow() ? closeAction : noAction;
                        // The StateHolder comes from third; the subtitle slot is passed as null.
                        AppHelpers.topAppBar((StateHolder) third, title, null, navigationAction, null, trailingAction, null, 0L, composer, 266248, 212);
                    }
                    return Unit.INSTANCE;
                }
            // Reached for any kind outside 0 to 14; it renders the rebalance screen and expects
            // second as RebalanceState and third as RebalanceClicks.
            default:
                {
                    Composer composer = (Composer) composerArg;
                    Composer skipping;
                    if ((((Number) changed).intValue() & 3) == 2 && (skipping = (Composer) composer).getSkipping()) {
                        skipping.skipToGroupEnd();
                    } else {
                        StateHolder scrollBehavior = UiHelpersKt.rememberScrollBehavior(composer);
                        long containerColor = TokenColor.background.resolve(composer);
                        // withTapHandler wraps only the inset modifier here, and layout.d_2.c is
                        // chained after it, before the nested-scroll connection.
                        androidx.compose.ui.Modifier modifier = androidx.compose.ui.input.nestedscroll.a_2.a(AppHelpers.withTapHandler(w0_2.a(E.b_2.e(composer).getSafeDrawing()))
                                .then(androidx.compose.foundation.layout.d_2.c), (E5.j_2) scrollBehavior.nestedScrollConnection, null);
                        Function0 onBackClick = (Function0) first;
                        e0.p_2 topBar = e0.q_2.e(1521295458, composer, new ScreenLambda(scrollBehavior, onBackClick, 25));
                        RebalanceClicks clicks = (RebalanceClicks) third;
                        RebalanceState state = (RebalanceState) second;
                        EventHandler handler = (EventHandler) fourth;
                        // Variant 10 of ScaffoldContentLambda gets state, the handler from fourth
                        // and the clicks from third.
                        n1_2.a(modifier, topBar, null, null, null, 0, containerColor, 0L, null,
                                e0.q_2.e(-155047315, composer, new ScaffoldContentLambda(state, handler, clicks, 10)), composer, 805306416, 444);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
