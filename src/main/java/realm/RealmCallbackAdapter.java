/*
 * Passes each callback value on to an Emitter. callbackKind decides how the value and the
 * scheduler are cast: kind 0 expects a K_2 with an AppInfo scheduler, and any other kind expects a
 * j_2 with a StateHolder. In both branches the scheduler's schedulerProvider is cast to
 * SchedulerProvider, whose freezeEnabled flag decides whether M_2.freeze runs before onNext.
 */
package realm;

import app.dispatch4.AppInfo;
import app.dispatch4.StateHolder;

import app.scheduling.Scheduler;

import io.realm.F_2;
import io.realm.K_2;
import io.realm.M_2;
import io.realm.j_2;

import support.emitter.Emitter;

public final class RealmCallbackAdapter implements F_2 {
    /**
     * 0 selects the K_2/AppInfo branch; any other value selects the j_2/StateHolder branch.
     */
    public final int callbackKind;
    public final Scheduler scheduler;
    public final Emitter emitter;

    public RealmCallbackAdapter(Scheduler scheduler2, Emitter emitter2, int i) {
        this.callbackKind = i;
        this.scheduler = scheduler2;
        this.emitter = emitter2;
    }

    // emits each change, frozen when the provider asks for frozen objects
    @Override
    public final void a(Object obj) {
        switch (this.callbackKind) {
            case 0:
                K_2 realmObject = (K_2) obj;
                // Once the subscriber has disposed, the value is dropped without emitting.
                if (!this.emitter.disposable.isDisposed()) {
                    Emitter emitter2 = this.emitter;
                    // The Scheduler is cast to AppInfo here, so pairing kind 0 with any other
                    // Scheduler type throws ClassCastException.
                    AppInfo appInfo = (AppInfo) this.scheduler;
                    // SchedulerProvider's constructor always sets freezeEnabled to true, so with
                    // it this branch always freezes.
                    if (((SchedulerProvider) appInfo.schedulerProvider).freezeEnabled) {
                        realmObject = M_2.freeze(realmObject);
                    }
                    emitter2.onNext((Object) realmObject);
                    return;
                }
                return;
            default:
                j_2 realmObject2 = (j_2) obj;
                if (!this.emitter.disposable.isDisposed()) {
                    Emitter emitter3 = this.emitter;
                    // This branch needs a StateHolder; any other Scheduler type throws
                    // ClassCastException.
                    StateHolder stateHolder = (StateHolder) this.scheduler;
                    if (((SchedulerProvider) stateHolder.schedulerProvider).freezeEnabled) {
                        realmObject2 = (j_2) M_2.freeze(realmObject2);
                    }
                    emitter3.onNext((Object) realmObject2);
                    return;
                }
                return;
        }
    }
}
