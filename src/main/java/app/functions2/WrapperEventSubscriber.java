/*
 * Adapts a stored w4_2 wrapper to IEventSubscriber. Each branch of trigger() calls an overload of
 * w4_2.a, and the selector decides which event type the incoming event is cast to.
 */
package app.functions2;

import bo.app.e9_2;
import bo.app.nc_2;
import bo.app.pc_2;
import bo.app.w4_2;
import bo.app.x4;

import com.braze.events.IEventSubscriber;

public final class WrapperEventSubscriber implements IEventSubscriber {
    // Selects which handler trigger() forwards to.
    public final int selector;
    public final w4_2 wrapper;

    /**
     * The selector must match the event type this subscriber will receive.
     */
    public WrapperEventSubscriber(w4_2 wrapper, int selector) {
        this.selector = selector;
        this.wrapper = wrapper;
    }

    @Override
    public final void trigger(Object event) {
        // The Java compiler picks each w4_2.a overload from the static cast, so the selector, not
        // the event's runtime type, picks the handler.
        switch (this.selector) {
            case 0:
                // An event of any other type makes this cast throw ClassCastException.
                w4_2.a(this.wrapper, (nc_2) event);
                return;
            case 1:
                w4_2.a(this.wrapper, (pc_2) event);
                return;
            case 2:
                w4_2.a(this.wrapper, (e9_2) event);
                return;
            // Selector 3 and any unmatched value expect an x4 event.
            default:
                w4_2.a(this.wrapper, (x4) event);
                return;
        }
    }
}
