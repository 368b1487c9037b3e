/*
 * Concrete binding with no variables whose rebind writes nothing. invalidateAll marks it dirty and
 * requests a rebind, and executeBindings only clears the mark. The component arrives as a plain
 * Object and is passed through unchanged.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

public final class SimpleBinding extends SimpleBindingBase {
    /**
     * Four view ids, the title text first, paired with indexes 1 to 4 once at class load.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.titleText, 1);
        viewIdMap.put(2131363764, 2);
        viewIdMap.put(2131363412, 3);
        viewIdMap.put(2131363413, 4);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works here: hasPendingBindings tests only for nonzero, and
            // executeBindings resets to 0 without reading the value.
            this.dirtyFlags = 1;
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

    public SimpleBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
