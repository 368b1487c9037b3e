/*
 * Wraps a DialogInterface as a no-argument Kotlin function that dismisses it when invoked. The int
 * kind is stored alongside the dialog.
 */
package app.etfs.dashboard;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogDismissAction implements Function0 {
    public final int kind;
    public final DialogInterface dialog;

    public DialogDismissAction(DialogInterface dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // kind selects a case, yet every case, including default, calls dismiss and returns
        // Unit.INSTANCE, so any int value behaves the same.
        switch (kind) {
            case 0:
                dialog.dismiss();
                return Unit.INSTANCE;
            case 1:
                dialog.dismiss();
                return Unit.INSTANCE;
            case 2:
                dialog.dismiss();
                return Unit.INSTANCE;
            case 3:
                dialog.dismiss();
                return Unit.INSTANCE;
            default:
                dialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
