/*
 * Replays one WalletComposables.CheckableOption call as a Function2, passing the stored modifier,
 * name, flag and callback with the current composer.
 */
package app.portfolio.compose;

import app.ui.common.WalletComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class SheetCallWrapper implements Function2 {

    public final androidx.compose.ui.Modifier modifier;
    public final String name;
    public final boolean flag;
    public final Function0 callback;
    public final int changedFlags;
    /**
     * Passed as the final argument exactly as stored, with no bits changed.
     */
    public final int kfArgument;

    public SheetCallWrapper(androidx.compose.ui.Modifier receiver,
                            String name,
                            boolean flag,
                            Function0 callback,
                            int maybeOrdinalArg,
                            int f) {
        this.modifier = receiver;
        this.name = name;
        this.flag = flag;
        this.callback = callback;
        // The maybeOrdinalArg parameter becomes changedFlags, the value that invoke turns into the
        // mask.
        this.changedFlags = maybeOrdinalArg;
        this.kfArgument = f;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerInstance = (Composer) composer;
        ((Integer) changed).getClass();

        // The mask is W.c_2.u of changedFlags with bit 0 set; a stored 2 goes to W.c_2.u as 3.
        WalletComposables.CheckableOption(
                modifier,
                name,
                flag,
                callback,
                composerInstance,
                W.c_2.u(changedFlags | 1),
                kfArgument
        );

        return Unit.INSTANCE;
    }
}
