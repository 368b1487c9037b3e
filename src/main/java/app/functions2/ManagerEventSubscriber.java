/*
 * Adapts a target object to IEventSubscriber. When an event arrives, trigger() casts both the
 * target and the event to the pair of types tied to the selector and calls that static handler.
 */
package app.functions2;

import bo.app.da_2;
import bo.app.ea;
import bo.app.jc;
import bo.app.l4_2;
import bo.app.n4_2;
import bo.app.v0_2;

import com.braze.events.IEventSubscriber;

public final class ManagerEventSubscriber implements IEventSubscriber {
    // Selects which handler trigger() forwards to.
    public final int selector;
    public final Object target;

    /**
     * The target must have the type its selector's branch casts to, or trigger() fails later.
     */
    public ManagerEventSubscriber(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void trigger(Object event) {
        // A mismatch between the event's runtime type and the selector's expected type throws
        // ClassCastException inside trigger().
        switch (this.selector) {
            case 0:
                da_2.a((da_2) this.target, (ea) event);
                return;
            case 1:
                n4_2.a((n4_2) this.target, (l4_2) event);
                return;
            // Selector 2 and any other unmatched value route here, expecting a v0_2 target and a
            // jc event.
            default:
                v0_2.a((v0_2) this.target, (jc) event);
                return;
        }
    }
}
