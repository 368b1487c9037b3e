package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Concrete summary-row binding with no variables and no view updates. invalidateAll sets
 * dirtyFlags to 1 and requests a rebind, executeBindings resets it to 0, and hasPendingBindings
 * reports whether it is nonzero.
 */
public final class SummaryBindingImpl extends SummaryBinding {
    /**
     * Stays 0 until invalidateAll runs, since the constructor does not invalidate.
     */
    public long dirtyFlags;
    public static final SparseIntArray idToIndex = new SparseIntArray();

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so a pass only clears the flag.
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        // Maps three view ids to slots 1, 2 and 3.
        idToIndex.put(2131362584, 1);
        idToIndex.put(2131362583, 2);
        idToIndex.put(2131362589, 3);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so none is set.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object field, int fieldId) {
        // No observable fields exist, so a field change never asks for a rebind.
        return false;
    }

    public SummaryBindingImpl(DataBindingComponent bindingComponent, View view, TextView textView, TextView textView2, ConstraintLayout constraintLayout) {
        // Forwards the title, the value and the layout to SummaryBinding in order.
        super(bindingComponent, view, textView, textView2, constraintLayout);
    }
}
