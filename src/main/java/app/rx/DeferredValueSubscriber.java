/*
 * Base for a subscriber that ends with a single value, which may be ready before downstream has
 * asked for it. The AtomicLong it extends counts requested items and uses its sign bit to mark
 * that value is stored and waiting. request either emits that value and completes, or adds to the
 * count and forwards the request upstream.
 */
package app.rx;

import app.ui.common.ComposeHelpers;

import flowable.Observer2;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicLong;

public abstract class DeferredValueSubscriber extends AtomicLong implements Observer2, Subscription {

    private static final long serialVersionUID = 7917814472626990048L;

    public final Observer2 downstream;

    public Subscription upstream;

    public long produced;

    public Object value;

    public DeferredValueSubscriber(Observer2 actual) {
        this.downstream = actual;
    }

    @Override
    public final void cancel() {

        upstream.cancel();
    }

    @Override
    public final void onSubscribe(Subscription s) {
        if (SubscriptionHelper.validate(upstream, s)) {
            upstream = s;

            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            long r;
            do {
                r = get();
                // the high bit marks a stored value that waits for a request
                if ((r & Long.MIN_VALUE) != 0L) {
                    // Only the caller that moves the state from exactly MIN_VALUE to MIN_VALUE + 1
                    // emits. The new state still has the sign bit set, so every later or losing
                    // request returns without a second emission.
                    if (compareAndSet(Long.MIN_VALUE, Long.MIN_VALUE + 1L)) {
                        Object o = value;
                        Subscriber a = downstream;
                        a.onNext(o);
                        a.onComplete();
                        return;
                    }
                    return;
                }
            } while (!compareAndSet(r, ComposeHelpers.saturatedAdd(r, n)));
            upstream.request(n);
        }
    }
}
