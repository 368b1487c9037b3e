/*
 * Packs many unrelated no-argument calls into one Kotlin Function0, with a selector fixed at
 * construction choosing which call invoke makes. Most branches delegate to static methods on
 * BrazeGeofenceManager, FeatureFlag, Card and InAppMessageBase, while a few build objects
 * directly. Nothing is cached between calls, so each invoke runs the selected branch again.
 */
package app.braze.factories;

import app.factory.InitializedModel;

import di.providers.ImageShapeMappings;

import W.c_2;

import androidx.lifecycle.q0_2;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.models.FeatureFlag;
import com.braze.models.cards.Card;
import com.braze.models.inappmessage.InAppMessageBase;

import invest.dradanor.ui.SlidingMiscMapper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class GeofenceStaticAccessor implements Function0 {
    /**
     * Branch index: values 0 to 28 each pick a specific case, and any other value, negative or
     * larger, takes the default branch.
     */
    public final int selector;

    public GeofenceStaticAccessor(int selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return BrazeGeofenceManager.B();
            case 1:
                return BrazeGeofenceManager.v();
            case 2:
                return BrazeGeofenceManager.f();
            case 3:
                return BrazeGeofenceManager.q();
            case 4:
                return BrazeGeofenceManager.E();
            case 5:
                return BrazeGeofenceManager.m();
            case 6:
                return BrazeGeofenceManager.p();
            case 7:
                return BrazeGeofenceManager.k();
            case 8:
                return BrazeGeofenceManager.y();
            case 9:
                return BrazeGeofenceManager.D();
            case 10:
                return BrazeGeofenceManager.g();
            case 11:
                return BrazeGeofenceManager.j();
            case 12:
                return BrazeGeofenceManager.i();
            case 13:
                return BrazeGeofenceManager.l();
            case 14:
                return BrazeGeofenceManager.z();
            case 15:
                return ((BrazeGeofenceManager.Companion) null).h();
            case 16:
                return ((BrazeGeofenceManager.Companion) null).a();
            case 17:
                return ((BrazeGeofenceManager.Companion) null).b();
            case 18:
                return ((BrazeGeofenceManager.Companion) null).c();
            case 19:
                return ((BrazeGeofenceManager.Companion) null).f();
            case 20:
                return FeatureFlag.b();
            case 21:
                return c_2.j("");
            case 22:
                return Card.j();
            case 23:
                return Card.k();
            case 24:
                return Card.b();
            case 25:
                return Card.g();
            case 26:
                // A fresh q0_2 is created on each invoke with this selector.
                return new q0_2();
            case 27: {
                // Builds an ImageShapeMappings constructed with 3, adds one entry mapping the
                // Kotlin class of InitializedModel to a SlidingMiscMapper constructed with 16, and
                // returns what build produces. A new mapping set is made on every call.
                ImageShapeMappings mappings = new ImageShapeMappings(3);
                SlidingMiscMapper mapper = new SlidingMiscMapper(16);
                mappings.add(Reflection.getOrCreateKotlinClass(InitializedModel.class), mapper);
                return mappings.build();
            }
            case 28:
                return InAppMessageBase.g();
            // Reached by selector 29 and by every value outside 0 to 28.
            default:
                return InAppMessageBase.j();
        }
    }
}
