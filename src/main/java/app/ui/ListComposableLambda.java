/*
 * Replays one of two composables with three stored untyped arguments. Variant 0 calls
 * ValidationWatcher.validate with two lists and a String. Any other variant calls
 * AppUiHelpers.ActionButtonRow with a Modifier, a PortfolioContentSummary and a Function0. Both
 * forward the defaults mask and OR 1 into the changed mask before updateChangedFlags.
 */
package app.ui;

import java.util.List;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import androidx.compose.ui.Modifier;
import validation.ValidationWatcher;
import app.ui.common.AppUiHelpers;
import app.ui.compose.PortfolioContentSummary;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListComposableLambda
implements Function2 {
    public final int variant;
    public final int changed;
    public final Object subject;
    public final Object payload;
    public final Object extra;
    public final int defaults;

    /**
     * subject, payload and extra must match the casts of the chosen variant, or invoke throws
     * ClassCastException.
     */
    public ListComposableLambda(Object subject, Object payload, Object extra, int changed, int defaults, int variant) {
        this.variant = variant;
        this.subject = subject;
        this.payload = payload;
        this.extra = extra;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.variant) {
            default: {
                Composer composer = (Composer)composerValue;
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                AppUiHelpers.ActionButtonRow((Modifier)this.subject, (PortfolioContentSummary)this.payload, (Function0)this.extra, composer, flags, this.defaults);
                break;
            }
            case 0: {
                Composer composer = (Composer)composerValue;
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                ValidationWatcher.validate((List)this.subject, (List)this.payload, (String)this.extra, composer, flags, this.defaults);
            }
        }
        return Unit.INSTANCE;
    }
}
