/*
 * Lets a caller block until a Flowable gives its first item, an error or completion, each of which
 * counts down the CountDownLatch it extends. value or error then holds the outcome. It requests
 * without bound and cancels upstream once the first item is taken.
 */
package app.rx;

import java.util.concurrent.CountDownLatch;

import app.invest.ui.ScreenComposablesKt;
import flowable.Observer2;
import org.reactivestreams.Subscription;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

public final class FirstValueLatch extends CountDownLatch implements Observer2 {

    public Object value;
    public Throwable error;
    public Subscription upstream;

    public FirstValueLatch(int count) {
        super(count);
    }

    @Override
    public final void onComplete() {
        countDown();
    }

    @Override
    public final void onError(Throwable t) {
        // An error after a value cannot replace that value, so it goes to the unhandled-error
        // reporter.
        if (value == null) {
            error = t;
        } else {
            ScreenComposablesKt.reportUnhandledError(t);
        }
        countDown();
    }

    @Override
    public final void onNext(Object t) {
        if (value == null) {
            value = t;
            upstream.cancel();
            countDown();
        }
    }

    @Override
    public final void onSubscribe(Subscription s) {
        if (SubscriptionHelper.validate(upstream, s)) {
            upstream = s;
            s.request(Long.MAX_VALUE);
        }
    }

}
