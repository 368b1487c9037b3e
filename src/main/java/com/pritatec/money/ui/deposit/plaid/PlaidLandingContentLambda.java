/*
 * Supplies the Compose content of the landing fragment's ComposeView. On each composition pass it
 * either skips to the end of its group, or sets the view's composition strategy, collects the view
 * model's state flow as Compose state, and renders the landing screen. Two fragment-bound
 * callbacks and the view model's event stream are passed along with that state. The view model is
 * read through the fragment's lazy viewModelProvider each time it is needed, so both the state
 * flow and the event stream come from the same instance.
 */
package com.pritatec.money.ui.deposit.plaid;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewModelLazy;

import composables.PlaidLandingComposables;

import events.EventStream;

import state.StateCollector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import platform.ComposeViewStrategies;

import runtime.ComposerEmpty;
import androidx.compose.runtime.Composer;

public final class PlaidLandingContentLambda implements Function2 {
    public final ComposeView composeView;
    public final PlaidLandingFragment fragment;

    public PlaidLandingContentLambda(ComposeView composeView, PlaidLandingFragment fragment) {
        this.composeView = composeView;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Skip when the inputs are unchanged and the composer allows skipping
        boolean canSkip = (((Number) p1).intValue() & 3) == 2 && ((Composer) composer).getSkipping();
        if (canSkip) {
            ((Composer) composer).skipToGroupEnd();
        } else {
            ComposeViewStrategies viewCompositionStrategy = ComposeViewStrategies.INSTANCE;
            composeView.setViewCompositionStrategy(viewCompositionStrategy);
            final PlaidLandingFragment plaidLandingFragment = fragment;
            ViewModelLazy lazy = plaidLandingFragment.viewModelProvider;
            PlaidLandingState state = (PlaidLandingState) StateCollector.collectAsState(((PlaidLandingViewModel) lazy.getValue()).stateFlow, composer).getValue();
            Composer composerImpl = (Composer) composer;
            // Each remembered callback sits in its own replace group so the composer can match its
            // slot on recomposition; every group must be closed with endReplaceGroup before the
            // next one opens.
            composerImpl.startReplaceGroup(5004770);
            boolean changed = composerImpl.changedInstance(plaidLandingFragment);
            Object remembered = composerImpl.rememberedValue();
            Object empty = ComposerEmpty.marker;
            // A new callback is created only when the fragment instance changed or the slot still
            // holds the empty marker; otherwise the same Function0 is reused, so screen receives a
            // stable argument across recompositions.
            if (changed || remembered == empty) {
                remembered = new PlaidLandingCallback(plaidLandingFragment, 7);
                composerImpl.updateRememberedValue(remembered);
            }
            Function0 onConfirm = (Function0) remembered;
            composerImpl.endReplaceGroup();
            EventStream events = ((PlaidLandingViewModel) lazy.getValue()).subject;
            composerImpl.startReplaceGroup(5004770);
            boolean changed2 = composerImpl.changedInstance(plaidLandingFragment);
            Object remembered2 = composerImpl.rememberedValue();
            // Same rule as above for the second slot; because it lives in its own group, its
            // remembered value never overwrites the first callback.
            if (changed2 || remembered2 == empty) {
                remembered2 = new PlaidLandingCallback(plaidLandingFragment, 8);
                composerImpl.updateRememberedValue(remembered2);
            }
            Function0 onCancelled = (Function0) remembered2;
            composerImpl.endReplaceGroup();
            PlaidLandingComposables.screen(state, onConfirm, events, onCancelled, composerImpl, 0);
        }
        return Unit.INSTANCE;
    }
}
