/*
 * A Function0 that hands a Notice to the stored callback when invoked. Mode 0 passes
 * owner.getId(), and every other mode passes the Notice itself. Each call returns Unit.INSTANCE.
 */
package notification;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ObjectFieldInvoker implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final Notice owner;

    public ObjectFieldInvoker(Function1 callback, Notice owner, int mode) {
        super();
        this.mode = mode;
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                callback.invoke(owner.getId());
                return Unit.INSTANCE;
            // Modes 1, 2 and 3 and the default branch all behave the same.
            case 1:
                callback.invoke(owner);
                return Unit.INSTANCE;
            case 2:
                callback.invoke(owner);
                return Unit.INSTANCE;
            case 3:
                callback.invoke(owner);
                return Unit.INSTANCE;
            default:
                callback.invoke(owner);
                return Unit.INSTANCE;
        }
    }
}
