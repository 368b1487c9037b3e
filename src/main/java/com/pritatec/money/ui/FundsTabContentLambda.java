/*
 * Supplies the Compose content for the funds tab view. Unless the composer may skip, it wraps the
 * screen in themed content and renders a ComposeContentLambda. That lambda is fed the view, the
 * fragment and the view model's stateObservable collected as Compose state.
 */
package com.pritatec.money.ui;

import app.compose.ComposeContentLambda;
import composable.ComposableLambdaFactory;
import androidx.compose.runtime.Composer;
import state.StateCollector;
import app.ui.common.NumberUtils;

import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class FundsTabContentLambda implements Function2 {
    public final FundsTabFragment fragment;
    public final ComposeView composeView;

    public FundsTabContentLambda(FundsTabFragment funds_fragment, ComposeView compose_view) {
        this.fragment = funds_fragment;
        this.composeView = compose_view;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        FundsTabFragment fundsTabFragment = this.fragment;
        ComposeView composeView = this.composeView;
        Composer $composer = (Composer) composer;
        Composer composerImpl;
        // Low flag bits equal to 2, together with a skipping composer, mean nothing needs
        // redrawing, so the whole group is skipped.
        if ((((Number) num).intValue() & 3) == 2 && (composerImpl = (Composer) $composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // viewModelLazy.getValue() resolves the view model on first call; collecting its state
            // here makes the content recompose whenever the observable emits.
            NumberUtils.themedContent(false, ComposableLambdaFactory.composableLambda(4039602, $composer, new ComposeContentLambda(composeView, fundsTabFragment, StateCollector.collectAsState(((FundsTabViewModel) fundsTabFragment.viewModelLazy.getValue()).stateObservable, $composer), 16)), $composer, 48);
        }
        return Unit.INSTANCE;
    }
}
