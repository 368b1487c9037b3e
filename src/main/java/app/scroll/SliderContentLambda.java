/*
 * Captures every argument of a CollapsingToolbar call so that the Compose runtime can call it
 * again with the same values. When invoked, it casts the composer argument and passes the captured
 * values straight back to CollapsingToolbarKt.CollapsingToolbar. The int it receives is only
 * unboxed; the change flags used come from the value captured at creation.
 */
package app.scroll;

import W.c_2;
import androidx.compose.runtime.Composer;

import app.state.StateHolder;

import e0.p_2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-invokes CollapsingToolbar with the captured arguments.
public final class SliderContentLambda implements Function2 {
    public final Modifier modifier;
    public final p_2 leadingContent;
    public final p_2 trailingContent;
    public final CollapsingTitle collapsingTitle;
    public final String title;
    public final StateHolder stateHolder;
    public final float height;
    /**
     * The change flags from the original call. The low bit is set on these before they are passed
     * on again.
     */
    public final int changedFlags;

    public SliderContentLambda(Modifier modifier, p_2 leadingContent, p_2 trailingContent, CollapsingTitle collapsingTitle, String title, StateHolder stateHolder, float height, int changedFlags) {
        this.modifier = modifier;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.collapsingTitle = collapsingTitle;
        this.title = title;
        this.stateHolder = stateHolder;
        this.height = height;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument is unboxed only as a null check, and its value is ignored.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Uses the captured flags rather than the incoming argument, so every rerun gets the same
        // base flags.
        int changed = c_2.u(changedFlags | 1);
        CollapsingTitle collapsingTitle = this.collapsingTitle;
        StateHolder stateHolder = this.stateHolder;
        float height = this.height;
        CollapsingToolbarKt.CollapsingToolbar(modifier, leadingContent, trailingContent, collapsingTitle, title, stateHolder, height, composer, changed);
        return Unit.INSTANCE;
    }
}
