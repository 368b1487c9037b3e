/*
 * Executor that routes each runnable to a target object whose type depends on kind: 0 to K2_2.b, 1
 * to Zr.g, 2 to the target's b method, and any other kind to a Choreographer frame callback. The
 * target is stored as Object and cast on each call, so a mismatch between kind and target type
 * throws ClassCastException on execute.
 */
package app.runtime;

import android.view.Choreographer;

import app.frame.RunnableFrameCallback;

import com.garsavex.sdk.internal.K2_2;
import com.garsavex.sdk.internal.Lt;
import com.garsavex.sdk.internal.Zr;

import java.util.concurrent.Executor;

public final class ExecutorAdapter implements Executor {
    public final int kind;
    public final Object target;

    public ExecutorAdapter(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute(final Runnable runnable) {
        switch (this.kind) {
            case 0: {
                K2_2.b((K2_2)this.target, runnable);
                return;
            }
            case 1: {
                Zr.g((Zr)this.target, runnable);
                return;
            }
            case 2: {
                ((Lt)this.target).b(runnable);
                return;
            }
            default: {
                // Wraps the runnable in RunnableFrameCallback and posts it to the Choreographer
                // for the next frame.
                final RunnableFrameCallback frameCallback = new RunnableFrameCallback(runnable);
                ((Choreographer)this.target).postFrameCallback(frameCallback);
                return;
            }
        }
    }
}
