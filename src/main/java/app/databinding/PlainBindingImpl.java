/*
 * Concrete binding for a layout with no variables, in which only the dirty-flag word ever changes.
 * invalidateAll() stores 0x2 and requests a rebind, and executeBindings() resets the word to 0.
 * hasPendingBindings() reports true between those two calls. Each of them locks this instance
 * around its access to the flags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

public final class PlainBindingImpl extends ViewDataBinding  {

    public static final int VIEW_INDEX_MARKER = 0;

    /**
     * Zero until the first invalidateAll(), so x() reports nothing pending before then.
     */
    public long mDirtyFlags;

    public PlainBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public final boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so none is set.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so a change notification never schedules a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
