/*
 * Holds an executor built around the given ExecutorService, a coroutine dispatcher derived from
 * that executor, a Handler bound to the main looper and a runner built from this object; all four
 * are set once in the constructor.
 */
package app.concurrent;

import Af.C_2;
import Af.M_2;

import C1.m_2;

import X2.g_2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

public final class ExecutorTaskDispatcher implements TaskDispatcher {

    public final g_2 executor;
    public final C_2 coroutineDispatcher;
    public final Handler mainHandler;
    public final m_2 mainRunner;

    public ExecutorTaskDispatcher(ExecutorService executorService) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.mainRunner = new m_2(this, 4);
        this.executor = new g_2(executorService);
        // This must follow the executor assignment because it reads this.executor, which is still
        // null until then.
        this.coroutineDispatcher = M_2.j(this.executor);
    }
}
