/*
 * Publishes MainScheduler.mainThread as MAIN_THREAD and throws on null; any throwable during
 * initialization is passed to mf.d_2.d, and the returned value is thrown.
 */
package android.scheduler;

public abstract class Schedulers {

    public static final HandlerScheduler MAIN_THREAD;

    static {
        try {
            HandlerScheduler handlerScheduler = MainScheduler.mainThread;
            if (handlerScheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            MAIN_THREAD = handlerScheduler;
        } catch (Throwable th) {
            throw mf.d_2.d(th);
        }
    }
}
