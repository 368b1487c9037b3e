/*
 * Wraps a modifier and an action callback as a two-argument Compose function: called with a
 * Composer and an int, it renders one of two action composables chosen by the index fixed at
 * construction, then returns Unit.
 */
package com.pritatec.money.ui.deposit.plaid;

import composables.ActionComposables;
import composables.PlaidLandingComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import androidx.compose.runtime.Composer;

import ui.UiModifier;

public final class PlaidLandingActionLambda implements Function2 {
    /**
     * Set once in the constructor; invoke reads it on every call to pick which composable draws
     * the action.
     */
    public final int index;
    public final UiModifier modifier;
    public final Function0 action;

    public PlaidLandingActionLambda(int flags, int index, UiModifier modifier, Function0 action) {
        this.index = index;
        this.modifier = modifier;
        this.action = action;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Only 0 selects the landing-screen action composable; any other value, negative or large,
        // falls through to ActionComposables.
        switch (this.index) {
            case 0: {
                Composer composer = (Composer) p0;
                ((Number) p1).intValue();
                int changed = ChangedFlags.updateChangedFlags(1);
                PlaidLandingComposables.action(this.modifier, this.action, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p0;
                ((Number) p1).intValue();
                int changed = ChangedFlags.updateChangedFlags(1);
                ActionComposables.action(this.modifier, this.action, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
