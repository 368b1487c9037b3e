/*
 * Relays between an upstream Subscription and a downstream Observer2. It passes itself downstream
 * as the Subscription, forwards request and cancel to upstream, and exposes upstream's
 * FuseableQueue for fusion when there is one. done makes the first onComplete or onError final,
 * and later errors go to the unhandled-error reporter. Here clear is not final, so subclasses may
 * override it.
 */
package app.rx;

import app.dispatch.FatalErrors;
import app.invest.ui.ScreenComposablesKt;
import flowable.Observer2;
import fuseable.FuseableQueue;
import fuseable.QueueFusion;
import org.reactivestreams.Subscription;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

public abstract class BaseFuseableSubscriber implements Observer2, FuseableQueue {
    public final Observer2 downstream;

    public FuseableQueue queue;
    public boolean done;
    public int sourceMode;
    public Subscription upstream;

    public BaseFuseableSubscriber(Observer2 actual) {
        this.downstream = actual;
    }

    @Override
    public void onComplete() {

        if (done) {
            return;
        }
        done = true;

        downstream.onComplete();
    }

    public final void fail(Throwable e) {
        FatalErrors.rethrowFatal(e);
        upstream.cancel();
        onError(e);
    }

    @Override
    public final void cancel() {

        upstream.cancel();
    }

    @Override
    public void clear() {
        queue.clear();
    }

    @Override
    public final void onSubscribe(Subscription s) {
        // SubscriptionHelper.validate refuses a second subscription, cancelling the new one and
        // reporting it, so upstream is assigned once.
        if (SubscriptionHelper.validate(upstream, s)) {
            upstream = s;

            if (s instanceof FuseableQueue) {
                queue = (FuseableQueue) s;
            }

            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void request(long n) {

        upstream.request(n);
    }

    @Override
    public int requestFusion(int mode) {
        QueueFusion qs = queue;
        // bit 4 asks for fusion across an async boundary, which is refused
        if (qs != null && (mode & 4) == 0) {
            // Fusion is granted only if the upstream queue agrees, and its answer is returned
            // unchanged.
            int m = qs.requestFusion(mode);
            if (m != 0) {
                sourceMode = m;
            }
            return m;
        }
        return 0;
    }

    @Override
    public final boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void onError(Throwable e) {
        // A second terminal error cannot go downstream, so it is reported globally.
        if (done) {
            ScreenComposablesKt.reportUnhandledError(e);
            return;
        }
        done = true;

        downstream.onError(e);
    }
}
