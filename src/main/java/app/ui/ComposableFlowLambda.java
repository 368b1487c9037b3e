/*
 * Stores an InfoModel, a change callback, a raw long tint and a text so that invoking it with a
 * Composer repeats UiHelpersKt.InfoIconButton with those values.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import ui.info.InfoModel;
import app.dispatch4.UiHelpersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableFlowLambda
implements Function2 {
    public final InfoModel info;
    public final Function1 onChange;
    public final long tint;
    public final String text;
    public final int changed;
    public final int defaults;

    public ComposableFlowLambda(InfoModel info, Function1 onChange, long tint, String text, int changed, int defaults) {
        this.info = info;
        this.onChange = onChange;
        this.tint = tint;
        this.text = text;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer)composerValue;
        // The stored changed mask is ORed with 1 and passed through updateChangedFlags, while the
        // defaults mask is forwarded as stored.
        int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
        UiHelpersKt.InfoIconButton(this.info, this.onChange, this.tint, this.text, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
