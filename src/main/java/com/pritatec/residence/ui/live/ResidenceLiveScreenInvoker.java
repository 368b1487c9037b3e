/*
 * A two-argument callback that draws one of three two-action components with the stored modifier
 * and two actions. The first argument is taken as the Compose Composer and the second is not read.
 * Type 0 picks TwoActionLayout, 1 picks TwoActionSheet and any other value TwoActionDialog. Each
 * branch gets its flags from ChangedFlags.update(1) before rendering and returns Unit.
 */
package com.pritatec.residence.ui.live;

import components.TwoActionDialog;
import components.TwoActionLayout;
import components.TwoActionSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class ResidenceLiveScreenInvoker implements Function2 {

    public final int type;

    public final Modifier modifier;

    /**
     * Passed as the first action to whichever component type selects.
     */
    public final Function0 primaryAction;

    /**
     * Passed as the second action to that same component.
     */
    public final Function0 secondaryAction;

    public ResidenceLiveScreenInvoker(Modifier modifier, Function0 primaryAction, Function0 secondaryAction, int changed, int type) {
        this.type = type;
        this.modifier = modifier;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int type = this.type;
        Composer composer = (Composer) obj;
        // Example: type 1 renders TwoActionSheet, while type 2, or any value other than 0 and 1,
        // falls through to TwoActionDialog.
        switch (type) {
            case 0:
                {
                    int flags = ChangedFlags.update(1);
                    Function0 primaryAction = this.primaryAction;
                    Function0 secondaryAction = this.secondaryAction;
                    TwoActionLayout.render(modifier, primaryAction, secondaryAction, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int flags = ChangedFlags.update(1);
                    Function0 primaryAction = this.primaryAction;
                    Function0 secondaryAction = this.secondaryAction;
                    TwoActionSheet.render(modifier, primaryAction, secondaryAction, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = ChangedFlags.update(1);
                    Function0 primaryAction = this.primaryAction;
                    Function0 secondaryAction = this.secondaryAction;
                    TwoActionDialog.render(modifier, primaryAction, secondaryAction, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
