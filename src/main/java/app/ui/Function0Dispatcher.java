/*
 * Wraps one Function0 and a mode number. Invoking it either runs the wrapped callback and returns
 * Unit, or passes the callback to another function and returns that function's result. Modes 6, 7
 * and 15 take the second path, and every other mode runs the callback directly.
 */
package app.ui;

import bo.app.b0_2;
import bo.app.d0_2;

import com.braze.support.BrazeLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Wraps a callback; the mode selects how the wrapped callback is run.
 */
public final class Function0Dispatcher implements Function0 {
    public final Function0 action;
    public final int mode;

    public Function0Dispatcher(int mode, Function0 action) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Modes 6, 7 and 15 return whatever b0_2.a, d0_2.a or BrazeLogger.b returns for the action
        // and do not call it here. The other numbered cases call the action and return
        // Unit.INSTANCE.
        switch (mode) {
            case 0: action.invoke(); return Unit.INSTANCE;
            case 1: action.invoke(); return Unit.INSTANCE;
            case 2: action.invoke(); return Unit.INSTANCE;
            case 3: action.invoke(); return Unit.INSTANCE;
            case 4: action.invoke(); return Unit.INSTANCE;
            case 5: action.invoke(); return Unit.INSTANCE;
            case 6: return b0_2.a(action);
            case 7: return d0_2.a(action);
            case 8: action.invoke(); return Unit.INSTANCE;
            case 9: action.invoke(); return Unit.INSTANCE;
            // Mode 10 and the fallthrough path below skip a null action, while the other directly
            // invoking modes call it without a check and throw NullPointerException when it is
            // null.
            case 10: {
                Function0 f = action;
                if (f != null) f.invoke();
                return Unit.INSTANCE;
            }
            case 11: action.invoke(); return Unit.INSTANCE;
            case 12: action.invoke(); return Unit.INSTANCE;
            case 13: action.invoke(); return Unit.INSTANCE;
            case 14: action.invoke(); return Unit.INSTANCE;
            case 15: return BrazeLogger.b(action);
            case 16: action.invoke(); return Unit.INSTANCE;
            case 17: action.invoke(); return Unit.INSTANCE;
            case 18: action.invoke(); return Unit.INSTANCE;
        }
        // Handles any mode above 18 or below 0, with the same null-tolerant behaviour as mode 10.
        Function0 f2 = action;
        if (f2 != null) f2.invoke();
        return Unit.INSTANCE;
    }
}
