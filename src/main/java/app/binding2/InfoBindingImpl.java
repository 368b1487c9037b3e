/*
 * Concrete info-block binding that declares no variables and updates no views. Its only state is
 * dirtyFlags: invalidateAll sets it to 1 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings returns true while it is nonzero.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

public final class InfoBindingImpl extends InfoBinding {
    /**
     * Stays 0 until invalidateAll runs, because the constructor does not invalidate.
     */
    public long dirtyFlags;
    public static final SparseIntArray idToIndex = new SparseIntArray();

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass just clears the flag.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit is used because there is only one kind of change.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        // Maps eight view ids to slots 1 through 8, one slot for each id.
        idToIndex.put(2131362598, 1);
        idToIndex.put(2131362597, 2);
        idToIndex.put(2131362575, 3);
        idToIndex.put(2131362606, 4);
        idToIndex.put(2131362605, 5);
        idToIndex.put(2131362620, 6);
        idToIndex.put(2131362581, 7);
        idToIndex.put(2131362580, 8);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so none is set.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object field, int fieldId) {
        // No observable fields exist, so this never triggers a rebind.
        return false;
    }

    public InfoBindingImpl(DataBindingComponent bindingComponent, View view, TextView textView, TextView textView2, TextView textView3, ConstraintLayout constraintLayout) {
        // Passes the views to InfoBinding unchanged and in the same order.
        super(bindingComponent, view, textView, textView2, textView3, constraintLayout);
    }
}
