/*
 * Adapts an onNext and an onError ValueConsumer into a subscriber that is also its own
 * Subscription and Disposable. The AtomicReference it extends holds the upstream Subscription and
 * doubles as the terminal flag. onComplete, onError, cancel and dispose all leave
 * SubscriptionHelper.CANCELLED in it, after which onNext drops items and onError only reports. A
 * consumer that throws becomes an error signal once fatal errors are rethrown.
 */
package app.rx;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

import actions.Action;
import app.dispatch.FatalErrors;
import app.invest.ui.ScreenComposablesKt;
import concurrent.tasks.Preconditions;
import consumers.ValueConsumer;
import flowable.Observer2;
import operators.EmptyOnSubscribe;
import org.reactivestreams.Subscription;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

public final class ConsumerSubscriber extends AtomicReference
        implements Observer2, Subscription, io.reactivex.rxjava3.disposables.Disposable {

    private static final long serialVersionUID = -7251123623727029452L;

    public final ValueConsumer nextConsumer;

    public final ValueConsumer errorConsumer;

    public final Action completeAction;

    public final EmptyOnSubscribe subscribeConsumer;

    public ConsumerSubscriber(ValueConsumer onNext, ValueConsumer onError) {
        super();

        // Only the next and error behaviour come from the caller; the completion and subscribe
        // hooks are fixed.
        Action onComplete = Preconditions.POSITIVE_CHECKER;

        EmptyOnSubscribe onSubscribe = EmptyOnSubscribe.INSTANCE;

        this.nextConsumer = onNext;
        this.errorConsumer = onError;
        this.completeAction = onComplete;
        this.subscribeConsumer = onSubscribe;
    }

    @Override
    public final void onComplete() {
        if (get() != SubscriptionHelper.CANCELLED) {
            // Marking the reference cancelled first means a later onError is reported rather than
            // passed to errorConsumer. Upstream itself is not cancelled here.
            lazySet(SubscriptionHelper.CANCELLED);
            Action onComplete = completeAction;
            try {
                // the completion action does nothing beyond being non-null
                onComplete.getClass();
            } catch (Throwable ex) {
                FatalErrors.rethrowFatal(ex);
                ScreenComposablesKt.reportUnhandledError(ex);
            }
        }
    }

    @Override
    public final void cancel() {
        SubscriptionHelper.cancel(this);
    }

    @Override
    public final void dispose() {
        SubscriptionHelper.cancel(this);
    }

    @Override
    public final boolean isDisposed() {
        return get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public final void onSubscribe(Subscription s) {
        // setOnce stores s only if nothing is stored yet; otherwise s is cancelled, so a second
        // onSubscribe, or one after dispose, leaves the first state intact.
        if (SubscriptionHelper.setOnce(this, s)) {
            try {
                subscribeConsumer.accept(this);
            } catch (Throwable ex) {
                FatalErrors.rethrowFatal(ex);
                s.cancel();
                onError(ex);
            }
        }
    }

    @Override
    public final void onNext(Object t) {
        if (get() != SubscriptionHelper.CANCELLED) {
            try {
                // If the consumer throws, the current upstream is cancelled and onError marks the
                // reference cancelled. Items still arriving are then dropped, and errorConsumer
                // sees the thrown error.
                nextConsumer.accept(t);
            } catch (Throwable e) {
                FatalErrors.rethrowFatal(e);
                ((Subscription) get()).cancel();
                onError(e);
            }
        }
    }

    @Override
    public final void onError(Throwable t) {
        if (get() != SubscriptionHelper.CANCELLED) {
            lazySet(SubscriptionHelper.CANCELLED);

            ValueConsumer onError = errorConsumer;
            try {
                onError.accept(t);
            } catch (Throwable e) {
                FatalErrors.rethrowFatal(e);
                // Wrapping both throwables in a CompositeException keeps the original error and
                // the consumer's failure together.
                ScreenComposablesKt.reportUnhandledError(new CompositeException(t, e));
            }
        } else {
            ScreenComposablesKt.reportUnhandledError(t);
        }
    }

    /**
     * Forwards to whatever the reference holds; after cancellation that is the CANCELLED marker,
     * whose request does nothing.
     */
    @Override
    public final void request(long n) {
        ((Subscription) get()).request(n);
    }
}
