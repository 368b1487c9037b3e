/*
 * Wraps an Observer2 so its signals arrive one at a time even when several threads call in. The
 * first caller to get the lock sets emitting and delivers outside the lock. Callers that arrive
 * while emitting is set add their signal to the ProgressStyle queue instead, and the emitting
 * thread drains that queue after each onNext. Once terminated is set, later signals are dropped,
 * and a late error is reported through reportUnhandledError.
 */
package app.rx2;

import app.adapters.ProgressStyle;
import app.invest.ui.ScreenComposablesKt;
import notifications.ErrorNotification;
import notifications.NotificationKind;
import observers.Observer2;
import streams.Subscription;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

public final class SerializedSubscriber implements Observer2, Subscription {
    public final Observer2 downstream;
    /**
     * True while one thread is delivering. It is read and written only under the lock.
     */
    public boolean emitting;
    /**
     * Signals that arrive during delivery wait here. The queue is created lazily with capacity
     * argument 11 and is taken as a whole by the draining thread.
     */
    public ProgressStyle queue;
    /**
     * Volatile so the unlocked early return at the top of each signal method sees a terminal state
     * set by another thread. It is then checked again under the lock.
     */
    public volatile boolean terminated;
    public Subscription upstream;

    public SerializedSubscriber(Observer2 observer2) {
        this.downstream = observer2;
    }

    @Override // observers.Observer2
    public final void onComplete() {
        if (this.terminated) {
            return;
        }
        synchronized (this) {
            if (this.terminated) {
                return;
            }
            // During another thread's delivery, completion is queued and terminated is left unset,
            // so the drain loop delivers it after the pending items.
            if (this.emitting) {
                ProgressStyle progressStyle = this.queue;
                if (progressStyle == null) {
                    progressStyle = new ProgressStyle(11);
                    this.queue = progressStyle;
                }
                progressStyle.add(NotificationKind.COMPLETE);
                return;
            }
            this.terminated = true;
            this.emitting = true;
        }
        this.downstream.onComplete();
    }

    @Override // observers.Observer2
    public final void onError(Throwable th) {
        // A second terminal signal cannot reach downstream, so the error is reported globally
        // rather than lost.
        if (this.terminated) {
            ScreenComposablesKt.reportUnhandledError(th);
            return;
        }
        boolean z = false;
        synchronized (this) {
            if (this.terminated) {
                z = true;
            } else {
                if (this.emitting) {
                    // Set at once, so any onNext that arrives after this is dropped even before
                    // the queued error is drained.
                    this.terminated = true;
                    ProgressStyle progressStyle = this.queue;
                    if (progressStyle == null) {
                        progressStyle = new ProgressStyle(11);
                        this.queue = progressStyle;
                    }
                    ErrorNotification errorNotification = new ErrorNotification(th);
                    // The error replaces whatever is queued first.
                    ((Object[]) progressStyle.head)[0] = errorNotification;
                    return;
                }
                this.terminated = true;
                this.emitting = true;
            }
        }
        if (z) {
            ScreenComposablesKt.reportUnhandledError(th);
            return;
        }
        this.downstream.onError(th);
    }

    @Override // observers.Observer2
    public final void onNext(Object obj) {
        if (this.terminated) {
            return;
        }
        if (obj == null) {
            // A null item cancels upstream first, so no more items arrive, and then fails the
            // stream with a NullPointerException.
            this.upstream.cancel();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            if (this.terminated) {
                return;
            }
            if (this.emitting) {
                ProgressStyle progressStyle = this.queue;
                if (progressStyle == null) {
                    progressStyle = new ProgressStyle(11);
                    this.queue = progressStyle;
                }
                progressStyle.add(obj);
                return;
            }
            this.emitting = true;
        }
        // Delivered outside the lock so a downstream that calls back in only queues its signal
        // instead of deadlocking.
        this.downstream.onNext(obj);
        ProgressStyle progressStyle2;
        // The loop swaps out the queue and replays it until no queue remains, which clears
        // emitting, or until accept returns true.
        do {
            synchronized (this) {
                progressStyle2 = this.queue;
                if (progressStyle2 == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
        } while (!progressStyle2.accept(this.downstream));
    }

    @Override // streams.Subscription
    public final void cancel() {
        this.upstream.cancel();
    }

    @Override // observers.Observer2
    public final void onSubscribe(Subscription subscription) {
        // SubscriptionHelper.validate accepts a subscription only when none is set yet. Only then
        // is downstream handed this wrapper, so later request and cancel calls go through to
        // upstream.
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
        }
    }

    @Override // streams.Subscription
    public final void request(long j) {
        this.upstream.request(j);
    }
}
