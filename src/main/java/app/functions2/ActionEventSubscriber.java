/*
 * Forwards event-bus callbacks to the static a overloads on b6_2, using the id fixed at
 * construction to pick which event type the incoming object is cast to before the call.
 */
package app.functions2;

import bo.app.b6_2;
import bo.app.d6_2;
import bo.app.e6_2;
import bo.app.la_2;
import bo.app.ma_2;

import com.braze.events.IEventSubscriber;

public final class ActionEventSubscriber implements IEventSubscriber {
    public final int id;
    public final b6_2 target;

    public ActionEventSubscriber(b6_2 target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void trigger(Object obj) {
        switch (this.id) {
            case 0:
                b6_2.a(this.target, (ma_2) obj);
                return;
            case 1:
                b6_2.a(this.target, (la_2) obj);
                return;
            case 2:
                b6_2.a(this.target, (e6_2) obj);
                return;
            default:
                // Any id other than 0, 1 or 2, negative ones included, lands here and casts to
                // d6_2; if the delivered object has another type, the cast throws
                // ClassCastException.
                b6_2.a(this.target, (d6_2) obj);
                return;
        }
    }
}
