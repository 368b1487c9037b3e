/*
 * Executor whose behavior is fixed by kind. Kinds 0 and 1 hand the runnable to static y4_2
 * methods, 2 queues it on the disk I/O executor from TaskExecutors, and any other value runs it at
 * once on the calling thread.
 */
package app.runtime;

import app.executor.TaskExecutors;

import com.garsavex.sdk.internal.y4_2;

import java.util.concurrent.Executor;

public final class ExecutorPool implements Executor {
    public final int kind;

    public ExecutorPool(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(final Runnable runnable) {
        switch (this.kind) {
            case 0: {
                y4_2.c(runnable);
                return;
            }
            case 1: {
                y4_2.h(runnable);
                return;
            }
            case 2: {
                TaskExecutors.getInstance().delegate.diskIo.execute(runnable);
                return;
            }
            default: {
                runnable.run();
                return;
            }
        }
    }
}
