/*
 * Composable lambda that renders AppHelpers.topAppBar from the scope, texts, icons, duration and
 * padding captured at construction. The incoming changed mask is not used; the captured flags are
 * forwarded instead.
 */
package ui.strategy.compose;

import app.state.StateHolder;

import descriptor.ScreenDescriptor;

import runtime.ComposerUtils;
import androidx.compose.runtime.Composer;

import app.ui.util.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StrategyScreenLambda implements Function2 {
    public final String caption;
    public final long durationMillis;
    public final int flags;
    public final ScreenDescriptor leadingIcon;
    public final String hint;
    public final int padding;
    public final StateHolder scope;
    public final String subtitle;
    public final String title;
    public final ScreenDescriptor trailingIcon;

    public StrategyScreenLambda(StateHolder scope, String title, String subtitle, ScreenDescriptor leadingIcon, String caption, ScreenDescriptor trailingIcon, String hint, long durationMillis, int flags, int padding) {
        this.scope = scope;
        this.title = title;
        this.subtitle = subtitle;
        this.leadingIcon = leadingIcon;
        this.caption = caption;
        this.trailingIcon = trailingIcon;
        this.hint = hint;
        this.durationMillis = durationMillis;
        this.flags = flags;
        this.padding = padding;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The changed argument is only dereferenced, never used, so a null value throws
        // NullPointerException.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        long durationMillis = this.durationMillis;
        int padding = this.padding;
        // Bit 0 is set on the captured flags before updateChangedFlags. For example, flags 6
        // becomes 7, and the composable is called with that value rather than with the caller's
        // mask.
        AppHelpers.topAppBar(this.scope, this.title, this.subtitle, this.leadingIcon, this.caption, this.trailingIcon, this.hint, durationMillis, composer, ComposerUtils.updateChangedFlags(this.flags | 1), padding);
        return Unit.INSTANCE;
    }
}
