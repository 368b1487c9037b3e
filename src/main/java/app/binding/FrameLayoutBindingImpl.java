/*
 * Implements the binding for a frame layout with a top and a bottom view. The layout declares no
 * variables and no observable fields, so its only state is dirtyFlags. invalidateAll sets that
 * flag, hasPendingBindings tests it and executeBindings clears it, each under the object lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

public final class FrameLayoutBindingImpl extends FrameLayoutBinding {
    /**
     * Maps the container, top view and bottom view ids to the indexes 1, 2 and 3.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        idIndexMap.put(R.id.container, 1);
        idIndexMap.put(R.id.top_view, 2);
        idIndexMap.put(R.id.bottom_view, 3);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        // Everything is marked dirty before requestRebind() runs. This class reads and writes dirtyFlags only
        // under this lock.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so none is set.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // No observable fields are tracked, so a field change never requests a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a pass only clears the pending flag, so hasPendingBindings
            // returns false afterwards.
            this.dirtyFlags = 0L;
        }
    }

    public FrameLayoutBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout, View view, View view2) {
        super(bindingComponent, root, frameLayout, view, view2);
    }
}
