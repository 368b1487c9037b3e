/*
 * Dual-purpose callable selected by kind. With kind 0, call returns the stored object. With any
 * other kind, call treats that object as a WorkerTask and runs it on the calling thread. apply
 * returns the stored object for every kind.
 */
package concurrent.tasks;

import android.os.Binder;

import loader.WorkerTask;

import reactive.Function9;

import java.util.concurrent.Callable;

public final class TaskCallable implements Callable, Function9 {
    public final int kind;
    public final Object task;

    public TaskCallable(Object obj, int i) {
        this.kind = i;
        this.task = obj;
    }

    /**
     * Ignores both its argument and kind.
     */
    @Override
    public Object apply(Object obj) {
        return this.task;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return this.task;
            default:
                WorkerTask workerTask = (WorkerTask) this.task;
                // invoked is set before any work starts, so the task reads as started even if
                // runInBackground throws.
                workerTask.invoked.set(true);
                try {
                    // 10 is Android's THREAD_PRIORITY_BACKGROUND, so the calling thread is lowered
                    // before the work runs.
                    android.os.Process.setThreadPriority(10);
                    workerTask.runInBackground();
                    Binder.flushPendingCommands();
                } catch (Throwable e) {
                    // On failure, cancelled is set and the throwable is rethrown. The finally
                    // block still posts a null result, so postResult runs on both the success and
                    // the failure path.
                    try {
                        workerTask.cancelled.set(true);
                        throw e;
                    } finally {
                        workerTask.postResult(null);
                    }
                }
                // Success path: a null result is posted, and call also returns null.
                workerTask.postResult(null);
                return null;
        }
    }
}
