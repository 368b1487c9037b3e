/*
 * Wraps a task posted to a Handler so it can be cancelled as a Disposable: dispose sets the flag
 * and removes pending posts of this object.
 */
package android.scheduler;

import android.os.Handler;

public final class ScheduledRunnable implements Runnable, io.reactivex.rxjava3.disposables.Disposable {
    public final Handler handler;
    public final Runnable runnable;
    private volatile boolean disposed;

    public ScheduledRunnable(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public void dispose() {
        disposed = true;
        handler.removeCallbacks(this);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public void run() {
        try {
            // Throwables from the task go to ig.d_2.r instead of escaping into the Handler.
            runnable.run();
        } catch (Throwable th) {
            ig.d_2.r(th);
        }
    }
}
