/*
 * Holds a Consumer and a Surface until run, then passes both to one of two SurfaceRequest helpers
 * chosen by kind.
 */
package camera.tasks;

import android.view.Surface;

import androidx.core.util.Consumer;

import com.garsavex.sdk.camera.core.SurfaceRequest;

public final class SurfaceDispatcher implements Runnable {

    public final int kind;
    public final Consumer consumer;
    public final Surface surface;

    public SurfaceDispatcher(Consumer consumer, Surface surface, int kind) {
        this.kind = kind;
        this.consumer = consumer;
        this.surface = surface;
    }

    @Override
    public final void run() {
        // kind 0 calls SurfaceRequest.a. Every other value calls f with the same two arguments.
        switch (this.kind) {
            case 0:
                SurfaceRequest.a(this.consumer, this.surface);
                return;
            default:
                SurfaceRequest.f(this.consumer, this.surface);
                return;
        }
    }
}
