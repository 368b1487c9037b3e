/*
 * Wraps a ListenableFuture in a Runnable that passes it to ImageCapture.d when kind is 0, or to
 * DeferrableSurfaces.d otherwise.
 */
package camera.tasks;

import com.google.common.util.concurrent.ListenableFuture;
import com.garsavex.sdk.camera.core.ImageCapture;
import com.garsavex.sdk.camera.core.impl.DeferrableSurfaces;

public final class FutureCancelTask implements Runnable {

    public final int kind;
    public final ListenableFuture future;

    public FutureCancelTask(ListenableFuture future, int kind) {
        this.kind = kind;
        this.future = future;
    }

    @Override
    public final void run() {
        // Any nonzero kind takes the default path, not only 1.
        switch (this.kind) {
            case 0:
                ImageCapture.d(this.future);
                return;
            default:
                DeferrableSurfaces.d(this.future);
                return;
        }
    }
}
