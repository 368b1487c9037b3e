/*
 * Binds a layout that declares no variables, so a binding pass only resets bookkeeping and never
 * touches a view. invalidateAll() sets bit 0x2 and asks the base class for a rebind,
 * hasPendingBindings() is true while any bit is set, and executeBindings() clears the word again.
 * All three hold the lock on this instance while reading or writing the flags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

public final class PlainBinding extends ViewDataBinding {

    public static final int VIEW_INDEX_MARKER = 0;

    /**
     * Zero until the first invalidateAll(), so x() reports nothing pending before then.
     */
    public long mDirtyFlags;

    public PlainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any bits already pending are replaced by 0x2.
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
