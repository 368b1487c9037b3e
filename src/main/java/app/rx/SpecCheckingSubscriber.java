/*
 * Wraps a downstream Subscriber, enforcing Reactive Streams rules 2.12 and 3.9 and keeping its
 * signals serial. The AtomicInteger it extends is a work-in-progress count. onNext emits only
 * after moving it from 0 to 1, and a terminal signal arriving meanwhile just raises it, leaving
 * the emitting thread to deliver the end. Errors collect in an ErrorQueue, and early requests wait
 * in requested.
 */
package app.rx;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import account.security.VerificationHelpers;
import app.invest.ui.ScreenComposablesKt;
import errors.ErrorQueue;
import errors.ExceptionHelper;
import flowable.Observer2;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

public final class SpecCheckingSubscriber extends AtomicInteger implements Observer2, Subscription {
    private static final long serialVersionUID = -4945028590049415624L;

    public final Subscriber downstream;

    public final ErrorQueue errors;

    public final AtomicLong requested;

    public final AtomicReference upstream;

    public final AtomicBoolean subscribed;

    public volatile boolean done;

    public SpecCheckingSubscriber(Subscriber actual) {
        this.downstream = actual;
        this.errors = new ErrorQueue();
        this.requested = new AtomicLong();
        this.upstream = new AtomicReference<>();
        this.subscribed = new AtomicBoolean();
    }

    @Override
    public final void onNext(Object t) {

        if (get() == 0 && compareAndSet(0, 1)) {
            Subscriber a = downstream;
            a.onNext(t);
            // Example: onNext sets the count to 1, and onComplete runs during a.onNext.
            // getAndIncrement returns 1 there, so it only raises the count to 2. Decrementing here
            // gives 1, so this thread delivers the terminal signal instead.
            if (decrementAndGet() != 0) {
                ErrorQueue ex = errors;
                ex.getClass();
                // A null result means no error was collected, so the stream completes normally.
                Throwable b = ExceptionHelper.terminate(ex);
                if (b != null) {
                    a.onError(b);
                } else {
                    a.onComplete();
                }
            }
        }
    }

    @Override
    public final void request(long n) {
        // A zero or negative amount cancels upstream and ends downstream with an error.
        if (n <= 0) {
            cancel();
            onError(new IllegalArgumentException(VerificationHelpers.appendLong(n, "\u00a73.9 violated: positive request amount required but it was ")));
            return;
        }
        SubscriptionHelper.deferredRequest(upstream, requested, n);
    }

    @Override
    public final void cancel() {
        if (!done) {
            SubscriptionHelper.cancel(upstream);
        }
    }

    @Override
    public final void onSubscribe(Subscription s) {
        if (subscribed.compareAndSet(false, true)) {

            // Downstream is subscribed before upstream is stored. Any request it makes inside
            // onSubscribe is therefore added to requested and then passed on by deferredSetOnce.
            downstream.onSubscribe(this);

            SubscriptionHelper.deferredSetOnce(upstream, requested, s);
        } else {
            s.cancel();
            cancel();
            onError(new IllegalStateException("\u00a72.12 violated: onSubscribe must be called at most once"));
        }
    }

    @Override
    public final void onComplete() {
        done = true;
        Subscriber a = downstream;
        ErrorQueue ex = errors;
        if (getAndIncrement() == 0) {
            ex.getClass();
            Throwable b = ExceptionHelper.terminate(ex);
            if (b != null) {
                a.onError(b);
            } else {
                a.onComplete();
            }
        }
    }

    @Override
    public final void onError(Throwable t) {
        done = true;
        Subscriber a = downstream;
        ErrorQueue ex = errors;
        ex.getClass();
        // When addThrowable refuses the error, it is reported globally instead.
        if (ExceptionHelper.addThrowable(ex, t)) {
            if (getAndIncrement() == 0) {
                a.onError(ExceptionHelper.terminate(ex));
            }
        } else {
            ScreenComposablesKt.reportUnhandledError(t);
        }
    }
}
