/*
 * Forwards event-bus deliveries to the static a overloads on b1_2, passing the b1_2 instance bound
 * at construction. The id fixes the expected event type: ab_2 for 0, nb for 1, and rb_2 for any
 * other id.
 */
package app.functions2;

import bo.app.ab_2;
import bo.app.b1_2;
import bo.app.nb;
import bo.app.rb_2;

import com.braze.events.IEventSubscriber;

public final class ResultEventSubscriber implements IEventSubscriber {
    public final int id;
    public final b1_2 target;

    public ResultEventSubscriber(b1_2 target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void trigger(Object obj) {
        switch (this.id) {
            case 0:
                b1_2.a(this.target, (ab_2) obj);
                return;
            case 1:
                b1_2.a(this.target, (nb) obj);
                return;
            default:
                // An event of the wrong type fails the cast with ClassCastException before b1_2 is
                // reached.
                b1_2.a(this.target, (rb_2) obj);
                return;
        }
    }
}
