/*
 * Posts tasks to a Handler for one worker and cancels them together: each Message carries the
 * worker as its obj token, so dispose sets the volatile flag and removes every message tagged with
 * it in one call.
 */
package android.scheduler;

import Te.m_2;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerWorker extends m_2 {
    public volatile boolean disposed;
    public final Handler handler;

    public HandlerWorker(Handler handler) {
        this.handler = handler;
    }

    @Override
    public io.reactivex.rxjava3.disposables.Disposable b(Runnable runnable, long delay, TimeUnit unit) {
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }
        if (disposed) {
            return Ze.c_2.INSTANCE;
        }
        Handler handler2 = this.handler;
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(handler2, runnable);
        Message obtain = Message.obtain(handler2, scheduledRunnable);
        // Tag the message with this worker so dispose() can remove all of its messages
        obtain.obj = this;
        handler2.sendMessageDelayed(obtain, unit.toMillis(delay));
        // Reading disposed again after posting catches a dispose that ran between the first check
        // and sendMessageDelayed, in which case the just-posted callback is removed and the empty
        // disposable returned.
        if (!disposed) {
            return scheduledRunnable;
        }
        handler2.removeCallbacks(scheduledRunnable);
        return Ze.c_2.INSTANCE;
    }

    @Override
    public void dispose() {
        disposed = true;
        handler.removeCallbacksAndMessages(this);
    }
}
