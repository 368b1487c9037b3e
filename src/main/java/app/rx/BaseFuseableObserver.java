/*
 * Base for an operator that sits between an upstream Subscription and a downstream BaseObserver.
 * It hands itself downstream as the subscription and forwards request and cancel upstream. When
 * upstream is a FuseableQueue, it exposes that queue so downstream can be fused through it. The
 * done flag lets only the first terminal signal pass, and subclasses add the value handling.
 */
package app.rx;

import app.dispatch.FatalErrors;
import app.invest.ui.ScreenComposablesKt;
import fuseable.BaseObserver;
import fuseable.FuseableQueue;
import fuseable.QueueFusion;
import org.reactivestreams.Subscription;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

public abstract class BaseFuseableObserver implements BaseObserver, FuseableQueue {
    public final BaseObserver downstream;

    /**
     * Stays null unless onSubscribe finds a fuseable upstream; clear and isEmpty delegate straight
     * to it.
     */
    public FuseableQueue queue;
    public boolean done;
    public int sourceMode;
    public Subscription upstream;

    public BaseFuseableObserver(BaseObserver actual) {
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

    /**
     * Fatal errors are rethrown first, and upstream is cancelled before onError so no further
     * items arrive after the error.
     */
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
    public final void clear() {
        queue.clear();
    }

    @Override
    public final void onSubscribe(Subscription s) {
        if (SubscriptionHelper.validate(upstream, s)) {
            upstream = s;

            if (s instanceof FuseableQueue) {
                queue = (FuseableQueue) s;
            }

            // The fields are set first, so downstream's calls back into request or requestFusion
            // see them.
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
            int m = qs.requestFusion(mode);
            if (m != 0) {
                // A returned 0 means fusion was declined and leaves sourceMode unchanged.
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
        if (done) {
            ScreenComposablesKt.reportUnhandledError(e);
            return;
        }
        done = true;

        downstream.onError(e);
    }
}
