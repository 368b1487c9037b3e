/*
 * A composable body taking a Composer and a changed-flags argument that draws the case screen from
 * values captured at construction. When not skipped, it remembers a state holder and builds a
 * modifier from safe-drawing insets and that holder's nested scroll consumer. It wraps the id,
 * title, dismiss callback and holder as top bar content, and the state, both subjects, tracker and
 * event callback as body content. It hands the modifier and both contents to a single layout call.
 */
package com.pritatec.problem.payments.overdue.ui.cases;

import E.u0_2;
import E.w0_2;

import T.n1_2;

import app.story.analytics.StoryScreenTracker;
import app.ui.compose.ComposableContentFunction;
import app.ui.util.AppHelpers;
import remember.DefaultStates;
import app.ui.ScreenContentLambda;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import app.state.StateHolder;

import androidx.compose.ui.input.nestedscroll.a_2;

import androidx.compose.ui.Modifier;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class CaseScreenContent implements Function2 {
    /**
     * These are fixed once built; each run that is not skipped copies them into locals and
     * forwards them to the child content objects.
     */
    public final String caseId;
    public final String caseTitle;
    public final Function0 onDismiss;
    public final CaseState state;
    public final io.reactivex.rxjava3.subjects.PublishSubject onRetry;
    public final io.reactivex.rxjava3.subjects.PublishSubject onCaseUpdates;
    public final StoryScreenTracker onNavigate;
    public final Function1 onEvent;

    public CaseScreenContent(String caseId, String caseTitle, Function0 onDismiss, CaseState state, io.reactivex.rxjava3.subjects.PublishSubject onRetry,
                             io.reactivex.rxjava3.subjects.PublishSubject onCaseUpdates, StoryScreenTracker onNavigate, Function1 onEvent) {
        this.caseId = caseId;
        this.caseTitle = caseTitle;
        this.onDismiss = onDismiss;
        this.state = state;
        this.onRetry = onRetry;
        this.onCaseUpdates = onCaseUpdates;
        this.onNavigate = onNavigate;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composerImpl;
        // The low two bits of the changed flags drive skipping: with 6, 6 & 3 gives 2, so if the
        // composer is skipping the group is skipped; with 7 the result is 3 and the screen is
        // built again.
        Composer composer = (Composer) composerArg;
        // Unchanged input: let the composer skip this group when it can.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The remembered holder supplies the nested scroll consumer to the modifier and is
            // also passed to the top bar content.
            StateHolder stateHolder = DefaultStates.rememberDefaultState(composer);
            WeakHashMap insetsMap = u0_2.v;
            Modifier modifier = a_2.a(AppHelpers.withTapHandler(w0_2.a(E.b_2.e(composer).getSafeDrawing()).then(androidx.compose.foundation.layout.d_2.c)), (NestedScrollConnection) stateHolder.nestedScrollConsumer, null);
            String caseId = this.caseId;
            String caseTitle = this.caseTitle;
            Function0<Unit> onDismiss = this.onDismiss;
            // The top bar gets the holder together with the case id, title and dismiss callback.
            e0.p_2 topBar = e0.q_2.e(-1851838161, composer, new ComposableContentFunction(stateHolder, caseId, caseTitle, onDismiss));
            StoryScreenTracker onNavigate = this.onNavigate;
            Function1<? super Object, Unit> onEvent = this.onEvent;
            CaseState state = this.state;
            io.reactivex.rxjava3.subjects.PublishSubject onRetry = this.onRetry;
            io.reactivex.rxjava3.subjects.PublishSubject onCaseUpdates = this.onCaseUpdates;
            // The body content gets the state, the retry and case-updates subjects, the tracker
            // and the event callback.
            n1_2.a(modifier, topBar, null, null, null, 0, 0L, 0L, null, e0.q_2.e(-978097148, composer, new ScreenContentLambda(state, onRetry, onCaseUpdates, onNavigate, onEvent, 3)), composer, 805306416, 508);
        }
        return Unit.INSTANCE;
    }
}
