/*
 * Wraps a Retrofit Call so its asynchronous callbacks run on a given executor. enqueue hands the
 * delegate an inner Callback that moves each outcome onto the executor and reports it against this
 * wrapper. The other members forward to the delegate.
 */
package Jg;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A call whose callbacks run on an executor (Retrofit's default call adapter wraps calls so when the platform
 * gives a callback executor): the delegate runs the request; a response that arrives after cancel is reported
 * as a failure "Canceled".
 */
public final class n_2 implements Call<Object> {
    public final Executor callbackExecutor;
    public final Call<Object> delegate;

    public n_2(Executor callbackExecutor, Call<Object> delegate) {
        this.callbackExecutor = callbackExecutor;
        this.delegate = delegate;
    }

    @Override
    public void enqueue(Callback<Object> callback) {
        // A null callback fails here, before anything is queued on the delegate.
        Objects.requireNonNull(callback, "callback == null");
        delegate.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                callbackExecutor.execute(() -> {
                    // Cancellation is checked when the executor runs the task, so a cancel that
                    // lands after the response arrived but before delivery still turns it into a
                    // failure.
                    if (delegate.isCanceled()) {
                        callback.onFailure(n_2.this, new IOException("Canceled"));
                    } else {
                        callback.onResponse(n_2.this, response);
                    }
                });
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Failures are passed on as they are, with no cancel check.
                callbackExecutor.execute(() -> callback.onFailure(n_2.this, t));
            }
        });
    }

    @Override
    public boolean isExecuted() {
        return delegate.isExecuted();
    }

    @Override
    public Response<Object> execute() throws IOException {
        // Runs on the calling thread; the executor plays no part.
        return delegate.execute();
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    @SuppressWarnings("CloneDoesntCallSuperClone")
    @Override
    public Call<Object> clone() {
        // A Call runs only once, so a clone pairs a fresh delegate with the same executor to send
        // the request again.
        return new n_2(callbackExecutor, delegate.clone());
    }

    @Override
    public Request request() {
        return delegate.request();
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }
}
