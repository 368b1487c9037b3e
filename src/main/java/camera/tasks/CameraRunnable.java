/*
 * Wraps one deferred camera call in a Runnable so it can be handed to an executor. The constructor
 * used sets kind: the CameraX constructor sets 0 and the ListenableFuture constructor sets 1. run
 * casts target back to the matching type. All fields are final, so each instance always repeats
 * the same call with the same arguments.
 */
package camera.tasks;

import com.google.common.util.concurrent.ListenableFuture;
import com.garsavex.sdk.camera.core.CameraX;
import com.garsavex.sdk.camera.core.impl.DeferrableSurfaces;

import java.util.concurrent.Executor;

import camera.futures.Completer;

public final class CameraRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Executor executor;
    public final Completer callback;
    public final long timestamp;

    /**
     * Sets kind 0. target holds the CameraX, and delayMs is kept in timestamp, which reaches
     * CameraX.b as its third argument.
     */
    public CameraRunnable(CameraX camera, Executor executor, long delayMs, Completer callback) {
        this.kind = 0;
        this.target = camera;
        this.executor = executor;
        this.timestamp = delayMs;
        this.callback = callback;
    }

    /**
     * Sets kind 1. target holds the future that is passed to DeferrableSurfaces.c.
     */
    public CameraRunnable(Executor executor, ListenableFuture future, Completer callback, long timestamp) {
        this.kind = 1;
        this.executor = executor;
        this.target = future;
        this.callback = callback;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CameraX.b((CameraX) this.target, this.executor, this.timestamp, this.callback);
                return;
            // Reached for kind 1, the only other value the constructors set.
            default:
                DeferrableSurfaces.c(this.executor, (ListenableFuture) this.target, this.callback, this.timestamp);
                return;
        }
    }
}
