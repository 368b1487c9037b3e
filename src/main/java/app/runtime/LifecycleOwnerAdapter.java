/*
 * LifecycleOwner whose lifecycle is whatever Zb.b() returns on each call.
 */
package app.runtime;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.garsavex.sdk.internal.Zb;

public final class LifecycleOwnerAdapter implements LifecycleOwner {
    @Override
    public final Lifecycle getLifecycle() {
        return Zb.b();
    }
}
