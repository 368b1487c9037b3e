/*
 * Concrete StrategyOverviewBinding2 whose binding pass updates no views. setViewModel() reaches
 * this class's invalidateAll(), which sets bit 0x2 and requests a rebind, and executeBindings()
 * only resets the flags to zero. The constructor passes the root layout straight through and does
 * not invalidate, so hasPendingBindings() is false until the first invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Observable;

import androidx.databinding.DataBindingComponent;

public final class StrategyOverviewBindingImpl extends StrategyOverviewBinding2  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps three view ids to binding slots 1 to 3.
        sViewsWithIds.put(2131362666, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(2131362929, 3);
    }

    public StrategyOverviewBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout) {
        super(bindingComponent, root, rootLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any pending bits are overwritten with 0x2, not combined with it.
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
            // No view is written, so a pass amounts to clearing the pending state.
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags;
}
