/*
 * Replays one DepositInputsKt.currencyPickerSheet call as a Function2, passing the stored sheet
 * state, title, item list and the select and dismiss callbacks together with the current composer.
 */
package app.portfolio.compose;

import components.DepositInputsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Calls currencyPickerSheet again with the arguments captured at construction.
 */
public final class ComposableCallWrapper implements Function2 {

    public final androidx.compose.material3.SheetState controller;
    public final String title;
    /**
     * Stores the caller's list reference, so changes made to that list are visible when invoke
     * passes it on.
     */
    public final List items;
    public final Function1 onSelect;
    public final Function0 onDismiss;

    public final int receiverType;
    /**
     * Kept as given; bit 0 is set only when the mask is built in invoke.
     */
    public final int flags;

    public ComposableCallWrapper(androidx.compose.material3.SheetState sheetState,
                                 String title,
                                 List items,
                                 Function1 onSelect,
                                 Function0 onDismiss,
                                 int flags,
                                 int receiverType) {
        this.controller = sheetState;
        this.title = title;
        this.items = items;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.flags = flags;
        this.receiverType = receiverType;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only a Composer is accepted; the changed value needs to be a Number rather than
        // specifically an Integer, and its value is discarded.
        Composer c = (Composer) composer;
        ((Number) changed).intValue();

        // flags gets its low bit forced on before it goes through u; for example, 2 becomes 3.
        DepositInputsKt.currencyPickerSheet(
                controller,
                title,
                items,
                onSelect,
                onDismiss,
                c,
                W.c_2.u(flags | 1)
        );

        return Unit.INSTANCE;
    }
}
