/*
 * Wraps one BrazeGeofenceManager and an integer selector as a no-argument Kotlin function, and
 * invoke passes the manager to one of four static BrazeGeofenceManager methods chosen by the
 * selector.
 */
package app.braze.factories;

import com.braze.managers.BrazeGeofenceManager;

import kotlin.jvm.functions.Function0;

public final class GeofenceManagerAccessor implements Function0 {
    public final BrazeGeofenceManager manager;
    public final int selector;

    public GeofenceManagerAccessor(BrazeGeofenceManager manager, int selector) {
        this.selector = selector;
        this.manager = manager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return BrazeGeofenceManager.u(this.manager);
            case 1:
                return BrazeGeofenceManager.w(this.manager);
            case 2:
                return BrazeGeofenceManager.s(this.manager);
            // Any selector other than 0, 1 or 2, negatives included, ends up in this branch.
            default:
                return BrazeGeofenceManager.b(this.manager);
        }
    }
}
