package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

/**
 * Binding with one FrameLayout and no observable fields, so the super call passes 0.
 */
public final class ContainerBinding extends ViewDataBinding {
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
    public final boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so none is set.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the dirty flag under the lock before requestRebind() runs, so x() reports pending work.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll() and s() write with.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        // After this, x() returns false until invalidateAll() runs again.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
