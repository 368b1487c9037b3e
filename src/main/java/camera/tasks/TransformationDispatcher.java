/*
 * Holds a listener and a TransformationInfo. When run, it passes both to SurfaceRequest.e for kind
 * 0 or to SurfaceRequest.h for any other kind.
 */
package camera.tasks;

import com.garsavex.sdk.camera.core.SurfaceRequest;

public final class TransformationDispatcher implements Runnable {

    public final int kind;
    public final SurfaceRequest.TransformationInfoListener listener;
    public final SurfaceRequest.TransformationInfo info;

    /**
     * Both values are fixed here, so running the same instance again delivers the same info object
     * again.
     */
    public TransformationDispatcher(SurfaceRequest.TransformationInfoListener listener, SurfaceRequest.TransformationInfo info, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.info = info;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SurfaceRequest.e(this.listener, this.info);
                return;
            default:
                SurfaceRequest.h(this.listener, this.info);
                return;
        }
    }
}
