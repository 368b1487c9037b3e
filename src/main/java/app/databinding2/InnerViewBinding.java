/*
 * Concrete binding for a layout with no variables. It only tracks whether a rebind is pending.
 * invalidateAll sets the dirty flag and requests a rebind, hasPendingBindings reports true until
 * executeBindings runs, and executeBindings clears the flag without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public final class InnerViewBinding extends InnerViewBindingBase {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Nonzero means a rebind is pending; it is read and written only under the instance lock.
     */
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.dividerView, 1);
        viewIdMap.put(R.id.titleText, 2);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so none is set.
        return false;
    }

    @Override
    public final boolean onFieldChange(int i, Object source, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to write to the views, so clearing the flag is the whole rebind.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public InnerViewBinding(DataBindingComponent dataBindingComponent, View view, View view2) {
        super(dataBindingComponent, view, view2);
    }
}
