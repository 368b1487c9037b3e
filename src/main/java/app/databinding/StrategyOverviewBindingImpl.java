package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.a_2;

import app.injection.BindingComponent;

/**
 * s() only clears the flags, so a rebind never updates a view in this binding.
 */
public final class StrategyOverviewBindingImpl extends StrategyOverviewBinding2  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362666, 1);
        sViewsWithIds.put(2131363760, 2);
        sViewsWithIds.put(2131362929, 3);
    }

    public StrategyOverviewBindingImpl(BindingComponent bindingComponent, View root, ConstraintLayout rootLayout) {
        super(bindingComponent, root, rootLayout);
    }

    @Override
    public final void B() {
        synchronized(this) {
                // Overwrites rather than adds, so the only value pending after this call is 0x2.
                mDirtyFlags = 0x2L;
        }
        H();
    }

    @Override
    public final boolean x() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean G(int localFieldId, int fieldId, a_2 object) {
        return false;
    }

    @Override
    public final void s() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags;
}
