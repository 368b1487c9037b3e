/*
 * Passes each change notification, an object plus its Action changeset, to an ObjectEmitter as one
 * ObjectChange. Both kinds read the same AppComponent's schedulerProvider, cast to
 * SchedulerProvider, to decide on M_2.freeze. Kind 0 passes the object on as a K_2. Any other kind
 * first casts it to j_2, which throws if it is not one.
 */
package realm;

import app.di.AppComponent;

import app.changes.Action;

import io.realm.K_2;
import io.realm.M_2;
import io.realm.N_2;
import io.realm.j_2;

import support.util.ObjectEmitter;

public final class RealmChangeCallback implements N_2 {
    public final int callbackKind;
    public final AppComponent ref;
    public final ObjectEmitter emitter;

    public RealmChangeCallback(AppComponent component, ObjectEmitter objectEmitter, int i) {
        this.callbackKind = i;
        this.ref = component;
        this.emitter = objectEmitter;
    }

    // wraps each change with its changeset, frozen when the provider asks for frozen objects
    @Override
    public final void a(K_2 realmObject, Action changeset) {
        switch (this.callbackKind) {
            case 0:
                // Once the emitter is disposed, the change is dropped and nothing is emitted.
                if (!this.emitter.isDisposed()) {
                    ObjectEmitter objectEmitter = this.emitter;
                    K_2 realmObject2 = realmObject;
                    // The shown SchedulerProvider constructor always sets freezeEnabled to true,
                    // so with it the object always goes through M_2.freeze.
                    if (((SchedulerProvider) this.ref.schedulerProvider).freezeEnabled) {
                        realmObject2 = M_2.freeze(realmObject2);
                    }
                    // The changeset is passed on as given; ObjectChange accepts a null changeset,
                    // but a null object would break its equals and hashCode.
                    objectEmitter.onNext(new ObjectChange(realmObject2, changeset));
                    return;
                }
                return;
            default:
                // This cast happens before the disposed check, so a wrong type throws even when
                // the emitter is already disposed.
                j_2 realmObject3 = (j_2) realmObject;
                if (!this.emitter.isDisposed()) {
                    ObjectEmitter objectEmitter2 = this.emitter;
                    j_2 realmObject4 = realmObject3;
                    if (((SchedulerProvider) this.ref.schedulerProvider).freezeEnabled) {
                        realmObject4 = (j_2) M_2.freeze(realmObject4);
                    }
                    objectEmitter2.onNext(new ObjectChange(realmObject4, changeset));
                    return;
                }
                return;
        }
    }
}
