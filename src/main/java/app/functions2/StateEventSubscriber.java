/*
 * Forwards event-bus deliveries to the static a overloads on sd_2 along with the bound sd_2
 * instance. Id 0 casts the event to kd_2, and any other id casts it to jd_2.
 */
package app.functions2;

import bo.app.jd_2;
import bo.app.kd_2;
import bo.app.sd_2;

import com.braze.events.IEventSubscriber;

public final class StateEventSubscriber implements IEventSubscriber {
    public final int id;
    public final sd_2 target;

    public StateEventSubscriber(sd_2 target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void trigger(Object obj) {
        switch (this.id) {
            case 0:
                sd_2.a(this.target, (kd_2) obj);
                return;
            default:
                // A delivered object of the wrong type throws ClassCastException here.
                sd_2.a(this.target, (jd_2) obj);
                return;
        }
    }
}
