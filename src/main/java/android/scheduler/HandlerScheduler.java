/*
 * Runs RxJava tasks on the thread of a given Handler. b returns a HandlerWorker over the same
 * Handler, and d posts one task wrapped in a ScheduledRunnable that is both the posted callback
 * and the returned Disposable.
 */
package android.scheduler;

import Te.m_2;
import io.reactivex.rxjava3.core.Scheduler;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public m_2 b() {
        return new HandlerWorker(handler);
    }

    @Override
    public io.reactivex.rxjava3.disposables.Disposable d(Runnable runnable, long delay, TimeUnit unit) {
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }
        Handler handler2 = this.handler;
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(handler2, runnable);
        // toMillis truncates, so a 500-microsecond delay is posted with 0 ms.
        handler2.sendMessageDelayed(Message.obtain(handler2, scheduledRunnable), unit.toMillis(delay));
        return scheduledRunnable;
    }
}
