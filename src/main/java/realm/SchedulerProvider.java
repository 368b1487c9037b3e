/*
 * Creates a ThreadPool with argument 5 and a freeze flag that is always true, and offers a factory
 * for a scheduler bound to the calling thread's Looper.
 */
package realm;

import android.os.Handler;
import android.os.Looper;

import android.scheduler.HandlerScheduler;
import android.scheduler.Schedulers;

import app.concurrent.ThreadPool;

public final class SchedulerProvider {
    public final ThreadPool executor;
    public final boolean freezeEnabled;

    public SchedulerProvider() {
        new ThreadPool(3);
        new ThreadPool(4);
        this.executor = new ThreadPool(5);
        this.freezeEnabled = true;
    }

    public static HandlerScheduler createMainScheduler() {
        // Looper.myLooper() returns null on a thread that never called Looper.prepare, so this
        // must run on a looper thread such as the main thread, otherwise it throws.
        Looper looper = Looper.myLooper();
        if (looper != null) {
            HandlerScheduler handlerScheduler = Schedulers.MAIN_THREAD;
            return new HandlerScheduler(new Handler(looper));
        }
        throw new IllegalStateException("No looper found");
    }

    @Override
    public final boolean equals(Object obj) {
        // Every SchedulerProvider equals every other, so hashCode returns a constant to stay
        // consistent with that.
        return obj instanceof SchedulerProvider;
    }

    @Override
    public final int hashCode() {
        return 37;
    }
}
