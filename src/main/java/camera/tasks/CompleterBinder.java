/*
 * Binds a shared AtomicReference and a tag to a Completer through one of three SurfaceRequest
 * helpers, chosen by the kind the caller supplies.
 */
package camera.tasks;

import com.garsavex.sdk.camera.core.SurfaceRequest;

import java.util.concurrent.atomic.AtomicReference;

import camera.futures.Completer;
import camera.futures.DelegateOwner;

public final class CompleterBinder implements DelegateOwner {

    public final int kind;
    public final AtomicReference reference;
    public final String tag;

    public CompleterBinder(AtomicReference reference, String tag, int kind) {
        this.kind = kind;
        this.reference = reference;
        this.tag = tag;
    }

    @Override
    public final Object attachCompleter(Completer completer) {
        // kind is not checked. 0 selects d, 1 selects g, and every other value, such as 2 or -1,
        // selects b. The helper's result is returned unchanged.
        switch (this.kind) {
            case 0:
                return SurfaceRequest.d(this.reference, this.tag, completer);
            case 1:
                return SurfaceRequest.g(this.reference, this.tag, completer);
            default:
                return SurfaceRequest.b(this.reference, this.tag, completer);
        }
    }
}
