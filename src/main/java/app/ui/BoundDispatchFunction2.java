/*
 * Binds a DialogModel, a boolean flag, an EventStream, a Modifier and an int, and when invoked
 * with a Composer passes them all to InvestUiUtils.ErrorState in that order.
 */
package app.ui;

import app.dialog.model.DialogModel;
import app.events.EventStream;
import app.ui.common.InvestUiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Restart callback that re-invokes the error state composable with its bound arguments.
 */
public final class BoundDispatchFunction2 implements Function2 {
    public final DialogModel source;
    public final boolean flag;
    public final EventStream target;
    public final androidx.compose.ui.Modifier context;
    public final int flags;

    public BoundDispatchFunction2(DialogModel source, boolean flag, EventStream target, androidx.compose.ui.Modifier context, int flags) {
        this.source = source;
        this.flag = flag;
        this.target = target;
        this.context = context;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // flags | 1 sets the lowest bit and keeps the others. For example, 6 becomes 7 and 7 stays
        // 7 before W.c_2.u receives it.
        int __changed = W.c_2.u(flags | 1);
        EventStream targetRef = this.target;
        androidx.compose.ui.Modifier contextRef = this.context;
        InvestUiUtils.ErrorState(this.source, this.flag, targetRef, contextRef, $composer, __changed);
        return Unit.INSTANCE;
    }
}
