/*
 * Concrete binding over SingleViewBinding whose constructor forwards the root and child views. The
 * layout has no variables, so binding only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.Observable;

import app.binding2.SingleViewBinding;
import androidx.databinding.DataBindingComponent;

public final class ScreenBindingImpl extends SingleViewBinding  {

    // View id to binding index.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131363394, 1);
        sViewsWithIds.put(2131362197, 2);
        sViewsWithIds.put(2131362198, 3);
    }

    /**
     * invalidateAll is not called here, so mDirtyFlags stays 0 and hasPendingBindings returns
     * false until something invalidates the binding.
     */
    public ScreenBindingImpl(DataBindingComponent bindingComponent, View root, View child) {
        super(bindingComponent, root, child);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so none is set.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. It stays set until executeBindings clears it, and
                // hasPendingBindings returns true in the meantime.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object source, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}
