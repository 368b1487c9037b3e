/*
 * Routes event-bus deliveries to the matching static a overload on p5_2, passing the p5_2 instance
 * bound at construction. The id, fixed for the life of the subscriber, decides which event type
 * the delivered object must have. Ids are positional, so callers depend on this exact numbering,
 * and renumbering or reordering the cases would send events into the wrong overload. A delivered
 * object of the wrong type throws ClassCastException at the cast and never reaches p5_2.
 */
package app.functions2;

import bo.app.c6_2;
import bo.app.cc_2;
import bo.app.j8_2;
import bo.app.jc;
import bo.app.ld_2;
import bo.app.m2_2;
import bo.app.mc_2;
import bo.app.nc_2;
import bo.app.nd_2;
import bo.app.o4_2;
import bo.app.o6_2;
import bo.app.p4_2;
import bo.app.p5_2;
import bo.app.sc;
import bo.app.xd;
import bo.app.z8_2;
import bo.app.zd;

import com.braze.events.IEventSubscriber;

public final class BoundEventSubscriber implements IEventSubscriber {
    public final int id;
    public final p5_2 target;

    public BoundEventSubscriber(p5_2 target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void trigger(Object obj) {
        switch (this.id) {
            case 0:
                // Id 0 treats the event as a Throwable and passes a null second argument ahead of
                // it, so this branch calls a three-argument overload and not the two-argument form
                // used by every other id.
                p5_2.a(this.target, null, (Throwable) obj);
                return;
            case 1:
                p5_2.a(this.target, (cc_2) obj);
                return;
            case 2:
                p5_2.a(this.target, (xd) obj);
                return;
            case 3:
                p5_2.a(this.target, (mc_2) obj);
                return;
            case 4:
                p5_2.a(this.target, (o4_2) obj);
                return;
            case 5:
                p5_2.a(this.target, (z8_2) obj);
                return;
            case 6:
                p5_2.a(this.target, (o6_2) obj);
                return;
            case 7:
                p5_2.a(this.target, (nc_2) obj);
                return;
            case 8:
                p5_2.a(this.target, (ld_2) obj);
                return;
            case 9:
                p5_2.a(this.target, (m2_2) obj);
                return;
            case 10:
                p5_2.a(this.target, (jc) obj);
                return;
            case 11:
                p5_2.a(this.target, (sc) obj);
                return;
            case 12:
                p5_2.a(this.target, (j8_2) obj);
                return;
            case 13:
                p5_2.a(this.target, (zd) obj);
                return;
            case 14:
                p5_2.a(this.target, (nd_2) obj);
                return;
            case 15:
                p5_2.a(this.target, (c6_2) obj);
                return;
            // Ids 16 and above, and any negative id, fall through to the p4_2 overload, so a
            // mistyped id is not rejected and shows up only as a cast failure when an event
            // arrives.
            default:
                p5_2.a(this.target, (p4_2) obj);
                return;
        }
    }
}
