/*
 * Wraps one of three calls as a no-argument Kotlin function whose invoke result goes back to the
 * caller, with the id choosing the call. The flag and the target travel together into whichever
 * branch runs, and the target's real type depends on the id.
 */
package app.functions2;

import com.braze.push.BrazeNotificationUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanActionTask implements Function0 {
    public final int id;
    public final Object target;
    public final boolean flag;

    public BooleanActionTask(boolean flag, int id, Object target) {
        this.id = id;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // For id 0, the target is passed uncast as an Object together with the flag.
                return bo.app.b_2.b(this.target, this.flag);
            case 1:
                // Runs the wrapped action only when the flag is set
                if (this.flag) {
                    ((Function0) this.target).invoke();
                }
                return Unit.INSTANCE;
            default:
                // Any id other than 0 or 1 reaches this branch, and it needs a String target, so a
                // non-string target throws ClassCastException here.
                return BrazeNotificationUtils.m((String) this.target, this.flag);
        }
    }

    /**
     * Fixes the id at 1, so an instance built this way always takes the conditional branch, and
     * its Function0 target is sure to pass the cast there.
     */
    public BooleanActionTask(boolean flag, Function0 action) {
        this.id = 1;
        this.flag = flag;
        this.target = action;
    }
}
