/*
 * Forwards event-bus deliveries to the static a overloads on ta_2 together with the bound ta_2
 * instance. Id 0 expects an l4_2 event, and every other id expects an e9_2 event.
 */
package app.functions2;

import bo.app.e9_2;
import bo.app.l4_2;
import bo.app.ta_2;

import com.braze.events.IEventSubscriber;

public final class ResultSubscriber implements IEventSubscriber {
    public final int id;
    public final ta_2 target;

    public ResultSubscriber(ta_2 target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void trigger(Object obj) {
        switch (this.id) {
            case 0:
                ta_2.a(this.target, (l4_2) obj);
                return;
            default:
                // Wrong-typed events throw ClassCastException at the cast.
                ta_2.a(this.target, (e9_2) obj);
                return;
        }
    }
}
