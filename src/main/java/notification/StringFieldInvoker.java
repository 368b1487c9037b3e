/*
 * A Function0 that calls the stored callback with data from an AmlNotification. Mode 0 passes its
 * message field, and any other mode passes the notification itself. Either way it returns
 * Unit.INSTANCE.
 */
package notification;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringFieldInvoker implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final AmlNotification owner;

    public StringFieldInvoker(Function1 callback, AmlNotification owner, int mode) {
        super();
        this.mode = mode;
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                callback.invoke(owner.message);
                return Unit.INSTANCE;
            // Mode 1 and the default branch are identical.
            case 1:
                callback.invoke(owner);
                return Unit.INSTANCE;
            default:
                callback.invoke(owner);
                return Unit.INSTANCE;
        }
    }
}
