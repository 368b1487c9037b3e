/*
 * Concrete progress indicator binding that colours two views according to mIsActive.
 * executeBindings copies and clears the dirty flags under a lock. Then, if a bit in 0x3 is set, it
 * picks one of two colour resources for each view and applies them as tint lists.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.Observable;

import androidx.databinding.DataBindingComponent;

public final class ProgressIndicatorBindingImpl extends ProgressIndicatorBinding  {

    // View id to binding index.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362122, 3);
        sViewsWithIds.put(2131362268, 4);
        sViewsWithIds.put(2131363810, 5);
        sViewsWithIds.put(2131362916, 6);
        sViewsWithIds.put(2131362917, 7);
    }

    /**
     * The views arrive as arguments rather than through mapBindings, and invalidateAll is not
     * called here. As a result mDirtyFlags stays 0 and no tint is applied until invalidateAll
     * runs.
     */
    public ProgressIndicatorBindingImpl(DataBindingComponent bindingComponent, View root, ProgressBar progressOne, ProgressBar progressTwo, FrameLayout containerOne, FrameLayout containerTwo, View indicatorOne, View indicatorTwo, ProgressBar progressThree, ProgressBar progressFour) {
        super(bindingComponent, root, progressOne, progressTwo, containerOne, containerTwo, indicatorOne, indicatorTwo, progressThree, progressFour);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so none is set.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside the 0x3 mask that executeBindings tests. Since 0x2 & 0x3 is
                // 2, which is nonzero, the next bind applies both tints.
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
    public final boolean onFieldChange(int localFieldId, Object source, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen in one locked step. An invalidateAll that arrives after the
        // clear therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isActive = mIsActive;
        int backgroundTintIndicator = 0;
        int indicatorTintProgress = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= isActive ? 0x28L : 0x14L;
                }
                // When isActive is true, each view gets the first resource of its pair; otherwise
                // it gets the second. The colours are resolved through each view's context.
                indicatorTintProgress = ViewDataBinding.getColorFromResource(progressThree, isActive ? 2131099842 : 2131100698);
                backgroundTintIndicator = ViewDataBinding.getColorFromResource(indicatorTwo, isActive ? 2131099838 : 2131100696);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Tint lists need API 21. Below that level the colours are computed but not applied.
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                this.indicatorTwo.setBackgroundTintList(ColorStateList.valueOf(backgroundTintIndicator));
                this.progressThree.setProgressTintList(ColorStateList.valueOf(indicatorTintProgress));
            }
        }
    }

    public long mDirtyFlags;
}
