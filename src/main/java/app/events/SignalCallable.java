/*
 * Callable that fires one shared GlobalTriggers subject, chosen by kind, and returns Unit. This
 * lets any code that accepts a Callable run a trigger.
 */
package app.events;

import java.util.concurrent.Callable;

import kotlin.Unit;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class SignalCallable implements Callable {
    /**
     * Fixed per instance, so a given object always fires the same subject.
     */
    public final int kind;
    public final GlobalTriggers triggers;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        GlobalTriggers globalTriggers = this.triggers;
        // Kinds 0 to 2 map to pin confirmation, the kill switch and refresh. Any other value,
        // negatives included, fires the error trigger (the forced update).
        switch (this.kind) {
            case 0:
                PublishSubject publishSubject = globalTriggers.pinConfirmationTrigger;
                // PublishSubject delivers only to current subscribers and keeps nothing, so an
                // emission with no subscriber is lost. Subscribers run on the calling thread
                // unless they switch threads themselves.
                publishSubject.onNext(unit);
                break;
            case 1:
                PublishSubject publishSubject2 = globalTriggers.suicideTrigger;
                publishSubject2.onNext(unit);
                break;
            case 2:
                PublishSubject publishSubject3 = globalTriggers.refreshTrigger;
                publishSubject3.onNext(unit);
                break;
            default:
                PublishSubject publishSubject4 = globalTriggers.errorTrigger;
                publishSubject4.onNext(unit);
                break;
        }
        return unit;
    }

    public SignalCallable(GlobalTriggers globalTriggers, int i) {
        this.kind = i;
        this.triggers = globalTriggers;
    }
}
