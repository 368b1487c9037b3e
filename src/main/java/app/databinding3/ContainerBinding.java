package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.a_2;
import androidx.databinding.n_2;

import app.injection.DataBindingComponent;

/**
 * Binding with one FrameLayout and no observable fields, so the super call passes 0.
 */
public final class ContainerBinding extends n_2 {
    public static final int EMPTY_FLAGS;
    public long dirtyFlags;
    public final FrameLayout container;

    static {
        EMPTY_FLAGS = 0;
    }

    public ContainerBinding(DataBindingComponent dataBindingComponent, View view, FrameLayout frameLayout) {
        super(dataBindingComponent, view, 0);
        this.container = frameLayout;
    }

    @Override
    public final boolean G(int localFieldId, int fieldId, a_2 observable) {
        return false;
    }

    @Override
    public final void B() {
        synchronized (this) {
            // Sets the dirty flag under the lock before H() runs, so x() reports pending work.
            this.dirtyFlags = 2L;
        }
        H();
    }

    @Override
    public final boolean x() {
        // Reads under the same lock that B() and s() write with.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void s() {
        // After this, x() returns false until B() runs again.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
