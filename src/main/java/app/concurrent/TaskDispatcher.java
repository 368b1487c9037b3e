/*
 * The default dispatch casts the implementer to ExecutorTaskDispatcher and hands the runnable to
 * its executor's execute method.
 */
package app.concurrent;

public interface TaskDispatcher {
    default void dispatch(Runnable runnable) {
        ((ExecutorTaskDispatcher) this).executor.execute(runnable);
    }
}
